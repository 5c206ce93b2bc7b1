/*
 * Creates or attaches a binding for the fragment_label_template layout. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions,
 * which call ViewDataBinding's inflateInternal or bind with R.layout.fragment_label_template. No
 * views or variables are declared here.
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
 * Views and variables of the fragment_label_template layout; FragmentLabelTemplateBindingImpl binds them.
 */
public abstract class FragmentLabelTemplateBinding extends ViewDataBinding {
    /**
     * Passes the subclass's observed-field count unchanged to ViewDataBinding.
     */
    protected FragmentLabelTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentLabelTemplateBinding>inflateInternal(inflater, R.layout.fragment_label_template, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return ViewDataBinding.<FragmentLabelTemplateBinding>inflateInternal(inflater, R.layout.fragment_label_template, null, false, component);
    }

    public static FragmentLabelTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLabelTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The library binds the view against the given layout id, and the result is cast to this
        // type.
        return (FragmentLabelTemplateBinding) bind(component, view, R.layout.fragment_label_template);
    }
}
