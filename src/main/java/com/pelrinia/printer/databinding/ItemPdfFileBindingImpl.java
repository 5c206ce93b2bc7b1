/*
 * Concrete holder for item_pdf_file, and among these holders the one whose bound item actually
 * reaches the views. setData records a dirty bit, notifies property 14 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock and copies the item's name,
 * size and creation time into the three labels. Flag 0x1 means the item changed and 0x2 means a
 * full invalidation, so either one triggers the text update.
 */
package com.pelrinia.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

public class ItemPdfFileBindingImpl extends ItemPdfFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ID-bearing children appear here, in slots 4 to 8. The three labels fill slots 1
        // to 3 without an ID entry, which is why the constructor reads them from those indexes.
        sViewsWithIds.put(R.id.cl_doc, 4);
        sViewsWithIds.put(R.id.cl_doc_img, 5);
        sViewsWithIds.put(R.id.iv_doc, 6);
        sViewsWithIds.put(R.id.view_pdf_file, 7);
        sViewsWithIds.put(R.id.iv_device, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPdfFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPdfFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The labels' tags are cleared after mapping, as the root's tag is, before setRootTag
        // stores the holder on the root.
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        this.tvTime.setTag(null);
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
            setData((com.pelrinia.printer.document.bean.DocFileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.document.bean.DocFileItem Data) {
        this.mData = Data;
        // Setting bit 0x1 before requesting the rebind ensures the next executeBindings sees the
        // change.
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
        // Copying and then clearing under the lock means a setData that arrives during the text
        // update sets its bit afresh and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSize = null;
        java.lang.String dataName = null;
        java.lang.String dataCreateTimeMillis = null;
        com.pelrinia.printer.document.bean.DocFileItem data = mData;

        // Example: after setData alone, the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so the item
        // is read; after invalidateAll the snapshot is 0x2 and the result is the same.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, so the labels are given null text.
                if (data != null) {
                    // read data.size
                    dataSize = data.getSize();
                    // read data.createTimeMillis
                    dataCreateTimeMillis = data.getCreateTimeMillis();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, dataSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCreateTimeMillis);
        }
    }
}
