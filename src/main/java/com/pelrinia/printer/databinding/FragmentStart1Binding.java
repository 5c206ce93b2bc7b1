/*
 * Entry points that produce a FragmentStart1Binding for the fragment_start1 layout. The inflate
 * overloads build a new view tree with DataBindingUtil's default component unless one is given.
 * Overloads without a root inflate parentless and never attach. bind wraps a view already inflated
 * from this layout and casts the result of the base bind to this type.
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
 * Views and variables of the fragment_start1 layout; FragmentStart1BindingImpl binds them.
 */
public abstract class FragmentStart1Binding extends ViewDataBinding {
    protected FragmentStart1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the deprecated four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the new view to root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentStart1Binding>inflateInternal(inflater, R.layout.fragment_start1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, no parent layout parameters apply and the caller must add
        // the view.
        return ViewDataBinding.<FragmentStart1Binding>inflateInternal(inflater, R.layout.fragment_start1, null, false, component);
    }

    public static FragmentStart1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStart1Binding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.fragment_start1 lets the base bind choose the matching binding class.
        return (FragmentStart1Binding) bind(component, view, R.layout.fragment_start1);
    }
}
