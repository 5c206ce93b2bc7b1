/*
 * Binds the print details layout with five flag bits. Each of the four setters stores its value,
 * sets one of bits 0x1 to 0x8 and schedules a pass, and invalidateAll sets 0x10. executeBindings
 * copies and clears the flags under the binding's lock. It acts only when the adapter bit or the
 * full-refresh bit is set, and then hands the adapter to the details list.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.BR;

/**
 * Binding of the fragment_print_details layout: root tag "layout/fragment_print_details_0", the views tagged binding_1..3.
 * Adapter variables go to their lists; the other variables are kept for the screen that sets them.
 */
public class FragmentPrintDetailsBindingImpl extends FragmentPrintDetailsBinding {

    /**
     * Null, so mapBindings fills only the four tagged slots, with no included layouts or id-only
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPrintDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold the root, the details list and then the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPrintDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPrintDetails.setTag(null);
        this.tvDisconnect.setTag(null);
        this.tvPrintName.setTag(null);
        // Records this binding on the root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any setter bits, since 0x10 alone matches the only test in
            // executeBindings.
            mDirtyFlags = 0x10L;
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
        // Each cast is to Object, so any value, null included, is accepted for a known id; an
        // unknown id returns false.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((Object) variable);
        }
        else if (BR.click == variableId) {
            setClick((Object) variable);
        }
        else if (BR.imgUrl == variableId) {
            setImgUrl((Object) variable);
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
            // Bit 0x1 pairs with 0x10 in the 0x11 test of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable Object click) {
        this.mClick = click;
        synchronized(this) {
            // Bits 0x2, 0x4 and 0x8 lie outside the 0x11 mask. Changing click, imgUrl or vm
            // therefore notifies callbacks and schedules a pass but changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setImgUrl(@Nullable Object imgUrl) {
        this.mImgUrl = imgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable Object vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Copies and zeroes under the lock, so a setter that runs during the pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setClick alone the flags are 0x2, and 0x2 & 0x11 is 0, so nothing runs. After
        // setAdapter they are 0x1, and 0x1 & 0x11 is 0x1, so the list is rebound.
        if ((dirtyFlags & 0x11L) != 0) {
            bindAdapter(this.rvPrintDetails, mAdapter);
        }
    }

    // A list shows in a plain vertical layout unless its screen gave it another one.
    private static void bindAdapter(RecyclerView view, Object adapter) {
        // Checked on every pass, so a second adapter change reuses the manager already installed
        // instead of replacing it.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        // A null adapter detaches the current one; a value that is not a RecyclerView.Adapter
        // throws ClassCastException here.
        view.setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
