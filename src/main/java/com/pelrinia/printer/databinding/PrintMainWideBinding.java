/*
 * Gives typed access to the id-bearing views of print_main_wide, a banner pager and four plain
 * views named vDocPrint, vImagePrint, vScan and vWebPrint, and to the page states, click proxy and
 * page-click listener variables. Views are stored once by the constructor, and inflate and bind
 * paths all resolve through R.layout.print_main_wide.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.PageClickListener;
import com.pelrinia.printer.diy.ui.PrintMainClickProxy;
import com.pelrinia.printer.diy.ui.PrintMainFragment;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views and variables of the print_main_wide layout; PrintMainWideBindingImpl binds them.
 */
public abstract class PrintMainWideBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager bannerView;

    /**
     * Typed as plain View, so any widget class in the layout fits; only View members such as click
     * listeners are reachable through these fields without a cast.
     */
    @NonNull
    public final View vDocPrint;

    @NonNull
    public final View vImagePrint;

    @NonNull
    public final View vScan;

    @NonNull
    public final View vWebPrint;

    /**
     * Three variables, written by abstract setters and read back as null until set.
     */
    @Bindable
    protected PrintMainFragment.PrintMainStates mVm;

    @Bindable
    protected PrintMainClickProxy mClick;

    @Bindable
    protected PageClickListener mPageClickListener;

    /**
     * Only five views go to the constructor, in field order after the arguments ViewDataBinding
     * keeps.
     */
    protected PrintMainWideBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerView, View vDocPrint, View vImagePrint, View vScan, View vWebPrint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.vDocPrint = vDocPrint;
        this.vImagePrint = vImagePrint;
        this.vScan = vScan;
        this.vWebPrint = vWebPrint;
    }

    public abstract void setVm(@Nullable PrintMainFragment.PrintMainStates vm);

    @Nullable
    public PrintMainFragment.PrintMainStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable PrintMainClickProxy click);

    @Nullable
    public PrintMainClickProxy getClick() {
        return mClick;
    }

    public abstract void setPageClickListener(@Nullable PageClickListener pageClickListener);

    @Nullable
    public PageClickListener getPageClickListener() {
        return mPageClickListener;
    }

    /**
     * Adds DataBindingUtil's default component and forwards to the four-argument form.
     */
    @NonNull
    public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates print_main_wide and returns the binding over its root.
        return ViewDataBinding.<PrintMainWideBinding>inflateInternal(inflater, R.layout.print_main_wide, root, attachToRoot, component);
    }

    @NonNull
    public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintMainWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PrintMainWideBinding>inflateInternal(inflater, R.layout.print_main_wide, null, false, component);
    }

    public static PrintMainWideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintMainWideBinding bind(@NonNull View view, @Nullable Object component) {
        // Looked up by layout id and cast to this class.
        return (PrintMainWideBinding) bind(component, view, R.layout.print_main_wide);
    }
}
