/*
 * Connects the activity_label_print_preview view tree to its binding. The public constructor walks
 * the root with mapBindings into a six-slot array; the private constructor hands slots 1 to 5 to
 * the parent as its view fields and keeps slot 0 as the root container. The layout has no
 * variables or observed fields, so the dirty-flag cycle is minimal: invalidateAll sets one bit and
 * schedules a rebind, executeBindings only clears the flags, and hasPendingBindings reports
 * whether that clear has happened yet.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_label_print_preview layout: root tag "layout/activity_label_print_preview_0", the views tagged binding_1..5.
 * The layout has no variables.
 */
public class ActivityLabelPrintPreviewBindingImpl extends ActivityLabelPrintPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLabelPrintPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated as an argument before either constructor body runs, so the
        // views are found before super() receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLabelPrintPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            );
        // The tags that mapBindings matched on are cleared, and the binding itself is then stored
        // as the root tag, so a later lookup on the root finds this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.tvLabelName.setTag(null);
        this.ivPreview.setTag(null);
        this.etCopiesNum.setTag(null);
        this.tvPrint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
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
    }

    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
