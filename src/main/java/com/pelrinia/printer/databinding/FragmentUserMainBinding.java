/*
 * Entry points for building the user main screen's data binding, either by inflating
 * R.layout.fragment_user_main or by wrapping a view that is already inflated. The data binding
 * library picks the concrete implementation for that layout id. No views or variables are declared
 * here beyond the root.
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
 * Views and variables of the fragment_user_main layout; FragmentUserMainBindingImpl binds them.
 */
public abstract class FragmentUserMainBinding extends ViewDataBinding {
    protected FragmentUserMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The forms without a component pass DataBindingUtil's default component, so the
        // deprecated overloads do the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserMainBinding>inflateInternal(inflater, R.layout.fragment_user_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container's layout params are
        // applied; the caller adds the root to a container itself.
        return ViewDataBinding.<FragmentUserMainBinding>inflateInternal(inflater, R.layout.fragment_user_main, null, false, component);
    }

    public static FragmentUserMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tied to view for this layout id; the cast assumes the view was
        // inflated from fragment_user_main.
        return (FragmentUserMainBinding) bind(component, view, R.layout.fragment_user_main);
    }
}
