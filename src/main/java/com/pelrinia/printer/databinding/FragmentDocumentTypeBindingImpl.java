/*
 * Binds the fragment_document_type layout: the adapter variable is pushed into the RecyclerView,
 * while vm is only stored. setAdapter and setVm set dirty bits 0x1 and 0x2, fire their BR change
 * and schedule a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the flags
 * under the lock. It then calls bindAdapter only when the adapter bit or the invalidate-all bit is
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.BR;

/**
 * Binding of the fragment_document_type layout: root tag "layout/fragment_document_type_0", the views tagged binding_1..1.
 * Adapter variables go to their lists; the other variables are kept for the screen that sets them.
 */
public class FragmentDocumentTypeBindingImpl extends FragmentDocumentTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDocumentTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged views: bindings[0] is the root and bindings[1] is the RecyclerView,
        // which goes up to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDocumentTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rvDocFile was already assigned by super, so its tag can be cleared here.
        this.rvDocFile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit; it makes the next pass rebind the adapter even when
            // no variable was set.
            mDirtyFlags = 0x4L;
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
        // Any id other than adapter or vm falls through to false.
        if (BR.adapter == variableId) {
            setAdapter((Object) variable);
        }
        else if (BR.vm == variableId) {
            setVm((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable Object adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable Object vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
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
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the adapter bit 0x1 plus the invalidate-all bit 0x4. After only setVm the flags
        // are 0x2, 0x2 & 0x5 is 0, and the list is left alone. After setAdapter, 0x1 & 0x5 is 0x1,
        // so bindAdapter runs.
        if ((dirtyFlags & 0x5L) != 0) {
            bindAdapter(this.rvDocFile, mAdapter);
        }
    }

    // A list shows in a plain vertical layout unless its screen gave it another one.
    private static void bindAdapter(RecyclerView view, Object adapter) {
        // Checked first so that a layout manager set by the screen, or by an earlier pass, is
        // kept; a null adapter still empties the list.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        view.setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
