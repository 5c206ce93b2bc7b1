/*
 * Declares typed references to fifteen views of the fragment_label_select_column layout and five
 * bindable variables: a state object, a date-switch listener, two list adapters and a click
 * handler. The views are fixed at construction. The variables are set through abstract setters
 * that a subclass implements and read back through getters that return the stored fields. Static
 * inflate and bind overloads use the default binding component when none is given and create the
 * binding through ViewDataBinding, keyed by R.layout.fragment_label_select_column.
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
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter;
import com.pelrinia.printer.label.adapter.ExcelPreviewAdapter;
import com.pelrinia.printer.label.ui.DateCheckedChangeListener;
import com.pelrinia.printer.label.ui.SelectColumnClickHandler;
import com.pelrinia.printer.label.ui.SelectColumnFragment;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

/**
 * Views and variables of the fragment_label_select_column layout; FragmentLabelSelectColumnBindingImpl binds them.
 */
public abstract class FragmentLabelSelectColumnBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clExcel;

    @NonNull
    public final ConstraintLayout clInPreview;

    @NonNull
    public final ConstraintLayout clPreview;

    @NonNull
    public final ConstraintLayout clSelect;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvExcel;

    @NonNull
    public final RecyclerView rvExcelColumn;

    /**
     * SwitchButton comes from the xui widget library rather than the platform, so its API follows
     * that library.
     */
    @NonNull
    public final SwitchButton sbDate;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvTitle;

    /**
     * viewBg is typed ImageView while viewBg1 is a plain View, so only viewBg exposes image
     * methods.
     */
    @NonNull
    public final ImageView viewBg;

    @NonNull
    public final View viewBg1;

    @NonNull
    public final ImageView ivSelectAll;

    @Bindable
    protected SelectColumnFragment.SelectColumnStates mVm;

    @Bindable
    protected DateCheckedChangeListener mDateCheckedChangeListener;

    /**
     * The two adapter fields have different types: mAdapter2 is an ExcelPreviewAdapter and
     * mAdapter an ExcelColumnAdapter, so a value meant for one cannot be stored in the other.
     */
    @Bindable
    protected ExcelPreviewAdapter mAdapter2;

    @Bindable
    protected ExcelColumnAdapter mAdapter;

    @Bindable
    protected SelectColumnClickHandler mClick;

    /**
     * Views arrive by position. With five ConstraintLayout, two RecyclerView, three ImageView and
     * three TextView parameters, a subclass that swaps two views of the same type still compiles
     * but fills the wrong fields.
     */
    protected FragmentLabelSelectColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clExcel, ConstraintLayout clInPreview, ConstraintLayout clPreview, ConstraintLayout clSelect, ImageView ivBack, RecyclerView rvExcel, RecyclerView rvExcelColumn, SwitchButton sbDate, TextView tvConfirm, TextView tvSelectAll, TextView tvTitle, ImageView viewBg, View viewBg1, ImageView ivSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clExcel = clExcel;
        this.clInPreview = clInPreview;
        this.clPreview = clPreview;
        this.clSelect = clSelect;
        this.ivBack = ivBack;
        this.rvExcel = rvExcel;
        this.rvExcelColumn = rvExcelColumn;
        this.sbDate = sbDate;
        this.tvConfirm = tvConfirm;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.viewBg1 = viewBg1;
        this.ivSelectAll = ivSelectAll;
    }

    /**
     * Each variable has an abstract setter and a concrete getter; the getter returns the protected
     * field as it stands, so it reflects a setter call only if the subclass stores the value
     * there.
     */
    public abstract void setVm(@Nullable SelectColumnFragment.SelectColumnStates vm);

    @Nullable
    public SelectColumnFragment.SelectColumnStates getVm() {
        return mVm;
    }

    public abstract void setDateCheckedChangeListener(@Nullable DateCheckedChangeListener dateCheckedChangeListener);

    @Nullable
    public DateCheckedChangeListener getDateCheckedChangeListener() {
        return mDateCheckedChangeListener;
    }

    public abstract void setAdapter2(@Nullable ExcelPreviewAdapter adapter2);

    @Nullable
    public ExcelPreviewAdapter getAdapter2() {
        return mAdapter2;
    }

    public abstract void setAdapter(@Nullable ExcelColumnAdapter adapter);

    @Nullable
    public ExcelColumnAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setClick(@Nullable SelectColumnClickHandler click);

    @Nullable
    public SelectColumnClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through; with attachToRoot true the inflated view is
        // added to root.
        return ViewDataBinding.<FragmentLabelSelectColumnBinding>inflateInternal(inflater, R.layout.fragment_label_select_column, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelSelectColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent is given, so the caller must place the returned root in a
        // hierarchy.
        return ViewDataBinding.<FragmentLabelSelectColumnBinding>inflateInternal(inflater, R.layout.fragment_label_select_column, null, false, component);
    }

    public static FragmentLabelSelectColumnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLabelSelectColumnBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the view be matched to this layout before the result is cast to this
        // type.
        return (FragmentLabelSelectColumnBinding) bind(component, view, R.layout.fragment_label_select_column);
    }
}
