/*
 * Gives item_label_record2 a binding type with no view fields and no variables, so only the root
 * view is reachable. The inflate overloads build the layout through inflateInternal with
 * R.layout.item_label_record2. The bind overloads attach to a view already inflated from that
 * layout. The forms without a component pass DataBindingUtil.getDefaultComponent().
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
 * Views and variables of the item_label_record2 layout; ItemLabelRecord2BindingImpl binds them.
 */
public abstract class ItemLabelRecord2Binding extends ViewDataBinding {
    /**
     * Takes no view arguments because the subclass maps nothing beyond the root.
     */
    protected ItemLabelRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelRecord2Binding>inflateInternal(inflater, R.layout.item_label_record2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelRecord2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelRecord2Binding>inflateInternal(inflater, R.layout.item_label_record2, null, false, component);
    }

    public static ItemLabelRecord2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base result to this type, so the view passed in should be the root of
     * item_label_record2.
     */
    @Deprecated
    public static ItemLabelRecord2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLabelRecord2Binding) bind(component, view, R.layout.item_label_record2);
    }
}
