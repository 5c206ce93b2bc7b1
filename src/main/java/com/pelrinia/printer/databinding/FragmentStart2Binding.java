/*
 * Entry points that give a FragmentStart2Binding for the fragment_start2 layout. The inflate
 * overloads create a new view tree with DataBindingUtil's default component unless one is
 * supplied. Overloads without a root inflate with no parent and do not attach. bind wraps a view
 * already built from this layout and casts the base bind's result to this type.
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
 * Views and variables of the fragment_start2 layout; FragmentStart2BindingImpl binds them.
 */
public abstract class FragmentStart2Binding extends ViewDataBinding {
    protected FragmentStart2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and hands off to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal attaches to root only if attachToRoot is true; otherwise root provides
        // only layout parameters.
        return ViewDataBinding.<FragmentStart2Binding>inflateInternal(inflater, R.layout.fragment_start2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means no parent layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<FragmentStart2Binding>inflateInternal(inflater, R.layout.fragment_start2, null, false, component);
    }

    public static FragmentStart2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStart2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding class the base bind creates for the view.
        return (FragmentStart2Binding) bind(component, view, R.layout.fragment_start2);
    }
}
