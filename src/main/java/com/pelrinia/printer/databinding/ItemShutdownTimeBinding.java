/*
 * Creates a binding for the item_shutdown_time layout, either by inflating the layout or by
 * wrapping a view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil's default component. It then forwards to the deprecated overload that takes one.
 * That overload passes R.layout.item_shutdown_time to ViewDataBinding's inflateInternal or bind.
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
 * Views and variables of the item_shutdown_time layout; ItemShutdownTimeBindingImpl binds them.
 */
public abstract class ItemShutdownTimeBinding extends ViewDataBinding {
    protected ItemShutdownTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<ItemShutdownTimeBinding>inflateInternal(inflater, R.layout.item_shutdown_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout attributes get no parent layout params
        // until the caller adds the view somewhere.
        return ViewDataBinding.<ItemShutdownTimeBinding>inflateInternal(inflater, R.layout.item_shutdown_time, null, false, component);
    }

    public static ItemShutdownTimeBinding bind(@NonNull View view) {
        // Attaches to an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShutdownTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_shutdown_time.
        return (ItemShutdownTimeBinding) bind(component, view, R.layout.item_shutdown_time);
    }
}
