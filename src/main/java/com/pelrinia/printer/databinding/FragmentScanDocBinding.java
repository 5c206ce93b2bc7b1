/*
 * Provides inflate and bind entry points for the fragment_scan_doc layout, which exposes no view
 * fields or variables. Overloads without a component pass DataBindingUtil's default component to
 * their deprecated twins. ViewDataBinding then creates the concrete binding for
 * R.layout.fragment_scan_doc.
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
 * Views and variables of the fragment_scan_doc layout; FragmentScanDocBindingImpl binds them.
 */
public abstract class FragmentScanDocBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding, because the layout has no fields to assign.
     */
    protected FragmentScanDocBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<FragmentScanDocBinding>inflateInternal(inflater, R.layout.fragment_scan_doc, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root comes back unattached.
        return ViewDataBinding.<FragmentScanDocBinding>inflateInternal(inflater, R.layout.fragment_scan_doc, null, false, component);
    }

    public static FragmentScanDocBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanDocBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up view's binding for this layout id and casts it to this type.
        return (FragmentScanDocBinding) bind(component, view, R.layout.fragment_scan_doc);
    }
}
