/*
 * Declares the public side of the item_scan_group row binding: the tvGroupName view and the static
 * factories that inflate the layout or attach a binding to it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_scan_group. The data binding library
 * then picks ItemScanGroupBindingImpl from the root tag. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_scan_group layout; ItemScanGroupBindingImpl binds them.
 */
public abstract class ItemScanGroupBinding extends ViewDataBinding {
    /**
     * Filled once by the subclass constructor from slot 1 of the mapped views, so it is non-null
     * for the binding's lifetime.
     */
    @NonNull
    public final TextView tvGroupName;

    protected ItemScanGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGroupName = tvGroupName;
    }

    @NonNull
    public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row takes its layout params from root but is not added to
        // it, which is what a list adapter needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemScanGroupBinding>inflateInternal(inflater, R.layout.item_scan_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row has no layout params until a container adds it.
        return ViewDataBinding.<ItemScanGroupBinding>inflateInternal(inflater, R.layout.item_scan_group, null, false, component);
    }

    public static ItemScanGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScanGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_scan_group layout; the library matches it
        // by its layout tag.
        return (ItemScanGroupBinding) bind(component, view, R.layout.item_scan_group);
    }
}
