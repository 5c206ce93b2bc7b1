/*
 * Binds fragment_template_market: a root ConstraintLayout, an included toolbar (includeTitle) and
 * six tagged views, namely an image, a progress bar, a vertical tab layout, two texts and a
 * ViewPager2. Five setters each store a variable, OR their own bit into mDirtyFlags (0x1 to 0x10),
 * notify observers and request a rebind. executeBindings clears the flags and only forwards to the
 * include, so the stored variables are not applied to any view here. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to includeTitle.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.BR;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.TemplateTabAdapter;
import com.pelrinia.printer.diy.ui.TemplateMarketBackHandler;
import com.pelrinia.printer.diy.ui.TemplateMarketFragment;
import com.pelrinia.printer.diy.ui.TemplateMarketTabListener;
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;

/**
 * Binding of the fragment_template_market layout: root tag "layout/fragment_template_market_0", the views tagged binding_1..7.
 * The variables are kept for the screen that sets them; the layout binds no expression to them.
 */
public class FragmentTemplateMarketBindingImpl extends FragmentTemplateMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The size of 8 matches the 8 slots passed to mapBindings. setIncludes states that the
        // root, index 0, holds one include_toolbar, mapped into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentTemplateMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the include's binding, and slots 2 to 7 the tagged views, in
        // the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTemplateMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IncludeToolbarBinding) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (VerticalTabLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links includeTitle to this binding as its container, so the include is rebound through
        // this binding.
        setContainedBinding(this.includeTitle);
        // Each mapped view's tag is cleared after mapping, just like the root's.
        this.ivTemplateEmpty.setTag(null);
        this.progressBar.setTag(null);
        this.tabTemplate.setTag(null);
        this.tvTemplateEmpty.setTag(null);
        this.tvTemplateLoading.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 sits just above the five variable bits, so it marks a full rebind without
            // naming one variable. The include is invalidated as well so both parts rebind
            // together.
            mDirtyFlags = 0x20L;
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
        // The binding is pending if its own flags are non-zero or if the include still has work.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each BR id goes to its own setter, cast to that setter's type; a value of the wrong type
        // throws ClassCastException. For example, BR.vm with a TemplateMarketStates calls setVm
        // and returns true, while an unknown id returns false.
        if (BR.click == variableId) {
            setClick((TemplateMarketBackHandler) variable);
        }
        else if (BR.tabSelectedListener == variableId) {
            setTabSelectedListener((TemplateMarketTabListener) variable);
        }
        else if (BR.templateTabAdapter == variableId) {
            setTemplateTabAdapter((TemplateTabAdapter) variable);
        }
        else if (BR.viewPagerCallback == variableId) {
            setViewPagerCallback((TemplateMarketFragment.ViewPagerCallback) variable);
        }
        else if (BR.vm == variableId) {
            setVm((TemplateMarketFragment.TemplateMarketStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable TemplateMarketBackHandler click) {
        this.mClick = click;
        synchronized(this) {
            // OR keeps the bits of other pending variables: setClick followed by setVm leaves 0x11
            // until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.click are told about the change, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setTabSelectedListener(@Nullable TemplateMarketTabListener tabSelectedListener) {
        this.mTabSelectedListener = tabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tabSelectedListener);
        super.requestRebind();
    }

    @Override
    public void setTemplateTabAdapter(@Nullable TemplateTabAdapter templateTabAdapter) {
        this.mTemplateTabAdapter = templateTabAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.templateTabAdapter);
        super.requestRebind();
    }

    @Override
    public void setViewPagerCallback(@Nullable TemplateMarketFragment.ViewPagerCallback viewPagerCallback) {
        this.mViewPagerCallback = viewPagerCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewPagerCallback);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable TemplateMarketFragment.TemplateMarketStates vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the include runs; no variable is read in
            // this method.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, as part of this pass.
        executeBindingsOn(includeTitle);
    }

    /**
     * Every bit starts set so a rebind is pending before invalidateAll replaces the value with
     * 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
