/*
 * Shows the place string of a CategoryPageBean as an image in ivTemplate. setData stores the bean,
 * sets dirty bit 0x1 and asks for a rebind; executeBindings later reads and clears the flags under
 * the lock, reads getPlace and hands the result to ViewBindingAdapters.setImage. invalidateAll
 * sets bit 0x2, and the constructor calls it, so the first pass always calls setImage, even before
 * any bean is set.
 */
package com.pelrinia.printer.databinding;

import bindingadapter.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public class ItemGraphicBindingImpl extends ItemGraphicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemGraphicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: slot 0 is the root ConstraintLayout and slot 1 the image. No view
        // is found by id, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGraphicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.ivTemplate.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setData((CategoryPageResponse.Data.CategoryPageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CategoryPageResponse.Data.CategoryPageBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so an earlier full-refresh bit 0x2 survives until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 14, the same id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed inside the lock, a setData that arrives
            // during the pass sets a fresh bit and leads to another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryPageResponse.Data.CategoryPageBean Data = mData;
        java.lang.String dataPlace = null;

        // Example: a null bean with flags 0x2 sends a null place to setImage.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Data != null) {
                    // read data.place
                    dataPlace = Data.getPlace();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setImage(this.ivTemplate, dataPlace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
