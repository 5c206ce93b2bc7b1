/*
 * Creates or attaches a binding for the fragment_label_excel_list layout. Each inflate or bind
 * overload that lacks a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, which calls ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_label_excel_list. The abstract class carries no views or variables.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the fragment_label_excel_list layout; FragmentLabelExcelListBindingImpl binds them.
 */
public abstract class FragmentLabelExcelListBinding extends ViewDataBinding {
    /**
     * The observed-field count comes from the subclass and goes straight to ViewDataBinding.
     */
    protected FragmentLabelExcelListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged; with attachToRoot true the inflated view
        // is added to root.
        return ViewDataBinding.<FragmentLabelExcelListBinding>inflateInternal(inflater, R.layout.fragment_label_excel_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelExcelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is not in any hierarchy yet.
        return ViewDataBinding.<FragmentLabelExcelListBinding>inflateInternal(inflater, R.layout.fragment_label_excel_list, null, false, component);
    }

    public static FragmentLabelExcelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLabelExcelListBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type after the layout id has matched the view to
        // fragment_label_excel_list.
        return (FragmentLabelExcelListBinding) bind(component, view, R.layout.fragment_label_excel_list);
    }
}
