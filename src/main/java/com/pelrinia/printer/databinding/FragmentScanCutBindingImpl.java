/*
 * Connects the fragment_scan_cut views to a click handler. mapBindings fills five slots: slot 1
 * becomes the inherited cropView, and slots 2 to 4 are kept as plain views. setClick, called
 * directly or through setVariable with BR.click, stores the handler, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock. When either bit was set and the handler is a ScanCutFragment.ClickProxy, it
 * attaches one click listener to each of the three views.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.scan.ui.ScanCutFragment;

import com.pelrinia.printer.BR;
import com.pelrinia.printer.diy.view.crop.CropImageView;

/**
 * Binding of the fragment_scan_cut layout: root tag "layout/fragment_scan_cut_0", the views tagged binding_1..4.
 * The buttons binding_2..4 call the click proxy's backClick, rotationClick and cutClick.
 */
public class FragmentScanCutBindingImpl extends FragmentScanCutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View mboundView2;
    private final View mboundView3;
    private final View mboundView4;

    public FragmentScanCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the crop view and the three button views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentScanCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CropImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cropView.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView3 = (View) bindings[3];
        this.mboundView4 = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh and bit 0x1 for a changed click; assigning 0x2
            // replaces the all-ones start value.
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
        // Any other id returns false, so callers know the variable is not part of this layout.
        if (BR.click == variableId) {
            setClick((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable Object click) {
        this.mClick = click;
        synchronized(this) {
            // Example: a new binding holds 0x2, setClick makes it 0x3, and either bit passes the
            // 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
            // Reading and clearing together under the lock means a setClick that arrives during
            // the wiring pass stays as a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null or differently typed click fails the instanceof test, so no listener is set or
        // replaced.
        if ((dirtyFlags & 0x3L) != 0 && mClick instanceof ScanCutFragment.ClickProxy) {
            ScanCutFragment.ClickProxy click = (ScanCutFragment.ClickProxy) mClick;
            // Each lambda captures the local click, so the views keep calling that handler until a
            // later pass replaces them.
            mboundView2.setOnClickListener(v -> click.backClick());
            mboundView3.setOnClickListener(v -> click.rotationClick());
            mboundView4.setOnClickListener(v -> click.cutClick());
        }
    }

    /**
     * Every bit is set at the start, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
