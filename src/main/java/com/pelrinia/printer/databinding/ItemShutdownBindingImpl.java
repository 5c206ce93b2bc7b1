/*
 * Shows a ShutdownItem's time in the item_shutdown row. The constructor finds the root, image and
 * text views by tag. setData stores the object, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then copies the object's time into the text view. The dirty-flag word is guarded
 * by the binding's own monitor: bit 0x1 means the data changed and bit 0x2 means a full rebind is
 * needed.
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
 * Binding of the item_shutdown layout: root tag "layout/item_shutdown_0", the views tagged binding_1..1.
 * The variables are kept for the screen that sets them; the layout binds no expression to them.
 */
public class ItemShutdownBindingImpl extends ItemShutdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view, taken from slot 0 of the bindings array; mboundView2 below is the text view in
     * slot 2 that receives the time.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemShutdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 is the root, slot 1 the image view and slot
        // 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemShutdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's lookup tag is cleared after mapping, and setRootTag then marks the
        // root as the owner of this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ivSelect.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs; until data is set, mData
        // is null, the instanceof test fails and the text keeps its inflated value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing them; bit 0x2 alone already falls inside the
            // 0x3 mask that executeBindings tests.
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
            // Only BR.data is handled; any other id returns false so the caller can tell that no
            // variable was set.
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
            // Example: flags 0x0 become 0x1, and the next executeBindings computes 0x1 & 0x3 =
            // 0x1, which is non-zero, so the text is refreshed.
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setData that arrives during the
            // pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        // the row's time (data.time)
        if ((dirtyFlags & 0x3L) != 0 && mData instanceof com.pelrinia.printer.diy.bean.ShutdownItem) {
            // When mData is null or of another type, this line is skipped and the text view keeps
            // whatever it showed before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ((com.pelrinia.printer.diy.bean.ShutdownItem) mData).getTime());
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
