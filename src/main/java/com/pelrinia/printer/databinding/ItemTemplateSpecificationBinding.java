/*
 * Creates a binding for the item_template_specification layout, which exposes no views or
 * variables of its own. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the deprecated form. That form passes
 * R.layout.item_template_specification to ViewDataBinding's inflateInternal, or to bind for a view
 * that is already inflated.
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
 * Views and variables of the item_template_specification layout; ItemTemplateSpecificationBindingImpl binds them.
 */
public abstract class ItemTemplateSpecificationBinding extends ViewDataBinding {
    protected ItemTemplateSpecificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The Impl passes 0 as the local field count, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view joins root; with false, root only provides layout
        // params.
        return ViewDataBinding.<ItemTemplateSpecificationBinding>inflateInternal(inflater, R.layout.item_template_specification, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller decides where the returned view is added.
        return ViewDataBinding.<ItemTemplateSpecificationBinding>inflateInternal(inflater, R.layout.item_template_specification, null, false, component);
    }

    public static ItemTemplateSpecificationBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTemplateSpecificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_template_specification.
        return (ItemTemplateSpecificationBinding) bind(component, view, R.layout.item_template_specification);
    }
}
