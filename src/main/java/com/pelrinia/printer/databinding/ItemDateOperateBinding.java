/*
 * Declares the date operation row's binding: one text view and a data variable typed as Object.
 * The implementing class supplies setData, and getData returns the stored value or null. The
 * inflate and bind factories pass item_date_operate to the library, which builds the matching
 * implementation.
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
 * Views and variables of the item_date_operate layout; ItemDateOperateBindingImpl binds them.
 */
public abstract class ItemDateOperateBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDateOperate;

    /**
     * Typed as Object, so any value is accepted when set; the implementation decides how to read
     * it.
     */
    @Bindable
    protected Object mData;

    protected ItemDateOperateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDateOperate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDateOperate = tvDateOperate;
    }

    /**
     * The implementing class stores data in mData and schedules a rebind instead of writing views
     * at once.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_date_operate; if attachToRoot is true, the row is added to root.
        return ViewDataBinding.<ItemDateOperateBinding>inflateInternal(inflater, R.layout.item_date_operate, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDateOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the row with no parent, so its root has no layout params until it is added to a
        // container.
        return ViewDataBinding.<ItemDateOperateBinding>inflateInternal(inflater, R.layout.item_date_operate, null, false, component);
    }

    public static ItemDateOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDateOperateBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast assumes it was inflated from item_date_operate.
        return (ItemDateOperateBinding) bind(component, view, R.layout.item_date_operate);
    }
}
