/*
 * Public side of the item_scan_select_group row: it exposes ivSelect and tvGroupName, holds the
 * bindable data variable and provides the static factories. The factories inflate or attach
 * R.layout.item_scan_select_group through ViewDataBinding, which builds
 * ItemScanSelectGroupBindingImpl from the root tag. The subclass stores data but writes nothing to
 * either view, so callers fill ivSelect and tvGroupName directly.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_scan_select_group layout; ItemScanSelectGroupBindingImpl binds them.
 */
public abstract class ItemScanSelectGroupBinding extends ViewDataBinding {
    /**
     * Slot 1 of the mapped views, set once in the constructor.
     */
    @NonNull
    public final ImageView ivSelect;

    /**
     * Slot 2 of the mapped views, set once in the constructor.
     */
    @NonNull
    public final TextView tvGroupName;

    /**
     * Stored by setData and returned unchanged by getData; no expression in the subclass reads it.
     */
    @Bindable
    protected Object mData;

    protected ItemScanSelectGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, TextView tvGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.tvGroupName = tvGroupName;
    }

    /**
     * Marks the binding dirty and notifies BR.data observers, but the views stay unchanged.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row takes its layout params from root without being added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemScanSelectGroupBinding>inflateInternal(inflater, R.layout.item_scan_select_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row comes back unattached.
        return ViewDataBinding.<ItemScanSelectGroupBinding>inflateInternal(inflater, R.layout.item_scan_select_group, null, false, component);
    }

    public static ItemScanSelectGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScanSelectGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must carry this layout's root tag for the library to match it.
        return (ItemScanSelectGroupBinding) bind(component, view, R.layout.item_scan_select_group);
    }
}
