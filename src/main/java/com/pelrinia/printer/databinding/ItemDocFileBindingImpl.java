/*
 * Binds a document file row: a root, an image panel, two images and a name text view held only
 * here. setData stores the item, ORs 0x1 into the dirty mask and requests a rebind, while
 * invalidateAll sets 0x2. Whenever the stored item is a DocFileItem, executeBindings clears the
 * mask and writes the item's name through TextViewBindingAdapter, whichever bits were set.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.BR;

/**
 * Binding of the item_doc_file layout: root tag "layout/item_doc_file_0", the views tagged binding_1..4.
 * The row's name (binding_4) shows the bound item's name.
 */
public class ItemDocFileBindingImpl extends ItemDocFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Private because the abstract class exposes no field for it; it is reached only as binding
     * slot 4.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemDocFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the panel, 2 and 3 the images, and 4 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDocFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name view is not among the parent's public fields, so it is taken from slot 4 here.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.clDocImg.setTag(null);
        this.ivDevice.setTag(null);
        this.ivDoc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit; setData uses 0x1.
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
        if (BR.data == variableId) {
            // Accepts any object; the type test happens in executeBindings.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared but not read, so every pass rewrites the name if the item
            // qualifies.
            mDirtyFlags = 0;
        }
        // the row's name: the file's name
        if (mData instanceof com.pelrinia.printer.document.bean.DocFileItem) {
            // The instanceof test means that null or another type leaves the text as it was
            // instead of throwing; TextViewBindingAdapter.setText skips the write when the text is
            // unchanged, which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ((com.pelrinia.printer.document.bean.DocFileItem) mData).getName());
        }
    }

    /**
     * Every bit stays set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
