/*
 * Gives typed entry points for binding the activity_template layout, either by inflating it or by
 * binding an existing view. Overloads without a component argument supply DataBindingUtil's
 * default component and pass it on. All paths reach a ViewDataBinding call keyed by
 * R.layout.activity_template, which returns the binding subclass for this layout.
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
 * Views and variables of the activity_template layout; ActivityTemplateBindingImpl binds them.
 */
public abstract class ActivityTemplateBinding extends ViewDataBinding {
    /**
     * The local field count is handed to ViewDataBinding, which tracks that many observable
     * fields.
     */
    protected ActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the result equals the four-argument call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root provides layout parameters, and attachToRoot decides whether the view is
        // added to that root.
        return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view comes back unattached.
        return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, null, false, component);
    }

    public static ActivityTemplateBinding bind(@NonNull View view) {
        // Looks up the binding for the view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // bind searches by activity_template, and the cast depends on the view having been
        // inflated from that layout.
        return (ActivityTemplateBinding) bind(component, view, R.layout.activity_template);
    }
}
