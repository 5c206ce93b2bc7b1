/*
 * Declares the public view handles for the item_label_line layout and the static entry points that
 * build a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_label_line, and each bind overload hands an existing view to the base bind with
 * the same layout id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds both views and supplies them
 * through the constructor.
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
import com.pelrinia.printer.label.view.CustomLineView;

/**
 * Views and variables of the item_label_line layout; ItemLabelLineBindingImpl binds them.
 */
public abstract class ItemLabelLineBinding extends ViewDataBinding {
    @NonNull
    public final CustomLineView customLineView;

    @NonNull
    public final View viewShape;

    /**
     * Views arrive already found by the subclass and are stored in final fields, so the handles
     * stay fixed for the life of the binding.
     */
    protected ItemLabelLineBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomLineView customLineView, View viewShape) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customLineView = customLineView;
        this.viewShape = viewShape;
    }

    @NonNull
    public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelLineBinding>inflateInternal(inflater, R.layout.item_label_line, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelLineBinding>inflateInternal(inflater, R.layout.item_label_line, null, false, component);
    }

    public static ItemLabelLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLabelLineBinding) bind(component, view, R.layout.item_label_line);
    }
}
