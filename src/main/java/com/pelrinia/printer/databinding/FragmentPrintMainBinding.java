/*
 * Declares the print main screen's nine views and six typed variables, plus factories that inflate
 * fragment_print_main or wrap a view built from it. The constructor takes the views once and keeps
 * them in final fields. Each variable has an abstract setter for a subclass to implement and a
 * getter that reads the protected field behind it. The factories without a component pass
 * DataBindingUtil's default to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

/**
 * Views and variables of the fragment_print_main layout; FragmentPrintMainBindingImpl binds them.
 */
public abstract class FragmentPrintMainBinding extends ViewDataBinding {
    /**
     * View fields are public and final: the constructor sets them once and callers read them
     * directly.
     */
    @NonNull
    public final ConstraintLayout clConnectState;

    @NonNull
    public final FrameLayout dynamicContainer;

    /**
     * Typed ImageView; ivDevice below is the CardView.
     */
    @NonNull
    public final ImageView cardPrint;

    @NonNull
    public final CardView ivDevice;

    @NonNull
    public final ImageView ivSelectPaper;

    /**
     * A plain View, so only general View calls apply to it.
     */
    @NonNull
    public final View redDot;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvConnect2;

    @NonNull
    public final TextView tvDevice;

    /**
     * Protected so a subclass's setter can store into it; the getter returns it, and it is null
     * until something is stored.
     */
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
     * Stores the nine views in the order given. Pairs of the same type, tvConnect and tvConnect2
     * or cardPrint and ivSelectPaper, would still compile if swapped, so the argument order
     * matters.
     */
    protected FragmentPrintMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clConnectState, FrameLayout dynamicContainer, ImageView cardPrint, CardView ivDevice, ImageView ivSelectPaper, View redDot, TextView tvConnect, TextView tvConnect2, TextView tvDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clConnectState = clConnectState;
        this.dynamicContainer = dynamicContainer;
        this.cardPrint = cardPrint;
        this.ivDevice = ivDevice;
        this.ivSelectPaper = ivSelectPaper;
        this.redDot = redDot;
        this.tvConnect = tvConnect;
        this.tvConnect2 = tvConnect2;
        this.tvDevice = tvDevice;
    }

    /**
     * Abstract, so the subclass decides what a new value updates on screen; this class only holds
     * the field.
     */
    public abstract void setVm(@Nullable PrintMainFragment.PrintMainStates vm);

    /**
     * Returns the stored field, or null before any value is stored.
     */
    @Nullable
    public PrintMainFragment.PrintMainStates getVm() {
        return mVm;
    }

    public abstract void setLoadMoreListener(@Nullable LoadMoreListener loadMoreListener);

    @Nullable
    public LoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    /**
     * Typed LabelRecordAdapter, so only that adapter class or null can be set.
     */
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

    @NonNull
    public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null; the inflated tree is attached to it only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPrintMainBinding>inflateInternal(inflater, R.layout.fragment_print_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrintMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the tree has no parent.
        return ViewDataBinding.<FragmentPrintMainBinding>inflateInternal(inflater, R.layout.fragment_print_main, null, false, component);
    }

    public static FragmentPrintMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from fragment_print_main.
     */
    @Deprecated
    public static FragmentPrintMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPrintMainBinding) bind(component, view, R.layout.fragment_print_main);
    }
}
