/*
 * Creates a binding for the item_template layout and holds its data variable. mData is marked
 * @Bindable, so it can be observed under BR.data. Subclasses define setData, and getData returns
 * whatever was last stored. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads. Those overloads give R.layout.item_template to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_template layout; ItemTemplateBindingImpl binds them.
 */
public abstract class ItemTemplateBinding extends ViewDataBinding {
    @Bindable
    protected Object mData;

    protected ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        // Returns the last value passed to setData, or null if it was never set.
        return mData;
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned view itself.
        return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
    }

    public static ItemTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_template.
        return (ItemTemplateBinding) bind(component, view, R.layout.item_template);
    }
}
