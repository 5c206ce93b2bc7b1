/*
 * Exposes the icon and name views of item_label_operate, one untyped data variable, and the static
 * factories that inflate or bind that layout. Inflate overloads end in inflateInternal with
 * R.layout.item_label_operate, and bind overloads pass an existing view to the base bind with the
 * same id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The variable
 * is read through getData here and written through setData in the subclass.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_label_operate layout; ItemLabelOperateBindingImpl binds them.
 */
public abstract class ItemLabelOperateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLabelOperate;

    @NonNull
    public final TextView tvName;

    /**
     * Holds whatever setData last received; it starts null, so getData returns null until a value
     * is set.
     */
    @Bindable
    protected Object mData;

    protected ItemLabelOperateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLabelOperate, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLabelOperate = ivLabelOperate;
        this.tvName = tvName;
    }

    /**
     * Left abstract so the subclass can mark the binding dirty and notify observers whenever the
     * value changes.
     */
    public abstract void setData(@Nullable Object data);

    /**
     * Returns the stored reference as given, with no type check.
     */
    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelOperateBinding>inflateInternal(inflater, R.layout.item_label_operate, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // Unattached inflate: the caller adds the returned root to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelOperateBinding>inflateInternal(inflater, R.layout.item_label_operate, null, false, component);
    }

    public static ItemLabelOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelOperateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLabelOperateBinding) bind(component, view, R.layout.item_label_operate);
    }
}
