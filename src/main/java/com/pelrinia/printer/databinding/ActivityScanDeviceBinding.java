/*
 * Binding for the scan-device layout, exposing its root ConstraintLayout and a
 * FragmentContainerView, with no bindable variables. Every inflate and bind overload substitutes
 * DataBindingUtil's default component when none is passed, and each then creates the binding for
 * R.layout.activity_scan_device.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrinia.printer.R;

public abstract class ActivityScanDeviceBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final ConstraintLayout main;

    /**
     * The subclass supplies both views already cast; _localFieldCount goes to the superclass as
     * the count of observed fields.
     */
    public ActivityScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FragmentContainerView fragmentContainerView, ConstraintLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerView = fragmentContainerView;
        this.main = main;
    }

    @NonNull
    public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                    @Nullable Object component) {
        // Inflates the layout and builds its binding in one call; component may be null.
        return ViewDataBinding.<ActivityScanDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_device, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Same as the overload above with a null parent and attach set to false.
        return ViewDataBinding.<ActivityScanDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_device, null, false, component);
    }

    public static ActivityScanDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the lookup for R.layout.activity_scan_device
        // returns.
        return (ActivityScanDeviceBinding)bind(component, view, R.layout.activity_scan_device);
    }
}
