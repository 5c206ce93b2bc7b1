/*
 * Turns the activity_select_row layout into a typed binding, either by inflating a new view tree
 * or by binding a view that already exists. The shorter overloads fill in DataBindingUtil's
 * default component and forward it. As a result, each route reaches a ViewDataBinding call that is
 * keyed by R.layout.activity_select_row and returns a binding for this layout.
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
 * Views and variables of the activity_select_row layout; ActivitySelectRowBindingImpl binds them.
 */
public abstract class ActivitySelectRowBinding extends ViewDataBinding {
    /**
     * Forwards the local field count so ViewDataBinding knows how many observable fields to track.
     */
    protected ActivitySelectRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySelectRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this is equivalent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends its layout parameters to the inflated view, and attachToRoot
        // controls whether the view is added to that root.
        return ViewDataBinding.<ActivitySelectRowBinding>inflateInternal(inflater, R.layout.activity_select_row, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached view for the caller to attach.
        return ViewDataBinding.<ActivitySelectRowBinding>inflateInternal(inflater, R.layout.activity_select_row, null, false, component);
    }

    public static ActivitySelectRowBinding bind(@NonNull View view) {
        // Resolves the binding for the view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout id, and the cast only holds for a view inflated from
        // activity_select_row.
        return (ActivitySelectRowBinding) bind(component, view, R.layout.activity_select_row);
    }
}
