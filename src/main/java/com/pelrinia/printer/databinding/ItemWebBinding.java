/*
 * Base binding for the item_web layout that exposes the icon and name views plus a bindable data
 * slot, and offers the static inflate and bind factories. The short factory forms supply
 * DataBindingUtil's default component and delegate to the long forms. The long forms pass
 * R.layout.item_web to ViewDataBinding and cast the binding it returns. The subclass writes mData
 * through setData, and getData only reads it back.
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
 * Views and variables of the item_web layout; ItemWebBindingImpl binds them.
 */
public abstract class ItemWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivWeb;

    @NonNull
    public final TextView tvWeb;

    /**
     * Bindable, so notifyPropertyChanged(BR.data) from the subclass reaches property callbacks;
     * the value starts as null.
     */
    @Bindable
    protected Object mData;

    /**
     * The views are stored as handed in by the subclass, already cast from the mapped array.
     */
    protected ItemWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWeb, TextView tvWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeb = ivWeb;
        this.tvWeb = tvWeb;
    }

    /**
     * The concrete version also marks the binding dirty and requests a rebind, which refreshes the
     * name text.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWebBinding>inflateInternal(inflater, R.layout.item_web, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller places the returned root.
        return ViewDataBinding.<ItemWebBinding>inflateInternal(inflater, R.layout.item_web, null, false, component);
    }

    public static ItemWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_web.
        return (ItemWebBinding) bind(component, view, R.layout.item_web);
    }
}
