/*
 * Binds one EquipmentResponse.Equipment to a device row. setData stores the item, sets bit 0x1 and
 * schedules a rebind, and executeBindings copies its equipment name into tvDevice. The
 * synchronized dirty flags carry the pending work from the setters to the rebind pass. The image
 * and background views are found but never written here.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse;

public class ItemPrintDeviceBindingImpl extends ItemPrintDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The background maps to index 2 and the image to index 3. tvDevice is not in this map, so
        // mapBindings fills index 1 from its binding tag, and index 0 holds the root.
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.iv_device, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPrintDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root plus three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPrintDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's field order: index 3 to ivDevice, 1 to tvDevice and
        // 2 to viewBg.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags on the root and on tvDevice are cleared after mapping. setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which lies in the 0x3 mask, so the next executeBindings rewrites
                // the device name even if setData was never called.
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
        // Variable id 14 is the only one accepted. Other ids return false and leave the data
        // untouched.
        if (14 == variableId) {
            setData((EquipmentResponse.Equipment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable EquipmentResponse.Equipment Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed so the next pass reads it. Observers of property
            // 14 are notified before the rebind is requested.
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
            // Reading and zeroing in one locked step means a setData during the pass sets a new
            // bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EquipmentResponse.Equipment data = mData;
        String dataEquipmentName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null, so tvDevice is cleared.
                if (data != null) {
                    // read data.equipmentName
                    dataEquipmentName = data.getEquipmentName();
                }
        }
        // For example, flags of 0x1, 0x2 or 0x3 all give a nonzero result with 0x3, so tvDevice is
        // written and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevice, dataEquipmentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
