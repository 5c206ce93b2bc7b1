/*
 * Exposes the single ivShape image view of item_label_shape and the static ways to create a
 * binding for that layout. Inflate overloads end in inflateInternal with
 * R.layout.item_label_shape, and bind overloads wrap a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). No variables are declared, so
 * callers set the image directly through ivShape.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_label_shape layout; ItemLabelShapeBindingImpl binds them.
 */
public abstract class ItemLabelShapeBinding extends ViewDataBinding {
    /**
     * Non-null handle that the subclass fills from slot 1 of its mapped views.
     */
    @NonNull
    public final ImageView ivShape;

    /**
     * Receives the image view already found by the subclass; the field is final, so the handle is
     * fixed for the life of the binding.
     */
    protected ItemLabelShapeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivShape) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShape = ivShape;
    }

    @NonNull
    public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelShapeBinding>inflateInternal(inflater, R.layout.item_label_shape, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelShapeBinding>inflateInternal(inflater, R.layout.item_label_shape, null, false, component);
    }

    public static ItemLabelShapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelShapeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLabelShapeBinding) bind(component, view, R.layout.item_label_shape);
    }
}
