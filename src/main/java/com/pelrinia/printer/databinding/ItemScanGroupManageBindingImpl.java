/*
 * Binds the data variable of the item_scan_group_manage row into its TextView. setData stores the
 * value, sets dirty bit 0x1 under the lock, notifies BR.data observers and schedules a pass, while
 * invalidateAll sets bit 0x2 instead. executeBindings clears all bits and, whatever they were,
 * writes data's toString into the TextView. As a result the text always follows the last value
 * set.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.BR;

/**
 * Binding of the item_scan_group_manage layout: root tag "layout/item_scan_group_manage_0" and the row's
 * name (binding_1), which shows the bound group name.
 */
public class ItemScanGroupManageBindingImpl extends ItemScanGroupManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemScanGroupManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the TextView tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemScanGroupManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tags frees them for other use; setRootTag lets later bind calls on the root
        // return this instance.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; 0x1 belongs to data.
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
        // Only BR.data is accepted; any other id returns false and stores nothing.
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
            // The OR keeps a pending invalidate-all bit. The lock stops a setter on another thread
            // from racing with executeBindings while it clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the scheduled pass updates the
        // views.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rewrites the text on every pass without checking the bits. For example, null data gives null
     * text, which the TextView shows as empty, and an Integer 5 shows "5".
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the text is written, so a setData made during the write
            // sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // the row's name: the group's name
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mData == null ? null : mData.toString());
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll then sets it to 0x2 before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
