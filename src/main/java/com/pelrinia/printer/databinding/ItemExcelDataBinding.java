/*
 * Declares the item_excel_data layout's two child views, ivBit and viewShape. It has no variables,
 * so callers only reach views through it. The inflate and bind overloads all pass
 * R.layout.item_excel_data to ViewDataBinding, and those lacking a component fall back to
 * DataBindingUtil.getDefaultComponent(). The binding class mapped to the layout builds the
 * instance.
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
 * Views and variables of the item_excel_data layout; ItemExcelDataBindingImpl binds them.
 */
public abstract class ItemExcelDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBit;

    @NonNull
    public final View viewShape;

    /**
     * Both views come from the mapped binding array in the concrete constructor, ivBit at index 1
     * and viewShape at index 2.
     */
    protected ItemExcelDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBit, View viewShape) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBit = ivBit;
        this.viewShape = viewShape;
    }

    /**
     * Passing attachToRoot true adds the inflated view to root as well as using its layout
     * parameters.
     */
    @NonNull
    public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelDataBinding>inflateInternal(inflater, R.layout.item_excel_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExcelDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelDataBinding>inflateInternal(inflater, R.layout.item_excel_data, null, false, component);
    }

    public static ItemExcelDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for the given root view, cast to this type.
     */
    @Deprecated
    public static ItemExcelDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemExcelDataBinding) bind(component, view, R.layout.item_excel_data);
    }
}
