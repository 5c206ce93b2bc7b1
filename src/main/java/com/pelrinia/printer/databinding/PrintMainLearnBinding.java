/*
 * Gives typed access to the id-bearing views of the print_main_learn layout, a banner pager, five
 * function rows with their captions and six function icons, and to three bindable variables: the
 * page states, the page-click listener and the click proxy. Unlike the flour and label pages it
 * has no adapter, refresh or load-more variables. Views are stored once by the constructor,
 * variables are written through abstract setters and read back by getters that return null until
 * set, and all inflate and bind paths resolve through R.layout.print_main_learn.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.PageClickListener;
import com.pelrinia.printer.diy.ui.PrintMainClickProxy;
import com.pelrinia.printer.diy.ui.PrintMainFragment;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views and variables of the print_main_learn layout; PrintMainLearnBindingImpl binds them.
 */
public abstract class PrintMainLearnBinding extends ViewDataBinding {
    /**
     * Seventeen final views from the inflated tree; the icons run to ivFunction6 while the rows
     * and captions stop at 5.
     */
    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final ConstraintLayout clFunction1;

    @NonNull
    public final ConstraintLayout clFunction2;

    @NonNull
    public final ConstraintLayout clFunction3;

    @NonNull
    public final ConstraintLayout clFunction4;

    @NonNull
    public final ConstraintLayout clFunction5;

    @NonNull
    public final ImageView ivFunction1;

    @NonNull
    public final ImageView ivFunction2;

    @NonNull
    public final ImageView ivFunction3;

    @NonNull
    public final ImageView ivFunction4;

    @NonNull
    public final ImageView ivFunction5;

    @NonNull
    public final ImageView ivFunction6;

    @NonNull
    public final TextView tvFunction1;

    @NonNull
    public final TextView tvFunction2;

    @NonNull
    public final TextView tvFunction3;

    @NonNull
    public final TextView tvFunction4;

    @NonNull
    public final TextView tvFunction5;

    /**
     * Null until setVm runs; the two listener variables below work the same way.
     */
    @Bindable
    protected PrintMainFragment.PrintMainStates mVm;

    @Bindable
    protected PageClickListener mPageClickListener;

    @Bindable
    protected PrintMainClickProxy mClick;

    /**
     * Views arrive in field order after the component, root and observable-field count that
     * ViewDataBinding keeps.
     */
    protected PrintMainLearnBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerView, ConstraintLayout clFunction1, ConstraintLayout clFunction2, ConstraintLayout clFunction3, ConstraintLayout clFunction4, ConstraintLayout clFunction5, ImageView ivFunction1, ImageView ivFunction2, ImageView ivFunction3, ImageView ivFunction4, ImageView ivFunction5, ImageView ivFunction6, TextView tvFunction1, TextView tvFunction2, TextView tvFunction3, TextView tvFunction4, TextView tvFunction5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.clFunction1 = clFunction1;
        this.clFunction2 = clFunction2;
        this.clFunction3 = clFunction3;
        this.clFunction4 = clFunction4;
        this.clFunction5 = clFunction5;
        this.ivFunction1 = ivFunction1;
        this.ivFunction2 = ivFunction2;
        this.ivFunction3 = ivFunction3;
        this.ivFunction4 = ivFunction4;
        this.ivFunction5 = ivFunction5;
        this.ivFunction6 = ivFunction6;
        this.tvFunction1 = tvFunction1;
        this.tvFunction2 = tvFunction2;
        this.tvFunction3 = tvFunction3;
        this.tvFunction4 = tvFunction4;
        this.tvFunction5 = tvFunction5;
    }

    public abstract void setVm(@Nullable PrintMainFragment.PrintMainStates vm);

    @Nullable
    public PrintMainFragment.PrintMainStates getVm() {
        return mVm;
    }

    /**
     * Setting the page-click listener goes through the subclass; getPageClickListener returns the
     * last value set, or null.
     */
    public abstract void setPageClickListener(@Nullable PageClickListener pageClickListener);

    @Nullable
    public PageClickListener getPageClickListener() {
        return mPageClickListener;
    }

    public abstract void setClick(@Nullable PrintMainClickProxy click);

    @Nullable
    public PrintMainClickProxy getClick() {
        return mClick;
    }

    /**
     * Forwards with DataBindingUtil's default component; a null root is allowed when attachToRoot
     * is false.
     */
    @NonNull
    public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates print_main_learn through ViewDataBinding and returns the binding for the new
        // root.
        return ViewDataBinding.<PrintMainLearnBinding>inflateInternal(inflater, R.layout.print_main_learn, root, attachToRoot, component);
    }

    @NonNull
    public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintMainLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PrintMainLearnBinding>inflateInternal(inflater, R.layout.print_main_learn, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from print_main_learn, with the default component.
     */
    public static PrintMainLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintMainLearnBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolved by layout id, then cast to this class.
        return (PrintMainLearnBinding) bind(component, view, R.layout.print_main_learn);
    }
}
