/*
 * Offers inflate and bind entry points for the fragment_scan_img_edit layout, which exposes no
 * views or variables through this class. Each public overload without a component supplies
 * DataBindingUtil's default one. It then delegates to a deprecated overload that passes
 * R.layout.fragment_scan_img_edit to ViewDataBinding.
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
 * Views and variables of the fragment_scan_img_edit layout; FragmentScanImgEditBindingImpl binds them.
 */
public abstract class FragmentScanImgEditBinding extends ViewDataBinding {
    /**
     * Passes its arguments to ViewDataBinding and keeps no state of its own.
     */
    protected FragmentScanImgEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwarding with the default component lets callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentScanImgEditBinding>inflateInternal(inflater, R.layout.fragment_scan_img_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanImgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the inflated root stands alone.
        return ViewDataBinding.<FragmentScanImgEditBinding>inflateInternal(inflater, R.layout.fragment_scan_img_edit, null, false, component);
    }

    public static FragmentScanImgEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanImgEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns view's binding for this layout id, cast to this type.
        return (FragmentScanImgEditBinding) bind(component, view, R.layout.fragment_scan_img_edit);
    }
}
