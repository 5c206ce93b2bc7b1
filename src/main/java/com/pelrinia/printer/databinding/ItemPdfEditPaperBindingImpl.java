/*
 * Concrete holder for item_pdf_edit_paper. mapBindings fills a five-slot array: slot 0 is the
 * root, which is also the clPdfEditPaper container, and slots 1 to 4 come from the ID table. The
 * constructor reorders these slots into the parent's parameters. The bound item is stored but no
 * view reads it, so executeBindings only clears the dirty flags.
 */
package com.pelrinia.printer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

public class ItemPdfEditPaperBindingImpl extends ItemPdfEditPaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the indexes used in the constructor: 1 is the plain
        // view, 2 the name, 3 the size and 4 the image.
        sViewsWithIds.put(R.id.view_pdf_edit_paper, 1);
        sViewsWithIds.put(R.id.tv_pdf_edit_paper_name, 2);
        sViewsWithIds.put(R.id.tv_pdf_edit_paper_size, 3);
        sViewsWithIds.put(R.id.iv_pdf_edit_paper, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPdfEditPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPdfEditPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as clPdfEditPaper, so the container field and the root view are the
        // same object.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.clPdfEditPaper.setTag(null);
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
        // The data item's variable ID is 14; other IDs return false, so the caller knows nothing
        // was set.
        if (14 == variableId) {
            setData((com.pelrinia.printer.flour.bean.PdfEditPaperData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.pelrinia.printer.flour.bean.PdfEditPaperData Data) {
        // Stores the item only, without setting dirty flags or requesting a rebind.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
