/*
 * Base binding type for the activity_label_template layout, which exposes no views and no
 * variables, so its only members are the constructor and the static factories. Each factory routes
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_label_template. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Views and variables of the activity_label_template layout; ActivityLabelTemplateBindingImpl binds them.
 */
public abstract class ActivityLabelTemplateBinding extends ViewDataBinding {
    /**
     * Forwards only to ViewDataBinding; _localFieldCount is the number of observable fields the
     * subclass watches.
     */
    protected ActivityLabelTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLabelTemplateBinding>inflateInternal(inflater, R.layout.activity_label_template, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot set to false, so the caller is responsible for
        // adding getRoot() to a container.
        return ViewDataBinding.<ActivityLabelTemplateBinding>inflateInternal(inflater, R.layout.activity_label_template, null, false, component);
    }

    public static ActivityLabelTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLabelTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from activity_label_template and narrows the result
        // to this type.
        return (ActivityLabelTemplateBinding) bind(component, view, R.layout.activity_label_template);
    }
}
