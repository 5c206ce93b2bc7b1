/*
 * Offers the item_excel_file layout as a binding with no child views and no variables; only the
 * root view, reached through getRoot(), is available. Its inflate and bind overloads all route to
 * ViewDataBinding with R.layout.item_excel_file. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Views and variables of the item_excel_file layout; ItemExcelFileBindingImpl binds them.
 */
public abstract class ItemExcelFileBinding extends ViewDataBinding {
    /**
     * The concrete binding passes 0 as _localFieldCount since nothing observable is watched.
     */
    protected ItemExcelFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelFileBinding>inflateInternal(inflater, R.layout.item_excel_file, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns an unattached root, because no parent is used and attachToRoot is false.
     */
    @NonNull
    @Deprecated
    public static ItemExcelFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemExcelFileBinding>inflateInternal(inflater, R.layout.item_excel_file, null, false, component);
    }

    public static ItemExcelFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is typed as Object here and forwarded unchanged to ViewDataBinding.bind together
     * with this layout's id.
     */
    @Deprecated
    public static ItemExcelFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemExcelFileBinding) bind(component, view, R.layout.item_excel_file);
    }
}
