/*
 * Loads the picture of a scanned page into the item_scan_img row. setData stores the item and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and both schedule a pass. executeBindings takes and
 * clears the flags under the lock. Then, if either bit was set and the data is a ScanFileItem, it
 * asks Glide to load the file at getFilePath into the ImageView. Null data, or data of any other
 * type, leaves the ImageView showing whatever it had before.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.pelrinia.printer.scan.bean.ScanFileItem;

import java.io.File;

import com.pelrinia.printer.BR;

/**
 * Binding of the item_scan_img layout: root tag "layout/item_scan_img_0", the views tagged binding_1..2.
 * binding_2 shows the picture of the data (a ScanFileItem); cbSelect is set by the adapter.
 */
public class ItemScanImgBindingImpl extends ItemScanImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public ItemScanImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the CheckBox passed up as cbSelect, and 2 is the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemScanImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cbSelect.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        // All binding tags are cleared so the views' tags are free; setRootTag stores this binding
        // on the root for later bind calls.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces the picture load on the next pass even if data has not changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is known; other ids return false.
        if (BR.data == variableId) {
            setData((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable Object data) {
        this.mData = data;
        synchronized(this) {
            // The OR keeps bit 0x2 set if an invalidate is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // This only schedules the pass; the load itself happens in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then clearing under the lock means a setData on another thread sets its
            // bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The scanned page's picture, from its file.
        if ((dirtyFlags & 0x3L) != 0 && mData instanceof ScanFileItem) {
            // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so a
            // ScanFileItem's file is loaded; with flags 0 no load happens. Glide.with(view) ties
            // the request to the view's context, and into replaces any earlier load on the same
            // ImageView.
            Glide.with(mboundView2).load(new File(((ScanFileItem) mData).getFilePath())).into(mboundView2);
        }
    }

    /**
     * All ones at start, then replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
