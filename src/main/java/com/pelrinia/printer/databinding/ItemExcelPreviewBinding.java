/*
 * Declares the item_excel_preview layout's tvName TextView and an untyped data variable kept in
 * mData. Every inflate and bind overload forwards to ViewDataBinding with
 * R.layout.item_excel_preview. DataBindingUtil.getDefaultComponent() is used when the caller gives
 * no component, so the concrete binding for that layout does the mapping.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_excel_preview layout; ItemExcelPreviewBindingImpl binds them.
 */
public abstract class ItemExcelPreviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @Bindable
    protected Object mData;

    protected ItemExcelPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Implementations assign mData, flag it dirty, notify observers of BR.data and request a
     * rebind.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the returned view stays
     * detached.
     */
    @NonNull
    public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelPreviewBinding>inflateInternal(inflater, R.layout.item_excel_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExcelPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelPreviewBinding>inflateInternal(inflater, R.layout.item_excel_preview, null, false, component);
    }

    public static ItemExcelPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for view against R.layout.item_excel_preview and casts it to
     * this type.
     */
    @Deprecated
    public static ItemExcelPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemExcelPreviewBinding) bind(component, view, R.layout.item_excel_preview);
    }
}
