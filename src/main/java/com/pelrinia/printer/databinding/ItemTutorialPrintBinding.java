/*
 * Base binding for the item_tutorial_print layout, which exposes no views and no variables, only
 * static ways to obtain a binding. The inflate overloads take either a parent and an attach flag
 * or neither, and bind wraps a view that is already inflated. Each short form supplies
 * DataBindingUtil's default component and delegates to the deprecated long form. The long form
 * calls ViewDataBinding with R.layout.item_tutorial_print.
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
 * Views and variables of the item_tutorial_print layout; ItemTutorialPrintBindingImpl binds them.
 */
public abstract class ItemTutorialPrintBinding extends ViewDataBinding {
    /**
     * The component, root and observable-field count go straight to ViewDataBinding; no view
     * references are kept at this level.
     */
    protected ItemTutorialPrintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTutorialPrintBinding>inflateInternal(inflater, R.layout.item_tutorial_print, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTutorialPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the caller is responsible for adding the
        // returned root to a container.
        return ViewDataBinding.<ItemTutorialPrintBinding>inflateInternal(inflater, R.layout.item_tutorial_print, null, false, component);
    }

    public static ItemTutorialPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTutorialPrintBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_tutorial_print.
        return (ItemTutorialPrintBinding) bind(component, view, R.layout.item_tutorial_print);
    }
}
