/*
 * Exposes the item_filters layout's ivTemplate ImageView and tvTemplate TextView, together with a
 * FiltersItem data variable. Its inflate and bind overloads pass R.layout.item_filters to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given. A
 * subclass supplies setData and the actual view mapping.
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
import com.pelrinia.printer.print.bean.FiltersItem;

/**
 * Views and variables of the item_filters layout; ItemFiltersBindingImpl binds them.
 */
public abstract class ItemFiltersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTemplate;

    @NonNull
    public final TextView tvTemplate;

    /**
     * Typed as FiltersItem, so only that type can be stored. getData returns it unchanged, and it
     * is null before any setData.
     */
    @Bindable
    protected FiltersItem mData;

    /**
     * The subclass passes the mapped ImageView and TextView in that order.
     */
    protected ItemFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTemplate, TextView tvTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTemplate = ivTemplate;
        this.tvTemplate = tvTemplate;
    }

    /**
     * A subclass stores the item, marks it dirty and asks for a rebind.
     */
    public abstract void setData(@Nullable FiltersItem data);

    @Nullable
    public FiltersItem getData() {
        return mData;
    }

    /**
     * attachToRoot false makes root a source of layout parameters only.
     */
    @NonNull
    public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFiltersBinding>inflateInternal(inflater, R.layout.item_filters, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFiltersBinding>inflateInternal(inflater, R.layout.item_filters, null, false, component);
    }

    public static ItemFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is an Object and is forwarded as is, and the result is cast to ItemFiltersBinding.
     */
    @Deprecated
    public static ItemFiltersBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFiltersBinding) bind(component, view, R.layout.item_filters);
    }
}
