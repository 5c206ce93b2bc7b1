/*
 * Connects the toolbox screen's root ConstraintLayout, three cards with their icons, two labels
 * and an included toolbar binding into one object, and tracks pending work in a bit mask. Setting
 * click or vm ORs a bit into mDirtyFlags and requests a rebind. executeBindings later clears the
 * mask and only runs the included toolbar's pending bindings. The toolbar child is linked in the
 * constructor, so invalidation, pending checks and the lifecycle owner all pass from this binding
 * down to it.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.BR;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.ToolboxBackHandler;
import com.pelrinia.printer.diy.ui.ToolboxFragment;

/**
 * Binding of the fragment_toolbox layout: root tag "layout/fragment_toolbox_0", the views tagged binding_1..9.
 * The variables are kept for the screen that sets them; the layout binds no expression to them.
 */
public class FragmentToolboxBindingImpl extends FragmentToolboxBinding {

    /**
     * Records one included layout: inside the view at slot 0, mapBindings puts include_toolbar's
     * binding, not a plain view, into slot 4 of the ten-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {4}, new int[] {R.layout.include_toolbar});
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentToolboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentToolboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 9 are cast in the order of the parent constructor's parameters, so slot 4
        // must hold the toolbar binding built from sIncludes.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (IncludeToolbarBinding) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cvBanner.setTag(null);
        this.cvRuler.setTag(null);
        this.cvSmallCharacters.setTag(null);
        // Registers the toolbar as a child so that executeBindingsOn below can run its pending
        // bindings.
        setContainedBinding(this.includeTitle);
        this.ivBanner.setTag(null);
        this.ivRuler.setTag(null);
        this.ivSmallCharacters.setTag(null);
        this.tvRuler.setTag(null);
        this.tvSmallCharacters.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which also covers the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, apart from 0x1 for click and 0x2 for vm; it is assigned
            // rather than ORed because a full refresh covers both variable bits.
            mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included toolbar counts as pending for this screen too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through to false, telling the caller that this layout has no such
        // variable.
        if (BR.click == variableId) {
            setClick((ToolboxBackHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ToolboxFragment.ToolboxStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable ToolboxBackHandler click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ToolboxFragment.ToolboxStates vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same owner as this screen.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs, so a setter called during that run marks
            // a fresh pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
