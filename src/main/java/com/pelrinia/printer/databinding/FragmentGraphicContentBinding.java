/*
 * Entry points and the single variable, vm, of the fragment_graphic_content layout. The inflate
 * and bind overloads all end in ViewDataBinding with R.layout.fragment_graphic_content, and they
 * add the default binding component where none is passed. vm is typed Object. setVm is implemented
 * by the subclass, and getVm only returns the stored field.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the fragment_graphic_content layout; FragmentGraphicContentBindingImpl binds them.
 */
public abstract class FragmentGraphicContentBinding extends ViewDataBinding {
    /**
     * Holds whatever setVm was last given; nothing in the Impl reads it.
     */
    @Bindable
    protected Object mVm;

    protected FragmentGraphicContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Marks the binding dirty as well as storing the value, which a direct write to mVm would not
     * do.
     */
    public abstract void setVm(@Nullable Object vm);

    @Nullable
    public Object getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The overloads without a component pass the default one into this form.
        return ViewDataBinding.<FragmentGraphicContentBinding>inflateInternal(inflater, R.layout.fragment_graphic_content, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGraphicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the root and give it layout params.
        return ViewDataBinding.<FragmentGraphicContentBinding>inflateInternal(inflater, R.layout.fragment_graphic_content, null, false, component);
    }

    public static FragmentGraphicContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGraphicContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_graphic_content layout.
        return (FragmentGraphicContentBinding) bind(component, view, R.layout.fragment_graphic_content);
    }
}
