/*
 * Provides inflate and bind entry points for the fragment_scan_main layout, which has no view
 * fields or variables here. The component-free overloads forward with DataBindingUtil's default
 * component. The deprecated overloads hand R.layout.fragment_scan_main to ViewDataBinding to build
 * or find the binding.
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
 * Views and variables of the fragment_scan_main layout; FragmentScanMainBindingImpl binds them.
 */
public abstract class FragmentScanMainBinding extends ViewDataBinding {
    /**
     * Only calls the ViewDataBinding constructor; there are no fields to set.
     */
    protected FragmentScanMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching only if attachToRoot is true, and returns the layout's
        // binding.
        return ViewDataBinding.<FragmentScanMainBinding>inflateInternal(inflater, R.layout.fragment_scan_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns a root with no parent.
        return ViewDataBinding.<FragmentScanMainBinding>inflateInternal(inflater, R.layout.fragment_scan_main, null, false, component);
    }

    public static FragmentScanMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view under this layout id and casts it to this type.
        return (FragmentScanMainBinding) bind(component, view, R.layout.fragment_scan_main);
    }
}
