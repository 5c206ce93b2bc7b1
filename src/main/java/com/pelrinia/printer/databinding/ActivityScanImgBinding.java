/*
 * Gives typed ways to get a binding for the activity_scan_img layout, either by inflating it or by
 * attaching to a view that is already inflated. The overloads with no component argument fetch
 * DataBindingUtil's default component and pass it on. Every path therefore ends in a
 * ViewDataBinding call keyed by R.layout.activity_scan_img, which returns an instance of the
 * subclass that binds this layout.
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
 * Views and variables of the activity_scan_img layout; ActivityScanImgBindingImpl binds them.
 */
public abstract class ActivityScanImgBinding extends ViewDataBinding {
    /**
     * The local field count goes unchanged to ViewDataBinding, which sizes its tracking of
     * observable fields by it.
     */
    protected ActivityScanImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the result is the same as calling the four-argument
        // form yourself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null the inflater can use its layout parameters, and attachToRoot
        // decides whether the view is added to it.
        return ViewDataBinding.<ActivityScanImgBinding>inflateInternal(inflater, R.layout.activity_scan_img, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached for
        // the caller to place.
        return ViewDataBinding.<ActivityScanImgBinding>inflateInternal(inflater, R.layout.activity_scan_img, null, false, component);
    }

    public static ActivityScanImgBinding bind(@NonNull View view) {
        // Looks up the existing binding with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanImgBinding bind(@NonNull View view, @Nullable Object component) {
        // bind matches the view against this layout id, and the cast relies on the view having
        // come from activity_scan_img.
        return (ActivityScanImgBinding) bind(component, view, R.layout.activity_scan_img);
    }
}
