/*
 * Holds the seventeen views of the activity_label_record layout and five bindable variables: a
 * LabelRecordStates value, a load-more listener, a LabelRecord2Adapter, a refresh listener and a
 * click handler. The setters are abstract, so a concrete subclass decides how a new value reaches
 * the views; the getters return the protected fields as they stand. The static factories create
 * the binding by inflating activity_label_record or by binding an existing view tree. The
 * overloads that are not deprecated supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter;
import com.pelrinia.printer.label.ui.LabelRecordActivity;
import com.pelrinia.printer.label.ui.LabelRecordClickHandler;
import com.pelrinia.printer.label.ui.LabelRecordLoadMoreListener;
import com.pelrinia.printer.label.ui.LabelRecordRefreshListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views and variables of the activity_label_record layout; ActivityLabelRecordBindingImpl binds them.
 */
public abstract class ActivityLabelRecordBinding extends ViewDataBinding {
    /**
     * Filled from the constructor arguments in declaration order. Several fields share a type (two
     * ConstraintLayouts, three plain Views, seven TextViews), so swapping arguments of the same
     * type would still compile and silently wire the wrong view.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * ClassicsHeader and SmartRefreshLayout come from the scwang smart-refresh library, so the
     * layout must declare views of exactly these classes for the references to have the right
     * type.
     */
    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivManage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvManage;

    @NonNull
    public final TextView tvManuscript;

    @NonNull
    public final TextView tvPrintRecord;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final View viewManuscript;

    @NonNull
    public final View viewPrintRecord;

    @NonNull
    public final View viewTop;

    @Bindable
    protected LabelRecordActivity.LabelRecordStates mVm;

    /**
     * Like the other bindable fields, it is protected so the subclass's setter can write it, and
     * it is read back through the matching getter.
     */
    @Bindable
    protected LabelRecordLoadMoreListener mLoadMoreListener;

    @Bindable
    protected LabelRecord2Adapter mAdapter;

    @Bindable
    protected LabelRecordRefreshListener mRefreshListener;

    @Bindable
    protected LabelRecordClickHandler mClick;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers for
     * change callbacks. The seventeen views are assigned without further checks.
     */
    protected ActivityLabelRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clTop, ClassicsHeader header, ImageView ivBack, ImageView ivEmpty, ImageView ivManage, SmartRefreshLayout refreshLayout, RecyclerView rvList, TextView tvDelete, TextView tvEmpty, TextView tvManage, TextView tvManuscript, TextView tvPrintRecord, TextView tvSelectAll, View viewManuscript, View viewPrintRecord, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clTop = clTop;
        this.header = header;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivManage = ivManage;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvDelete = tvDelete;
        this.tvEmpty = tvEmpty;
        this.tvManage = tvManage;
        this.tvManuscript = tvManuscript;
        this.tvPrintRecord = tvPrintRecord;
        this.tvSelectAll = tvSelectAll;
        this.viewManuscript = viewManuscript;
        this.viewPrintRecord = viewPrintRecord;
        this.viewTop = viewTop;
    }

    /**
     * Only declared here: what happens on a new value, including null, depends entirely on the
     * subclass implementation.
     */
    public abstract void setVm(@Nullable LabelRecordActivity.LabelRecordStates vm);

    /**
     * Returns the field directly, with no copy or default; this is null before the first
     * assignment.
     */
    @Nullable
    public LabelRecordActivity.LabelRecordStates getVm() {
        return mVm;
    }

    public abstract void setLoadMoreListener(@Nullable LabelRecordLoadMoreListener loadMoreListener);

    @Nullable
    public LabelRecordLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    public abstract void setAdapter(@Nullable LabelRecord2Adapter adapter);

    @Nullable
    public LabelRecord2Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setRefreshListener(@Nullable LabelRecordRefreshListener refreshListener);

    @Nullable
    public LabelRecordRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    public abstract void setClick(@Nullable LabelRecordClickHandler click);

    @Nullable
    public LabelRecordClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload that takes a component
        // argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLabelRecordBinding>inflateInternal(inflater, R.layout.activity_label_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the inflated root is detached, and the caller adds
        // getRoot() to a container.
        return ViewDataBinding.<ActivityLabelRecordBinding>inflateInternal(inflater, R.layout.activity_label_record, null, false, component);
    }

    public static ActivityLabelRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLabelRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that is created for an existing
        // activity_label_record view tree.
        return (ActivityLabelRecordBinding) bind(component, view, R.layout.activity_label_record);
    }
}
