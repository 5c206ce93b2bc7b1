/*
 * Gives typed access to the id-bearing views of the print_main_flour layout and to six bindable
 * variables that its expressions read: the page states, the record adapter, the click proxy, and
 * the load-more, refresh and page-click listeners. Every static inflate and bind path ends in a
 * ViewDataBinding call keyed by R.layout.print_main_flour, which returns the concrete subclass.
 * The constructor stores each view once, so the view fields stay fixed for the binding's life.
 * Variables are written only through the abstract setters the subclass supplies, and each getter
 * just reads back its protected field.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter;
import com.pelrinia.printer.diy.ui.LoadMoreListener;
import com.pelrinia.printer.diy.ui.PageClickListener;
import com.pelrinia.printer.diy.ui.PrintMainClickProxy;
import com.pelrinia.printer.diy.ui.PrintMainFragment;
import com.pelrinia.printer.diy.ui.RefreshListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views and variables of the print_main_flour layout; PrintMainFlourBindingImpl binds them.
 */
public abstract class PrintMainFlourBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, filled once by the constructor from the inflated
     * tree; adding or removing an id in the layout changes the constructor's argument list, which
     * must stay in the order used here.
     */
    @NonNull
    public final BannerViewPager bannerViewLabel;

    @NonNull
    public final CardView cvTemplate;

    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final ImageView ivCreateLabel;

    @NonNull
    public final ImageView ivPdf;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final CardView lyCreateLabel;

    @NonNull
    public final CardView lyPdf;

    @NonNull
    public final CardView lyPicture;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTemplate;

    @Bindable
    protected PrintMainFragment.PrintMainStates mVm;

    @Bindable
    protected LoadMoreListener mLoadMoreListener;

    @Bindable
    protected LabelRecordAdapter mAdapter;

    @Bindable
    protected RefreshListener mRefreshListener;

    @Bindable
    protected PageClickListener mPageClickListener;

    @Bindable
    protected PrintMainClickProxy mClick;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observable-field
     * listeners by it; the fourteen views follow in the same order as the fields above,
     * bannerViewLabel first and tvTemplate last.
     */
    protected PrintMainFlourBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerViewLabel, CardView cvTemplate, ClassicsHeader header, ImageView ivCreateLabel, ImageView ivPdf, ImageView ivPicture, ImageView ivEmpty, ImageView ivMore, CardView lyCreateLabel, CardView lyPdf, CardView lyPicture, SmartRefreshLayout refreshLayout, TextView tvEmpty, TextView tvTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerViewLabel = bannerViewLabel;
        this.cvTemplate = cvTemplate;
        this.header = header;
        this.ivCreateLabel = ivCreateLabel;
        this.ivPdf = ivPdf;
        this.ivPicture = ivPicture;
        this.ivEmpty = ivEmpty;
        this.ivMore = ivMore;
        this.lyCreateLabel = lyCreateLabel;
        this.lyPdf = lyPdf;
        this.lyPicture = lyPicture;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
        this.tvTemplate = tvTemplate;
    }

    /**
     * The subclass holds the write side of each variable, so switching the page states goes
     * through here; getVm then returns whatever was last set, or null.
     */
    public abstract void setVm(@Nullable PrintMainFragment.PrintMainStates vm);

    @Nullable
    public PrintMainFragment.PrintMainStates getVm() {
        return mVm;
    }

    public abstract void setLoadMoreListener(@Nullable LoadMoreListener loadMoreListener);

    @Nullable
    public LoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    public abstract void setAdapter(@Nullable LabelRecordAdapter adapter);

    @Nullable
    public LabelRecordAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setRefreshListener(@Nullable RefreshListener refreshListener);

    @Nullable
    public RefreshListener getRefreshListener() {
        return mRefreshListener;
    }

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
     * Takes the default component from DataBindingUtil, so callers pass none; with attachToRoot
     * false, root only lends its layout params and the caller adds the view later.
     */
    @NonNull
    public static PrintMainFlourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the two-argument form; inflateInternal inflates
     * print_main_flour and returns the binding built around its root.
     */
    @NonNull
    @Deprecated
    public static PrintMainFlourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrintMainFlourBinding>inflateInternal(inflater, R.layout.print_main_flour, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root view gets no layout params from a
     * parent until the caller adds it.
     */
    @NonNull
    public static PrintMainFlourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintMainFlourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PrintMainFlourBinding>inflateInternal(inflater, R.layout.print_main_flour, null, false, component);
    }

    /**
     * Binds an already inflated print_main_flour view tree, for example one a fragment inflated
     * itself, using the default component.
     */
    public static PrintMainFlourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The lookup is keyed by R.layout.print_main_flour and the result is cast to this class.
     */
    @Deprecated
    public static PrintMainFlourBinding bind(@NonNull View view, @Nullable Object component) {
        return (PrintMainFlourBinding) bind(component, view, R.layout.print_main_flour);
    }
}
