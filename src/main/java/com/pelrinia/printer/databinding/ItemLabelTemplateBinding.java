/*
 * Declares the tvSpecification text view and an untyped data variable for item_label_template,
 * along with static inflate and bind factories. Each inflate overload reaches inflateInternal with
 * R.layout.item_label_template, and each bind overload wraps an existing view of that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The variable is read
 * here through getData and written by the subclass's setData.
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
 * Views and variables of the item_label_template layout; ItemLabelTemplateBindingImpl binds them.
 */
public abstract class ItemLabelTemplateBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the subclass's mapped views.
     */
    @NonNull
    public final TextView tvSpecification;

    @Bindable
    protected Object mData;

    protected ItemLabelTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSpecification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSpecification = tvSpecification;
    }

    /**
     * The subclass stores the value, sets its dirty bit and notifies BR.data listeners.
     */
    public abstract void setData(@Nullable Object data);

    /**
     * Returns the stored reference with no type check; callers cast it themselves.
     */
    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelTemplateBinding>inflateInternal(inflater, R.layout.item_label_template, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelTemplateBinding>inflateInternal(inflater, R.layout.item_label_template, null, false, component);
    }

    public static ItemLabelTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLabelTemplateBinding) bind(component, view, R.layout.item_label_template);
    }
}
