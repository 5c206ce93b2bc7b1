/*
 * Gives typed access to the item_excel_column layout: the ivSelect ImageView and one untyped data
 * value. Each inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.item_excel_column. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The binding class that the data binding library maps to
 * that layout does the view lookup and rebinding, while this class only declares the shape.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_excel_column layout; ItemExcelColumnBindingImpl binds them.
 */
public abstract class ItemExcelColumnBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;

    /**
     * Last value given to setData, read back unchanged by getData; null until setData is first
     * called.
     */
    @Bindable
    protected Object mData;

    protected ItemExcelColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters, and the new view is not
     * added to it.
     */
    @NonNull
    public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelColumnBinding>inflateInternal(inflater, R.layout.item_excel_column, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExcelColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelColumnBinding>inflateInternal(inflater, R.layout.item_excel_column, null, false, component);
    }

    public static ItemExcelColumnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for view against R.layout.item_excel_column and casts it to
     * this type.
     */
    @Deprecated
    public static ItemExcelColumnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemExcelColumnBinding) bind(component, view, R.layout.item_excel_column);
    }
}
