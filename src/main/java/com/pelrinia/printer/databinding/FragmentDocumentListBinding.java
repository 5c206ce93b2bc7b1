/*
 * Typed access to the views and the two variables of the fragment_document_list layout. The
 * constructor receives ten views already found by the subclass and stores them in final fields, so
 * each reference stays fixed for the life of the binding. vm holds a
 * DocumentListFragment.DocumentListStates and click holds a ManageModeToggle. Both setters are
 * abstract, and the getters only return the stored fields. The inflate and bind overloads all
 * reach ViewDataBinding with R.layout.fragment_document_list, adding the default binding component
 * where none is passed.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.document.ui.DocumentListFragment;
import com.pelrinia.printer.document.ui.ManageModeToggle;

/**
 * Views and variables of the fragment_document_list layout; FragmentDocumentListBindingImpl binds them.
 */
public abstract class FragmentDocumentListBinding extends ViewDataBinding {
    /**
     * The public view fields are final, assigned once in the constructor and declared non-null for
     * callers.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ViewPager docViewpager;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivManage;

    @NonNull
    public final TabLayout tabType;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvManage;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBgShade;

    /**
     * Written through setVm and read back by getVm; null until set.
     */
    @Bindable
    protected DocumentListFragment.DocumentListStates mVm;

    /**
     * Written through setClick and read back by getClick; null until set.
     */
    @Bindable
    protected ManageModeToggle mClick;

    /**
     * Arguments must arrive in this order. A subclass that swaps two of the same type, for example
     * ivBack and ivManage or any two of the four TextViews, still compiles but fills the wrong
     * fields.
     */
    protected FragmentDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, ViewPager docViewpager, ImageView ivBack, ImageView ivManage, TabLayout tabType, TextView tvDelete, TextView tvManage, TextView tvSelectAll, TextView tvTitle, View viewBgShade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.docViewpager = docViewpager;
        this.ivBack = ivBack;
        this.ivManage = ivManage;
        this.tabType = tabType;
        this.tvDelete = tvDelete;
        this.tvManage = tvManage;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
        this.viewBgShade = viewBgShade;
    }

    /**
     * The subclass decides how a new vm is stored and when the views are rebound.
     */
    public abstract void setVm(@Nullable DocumentListFragment.DocumentListStates vm);

    @Nullable
    public DocumentListFragment.DocumentListStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable ManageModeToggle click);

    @Nullable
    public ManageModeToggle getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller attaches the returned root.
        return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, null, false, component);
    }

    public static FragmentDocumentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
        // For a root inflated elsewhere from this layout.
        return (FragmentDocumentListBinding) bind(component, view, R.layout.fragment_document_list);
    }
}
