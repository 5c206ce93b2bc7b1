/*
 * Binds one FiltersItem to a row holding an image and a text view. setData stores the item and
 * marks it dirty, and executeBindings later reads the item's filter id and name and writes them
 * into ivTemplate and tvTemplate. The calls share the mDirtyFlags bit set, which is only read or
 * changed under the object's lock; bit 0x1 means the item changed and bit 0x2 means a full
 * refresh. The constructor calls invalidateAll, so the first pass writes both views even when no
 * item has been set.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrinia.printer.print.bean.FiltersItem;

import app.util.MiscUtils;

public class ItemFiltersBindingImpl extends ItemFiltersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, slot 1 the
        // image and slot 2 the text. Because sViewsWithIds is null, no view here is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivTemplate.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTemplate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full refresh replaces any pending bits;
                // nothing is lost, because executeBindings tests the mask 0x3, which covers both
                // bits.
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
        // Only id 14 is accepted; any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (14 == variableId) {
            setData((FiltersItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FiltersItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FiltersItem Data = mData;
        int dataFilterId = 0;
        java.lang.String dataName = null;

        // Example: flags are 0x2 after construction and 0x3 if setData also runs before the
        // rebind; either value hits the mask. With a null item, the defaults 0 and null are
        // written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Data != null) {
                    // read data.filterId
                    dataFilterId = Data.getFilterId();
                    // read data.name
                    dataName = Data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MiscUtils.Companion.setTintedImage(this.ivTemplate, dataFilterId);
            TextViewBindingAdapter.setText(this.tvTemplate, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
