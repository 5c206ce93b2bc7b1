/*
 * Gives typed access to the id-bearing views of the print_main_label layout: a banner pager, two
 * function rows with four function icons and two captions, the empty-state image and text, the
 * refresh layout and its header, and the more, my-template and print-record texts. It carries the
 * same six bindable variables as the flour page, each stored by an abstract setter in the subclass
 * and read back by a plain getter that returns null until set. The static inflate and bind methods
 * differ only in how the parent and binding component are given; all resolve through
 * R.layout.print_main_label.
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
 * Views and variables of the print_main_label layout; PrintMainLabelBindingImpl binds them.
 */
public abstract class PrintMainLabelBinding extends ViewDataBinding {
    /**
     * Eighteen final views, each taken from the inflated tree once by the constructor; four
     * ivLabelFunction icons sit beside two clLabelFunction rows and two tvLabelFunction captions.
     */
    @NonNull
    public final BannerViewPager bannerViewLabel;

    @NonNull
    public final ConstraintLayout clLabelFunction1;

    @NonNull
    public final ConstraintLayout clLabelFunction2;

    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final ImageView ivAddLabel;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivLabelFunction1;

    @NonNull
    public final ImageView ivLabelFunction2;

    @NonNull
    public final ImageView ivLabelFunction3;

    @NonNull
    public final ImageView ivLabelFunction4;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvLabelFunction1;

    @NonNull
    public final TextView tvLabelFunction2;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvMyTemplate;

    @NonNull
    public final TextView tvPrintRecord;

    /**
     * Null until setVm runs; data binding expressions that read it then get default values rather
     * than failing.
     */
    @Bindable
    protected PrintMainFragment.PrintMainStates mVm;

    @Bindable
    protected LoadMoreListener mLoadMoreListener;

    /**
     * The same LabelRecordAdapter type the flour page binds, so one adapter class serves both
     * layouts.
     */
    @Bindable
    protected LabelRecordAdapter mAdapter;

    @Bindable
    protected RefreshListener mRefreshListener;

    @Bindable
    protected PageClickListener mPageClickListener;

    @Bindable
    protected PrintMainClickProxy mClick;

    /**
     * The super call hands the component, root and observable-field count to ViewDataBinding
     * before any view field is set; the eighteen views follow in declared field order.
     */
    protected PrintMainLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerViewLabel, ConstraintLayout clLabelFunction1, ConstraintLayout clLabelFunction2, ClassicsHeader header, ImageView ivAddLabel, ImageView ivEmpty, ImageView ivLabelFunction1, ImageView ivLabelFunction2, ImageView ivLabelFunction3, ImageView ivLabelFunction4, ImageView ivMore, SmartRefreshLayout refreshLayout, TextView tvEmpty, TextView tvLabelFunction1, TextView tvLabelFunction2, TextView tvMore, TextView tvMyTemplate, TextView tvPrintRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerViewLabel = bannerViewLabel;
        this.clLabelFunction1 = clLabelFunction1;
        this.clLabelFunction2 = clLabelFunction2;
        this.header = header;
        this.ivAddLabel = ivAddLabel;
        this.ivEmpty = ivEmpty;
        this.ivLabelFunction1 = ivLabelFunction1;
        this.ivLabelFunction2 = ivLabelFunction2;
        this.ivLabelFunction3 = ivLabelFunction3;
        this.ivLabelFunction4 = ivLabelFunction4;
        this.ivMore = ivMore;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
        this.tvLabelFunction1 = tvLabelFunction1;
        this.tvLabelFunction2 = tvLabelFunction2;
        this.tvMore = tvMore;
        this.tvMyTemplate = tvMyTemplate;
        this.tvPrintRecord = tvPrintRecord;
    }

    /**
     * Abstract like every variable setter here: the subclass writes mVm, and getVm only reads it.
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
     * Fills in DataBindingUtil's default component and forwards; root may be null when
     * attachToRoot is false.
     */
    @NonNull
    public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates print_main_label into root, attaching only when attachToRoot is
        // true, and returns the binding over the new tree.
        return ViewDataBinding.<PrintMainLabelBinding>inflateInternal(inflater, R.layout.print_main_label, root, attachToRoot, component);
    }

    @NonNull
    public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintMainLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PrintMainLabelBinding>inflateInternal(inflater, R.layout.print_main_label, null, false, component);
    }

    /**
     * For a print_main_label tree inflated elsewhere; forwards with the default component.
     */
    public static PrintMainLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintMainLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout id and the cast narrows it to this class.
        return (PrintMainLabelBinding) bind(component, view, R.layout.print_main_label);
    }
}
