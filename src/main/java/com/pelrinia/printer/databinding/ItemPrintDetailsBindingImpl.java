/*
 * Binds a PrintDetailsItem to a details row. setData stores the item, sets bit 0x1 and asks for a
 * rebind, and executeBindings later copies the item's name and content into the two text views.
 * The dirty flags, guarded by synchronized blocks, are the state shared between the setters and
 * the rebind pass. The arrow image is found but never written.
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
import com.pelrinia.printer.diy.bean.PrintDetailsItem;

public class ItemPrintDetailsBindingImpl extends ItemPrintDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow has an id mapping, at index 3. The name and content views are not in this
        // map, so mapBindings fills indices 1 and 2 from their binding tags.
        sViewsWithIds.put(R.id.iv_arrow_right, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPrintDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root at 0, the name at 1, the content at 2 and the arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPrintDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the field order of the parent constructor, not index order, so
        // index 2 becomes tvContent and index 1 becomes tvName.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Binding tags on the root and both text views are cleared once mapped. setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 alone. That bit still falls inside the 0x3 mask
                // executeBindings checks, so both texts are rewritten on the next pass.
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
            setData((PrintDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable PrintDetailsItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is set under the lock so the next executeBindings rewrites both texts.
            // Listeners of property 14 are then notified before the rebind is scheduled.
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
            // Flags are read and zeroed in one locked step. A setData arriving during the pass
            // therefore sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrintDetailsItem data = mData;
        String dataContent = null;
        String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both text views are cleared rather than
                // keeping the old text.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.name
                    dataName = data.getName();
                }
        }
        // For example, flags are 0x2 after construction and 0x3 after a later setData. In both
        // cases flags & 0x3 is nonzero, so both views are written and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, dataContent);
            TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
