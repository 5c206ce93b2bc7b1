/*
 * Declares the scan camera screen's binding type and the ways to get one: inflate a new tree from
 * fragment_scan_camera, or wrap an inflated one with bind. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which do the work through
 * ViewDataBinding.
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
 * Views and variables of the fragment_scan_camera layout; FragmentScanCameraBindingImpl binds them.
 */
public abstract class FragmentScanCameraBinding extends ViewDataBinding {
    /**
     * The layout binds no views or variables, so this only forwards to ViewDataBinding.
     */
    protected FragmentScanCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root may be null; the tree is added to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentScanCameraBinding>inflateInternal(inflater, R.layout.fragment_scan_camera, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the inflated tree comes back without a parent.
     */
    @NonNull
    @Deprecated
    public static FragmentScanCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentScanCameraBinding>inflateInternal(inflater, R.layout.fragment_scan_camera, null, false, component);
    }

    public static FragmentScanCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from fragment_scan_camera, the layout id passed
     * here.
     */
    @Deprecated
    public static FragmentScanCameraBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentScanCameraBinding) bind(component, view, R.layout.fragment_scan_camera);
    }
}
