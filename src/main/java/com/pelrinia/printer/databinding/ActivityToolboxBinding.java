/*
 * Provides typed entry points for a binding of the activity_toolbox layout, either by inflating it
 * or by binding an existing view. The overloads with no component argument pick up
 * DataBindingUtil's default component and pass it through. Every path ends in a ViewDataBinding
 * call keyed by R.layout.activity_toolbox, which returns this layout's binding subclass.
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
 * Views and variables of the activity_toolbox layout; ActivityToolboxBindingImpl binds them.
 */
public abstract class ActivityToolboxBinding extends ViewDataBinding {
    /**
     * Hands the local field count to ViewDataBinding, which tracks that many observable fields.
     */
    protected ActivityToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, with the same result as calling the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the view its layout parameters, and attachToRoot controls whether
        // the view is added to that root.
        return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater, R.layout.activity_toolbox, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the caller gets a detached view.
        return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater, R.layout.activity_toolbox, null, false, component);
    }

    public static ActivityToolboxBinding bind(@NonNull View view) {
        // Looks up the view's binding with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityToolboxBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up by activity_toolbox, and the cast holds only for a view inflated from that
        // layout.
        return (ActivityToolboxBinding) bind(component, view, R.layout.activity_toolbox);
    }
}
