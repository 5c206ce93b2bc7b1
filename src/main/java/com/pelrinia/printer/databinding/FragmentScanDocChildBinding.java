/*
 * Supplies inflate and bind entry points for the fragment_scan_doc_child layout, which carries no
 * view fields or variables. The overloads without a component hand DataBindingUtil's default
 * component to their deprecated counterparts. Those counterparts pass
 * R.layout.fragment_scan_doc_child to ViewDataBinding.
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
 * Views and variables of the fragment_scan_doc_child layout; FragmentScanDocChildBindingImpl binds them.
 */
public abstract class FragmentScanDocChildBinding extends ViewDataBinding {
    /**
     * Hands its arguments to ViewDataBinding; there are no view fields to assign.
     */
    protected FragmentScanDocChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns the binding.
        return ViewDataBinding.<FragmentScanDocChildBinding>inflateInternal(inflater, R.layout.fragment_scan_doc_child, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanDocChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned root is not attached to anything.
        return ViewDataBinding.<FragmentScanDocChildBinding>inflateInternal(inflater, R.layout.fragment_scan_doc_child, null, false, component);
    }

    public static FragmentScanDocChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanDocChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding of view for this layout id and casts it to this type.
        return (FragmentScanDocChildBinding) bind(component, view, R.layout.fragment_scan_doc_child);
    }
}
