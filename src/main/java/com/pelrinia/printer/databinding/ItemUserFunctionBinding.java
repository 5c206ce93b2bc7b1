/*
 * Base binding for the item_user_function layout that exposes the content TextView and a bindable
 * data slot, and supplies the static entry points. The inflate and bind forms without a component
 * reuse DataBindingUtil's default and forward to the component-taking forms. Those forms hand
 * R.layout.item_user_function to ViewDataBinding and cast the binding it returns. The concrete
 * class fills mData through setData and keeps its own handles to the other row views.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_user_function layout; ItemUserFunctionBindingImpl binds them.
 */
public abstract class ItemUserFunctionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUserFunctionContent;

    /**
     * Bindable so that changes announced as BR.data reach registered callbacks; the value is null
     * until setData is called.
     */
    @Bindable
    protected Object mData;

    protected ItemUserFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvUserFunctionContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUserFunctionContent = tvUserFunctionContent;
    }

    /**
     * The implementation stores the value, flags it dirty and requests a rebind, which is how the
     * row's text and icon get refreshed.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag pass to ViewDataBinding unchanged.
        return ViewDataBinding.<ItemUserFunctionBinding>inflateInternal(inflater, R.layout.item_user_function, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUserFunctionBinding>inflateInternal(inflater, R.layout.item_user_function, null, false, component);
    }

    public static ItemUserFunctionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is a root inflated from item_user_function.
        return (ItemUserFunctionBinding) bind(component, view, R.layout.item_user_function);
    }
}
