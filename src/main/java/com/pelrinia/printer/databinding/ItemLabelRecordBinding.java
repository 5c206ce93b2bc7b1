/*
 * Supplies the binding type for item_label_record, which has neither view fields nor variables;
 * callers reach only the root through getRoot(). Inflate overloads pass R.layout.item_label_record
 * to inflateInternal, and bind overloads wrap a view that already holds that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Views and variables of the item_label_record layout; ItemLabelRecordBindingImpl binds them.
 */
public abstract class ItemLabelRecordBinding extends ViewDataBinding {
    /**
     * The local field count goes straight to the base class; the subclass passes 0 because nothing
     * is observed.
     */
    protected ItemLabelRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLabelRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflate path ends in the same
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelRecordBinding>inflateInternal(inflater, R.layout.item_label_record, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root is not attached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static ItemLabelRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelRecordBinding>inflateInternal(inflater, R.layout.item_label_record, null, false, component);
    }

    public static ItemLabelRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLabelRecordBinding) bind(component, view, R.layout.item_label_record);
    }
}
