/*
 * Public side of the item_shutdown row: it exposes ivSelect, holds the bindable data variable and
 * offers the static factories. Each factory inflates or attaches R.layout.item_shutdown through
 * ViewDataBinding, and the library builds the matching concrete binding from the root tag. setData
 * is abstract here, so that concrete binding supplies it.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_shutdown layout; ItemShutdownBindingImpl binds them.
 */
public abstract class ItemShutdownBinding extends ViewDataBinding {
    /**
     * Filled once from the constructor argument and non-null for the binding's lifetime.
     */
    @NonNull
    public final ImageView ivSelect;

    /**
     * getData returns this field as is; it is null until something stores a value.
     */
    @Bindable
    protected Object mData;

    protected ItemShutdownBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
    }

    /**
     * Left to the concrete binding, which receives the value for this row.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShutdownBinding>inflateInternal(inflater, R.layout.item_shutdown, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShutdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is returned unattached and without parent layout params.
        return ViewDataBinding.<ItemShutdownBinding>inflateInternal(inflater, R.layout.item_shutdown, null, false, component);
    }

    public static ItemShutdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShutdownBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_shutdown inflation, which the library matches by
        // its layout tag.
        return (ItemShutdownBinding) bind(component, view, R.layout.item_shutdown);
    }
}
