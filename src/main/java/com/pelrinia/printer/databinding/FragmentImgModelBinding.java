/*
 * Creates or attaches a binding for the fragment_img_model layout through ViewDataBinding's
 * inflateInternal and bind helpers. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component,
 * so each path ends in one of two library calls keyed by R.layout.fragment_img_model.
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
 * Views and variables of the fragment_img_model layout; FragmentImgModelBindingImpl binds them.
 */
public abstract class FragmentImgModelBinding extends ViewDataBinding {
    /**
     * Subclasses pass their count of observed fields; the class has no views or variables of its
     * own to store.
     */
    protected FragmentImgModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentImgModelBinding>inflateInternal(inflater, R.layout.fragment_img_model, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImgModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent is given and attachToRoot is false, so the caller must add
        // the returned root view to a hierarchy itself.
        return ViewDataBinding.<FragmentImgModelBinding>inflateInternal(inflater, R.layout.fragment_img_model, null, false, component);
    }

    public static FragmentImgModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImgModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which layout the view belongs to; the returned binding
        // is then cast to this type.
        return (FragmentImgModelBinding) bind(component, view, R.layout.fragment_img_model);
    }
}
