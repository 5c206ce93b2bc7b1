/*
 * Provides typed entry points that yield a binding for the activity_setting layout, either through
 * inflation or by binding an existing view. Each overload that takes no component obtains
 * DataBindingUtil's default one and passes it along. Every route finishes in a ViewDataBinding
 * call keyed by R.layout.activity_setting, which hands back this layout's binding subclass.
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
 * Views and variables of the activity_setting layout; ActivitySettingBindingImpl binds them.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * The local field count passes straight to ViewDataBinding, which uses it to track observable
     * fields.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, giving the same result as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null its layout parameters apply to the new view, and attachToRoot
        // decides whether the view is added to it.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the view detached for the caller.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Finds the binding for the view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // bind keys the lookup on activity_setting, and the cast assumes the view was inflated
        // from that layout.
        return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
