/*
 * Shows the vm's bitmap in the layout's ImageView. setVm stores the value, sets dirty bit 0x1,
 * fires the BR.vm change and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings
 * then clears the flags without checking which bit was set. When mVm is a DocumentContentStates,
 * it copies the current value of that object's bitmap into the ImageView.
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
 * Binding of the fragment_document_content layout: root tag "layout/fragment_document_content_0" and the
 * page's picture (binding_1), which shows the vm's bitmap.
 */
public class FragmentDocumentContentBindingImpl extends FragmentDocumentContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentDocumentContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged views: bindings[0] is the root ConstraintLayout and bindings[1] is
        // the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDocumentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind finds both view fields already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; 0x1 belongs to vm.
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
        // Returns false for any id other than BR.vm, telling the caller the variable is not in
        // this layout.
        if (BR.vm == variableId) {
            setVm((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable Object vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on the BR.vm property react before the scheduled rebind runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the page's picture: the vm's bitmap
        if (mVm instanceof com.pelrinia.printer.document.ui.DocumentContentFragment.DocumentContentStates) {
            this.mboundView1.setImageBitmap(((com.pelrinia.printer.document.ui.DocumentContentFragment.DocumentContentStates) mVm).getBitmap().getValue());
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
