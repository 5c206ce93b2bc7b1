/*
 * Creates a binding for the item_size_full layout, either by inflating it or by wrapping a view
 * that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads hand R.layout.item_size_full to
 * ViewDataBinding's inflateInternal or bind.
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
 * Views and variables of the item_size_full layout; ItemSizeFullBindingImpl binds them.
 */
public abstract class ItemSizeFullBinding extends ViewDataBinding {
    protected ItemSizeFullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The Impl passes 0 as the local field count because it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for its layout
        // params.
        return ViewDataBinding.<ItemSizeFullBinding>inflateInternal(inflater, R.layout.item_size_full, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSizeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return ViewDataBinding.<ItemSizeFullBinding>inflateInternal(inflater, R.layout.item_size_full, null, false, component);
    }

    public static ItemSizeFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSizeFullBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from item_size_full.
        return (ItemSizeFullBinding) bind(component, view, R.layout.item_size_full);
    }
}
