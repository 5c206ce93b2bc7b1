/*
 * Binds a row that shows one word. setData stores the item, ORs 0x1 into the dirty mask and
 * requests a rebind, and executeBindings copies the item's content into the text view.
 * invalidateAll uses 0x2, so either bit triggers the text update. Although data is an Object,
 * executeBindings reads it as a DateOperateBean.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.BR;

/**
 * Binding of the item_date_operate layout: root tag "layout/item_date_operate_0", the views tagged binding_1..1.
 * data.content is the tab's text.
 */
public class ItemDateOperateBindingImpl extends ItemDateOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDateOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root and 1 is the tagged text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDateOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateOperate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full refresh; only setData sets 0x1.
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
            // Any object passes here; its type matters only when bindings run.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setData that arrives during the
            // pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tab's word: data.content.
        if ((dirtyFlags & 0x3L) != 0 && mData != null) {
            // mData is cast without a check, so a non-null value of another type throws
            // ClassCastException, and a null value leaves the previous text showing; for example,
            // the constructor leaves the mask at 0x2, setData makes it 0x3 if no pass ran in
            // between, and 0x3 & 0x3 is nonzero, so the content is written.
            this.tvDateOperate.setText(((com.pelrinia.printer.label.bean.DateOperateBean) mData).getContent());
        }
    }

    /**
     * Every bit stays set until the constructor narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
