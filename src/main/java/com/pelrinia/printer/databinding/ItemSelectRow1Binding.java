/*
 * Public side of the item_select_row1 row, which has no variables and no exposed views, only the
 * static factories. Each factory inflates or attaches R.layout.item_select_row1 through
 * ViewDataBinding, which creates ItemSelectRow1BindingImpl. The overloads without a component pass
 * DataBindingUtil's default one.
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
 * Views and variables of the item_select_row1 layout; ItemSelectRow1BindingImpl binds them.
 */
public abstract class ItemSelectRow1Binding extends ViewDataBinding {
    /**
     * The local field count is passed straight through; the subclass passes 0 because it observes
     * nothing.
     */
    protected ItemSelectRow1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row takes its layout params from root without being added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelectRow1Binding>inflateInternal(inflater, R.layout.item_select_row1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and left unattached.
        return ViewDataBinding.<ItemSelectRow1Binding>inflateInternal(inflater, R.layout.item_select_row1, null, false, component);
    }

    public static ItemSelectRow1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectRow1Binding bind(@NonNull View view, @Nullable Object component) {
        // Matches the view by its layout tag, so the view must be the root of this layout's
        // inflation.
        return (ItemSelectRow1Binding) bind(component, view, R.layout.item_select_row1);
    }
}
