/*
 * Base binding type for the activity_little_text layout. It declares no view fields and no
 * variables, only a constructor and the static factories. Each factory calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_little_text. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Views and variables of the activity_little_text layout; ActivityLittleTextBindingImpl binds them.
 */
public abstract class ActivityLittleTextBinding extends ViewDataBinding {
    /**
     * Passes everything straight to ViewDataBinding; _localFieldCount counts the observable fields
     * the subclass watches.
     */
    protected ActivityLittleTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLittleTextBinding>inflateInternal(inflater, R.layout.activity_little_text, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLittleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // must add it to a container.
        return ViewDataBinding.<ActivityLittleTextBinding>inflateInternal(inflater, R.layout.activity_little_text, null, false, component);
    }

    public static ActivityLittleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLittleTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from activity_little_text and casts the
        // ViewDataBinding result to this type.
        return (ActivityLittleTextBinding) bind(component, view, R.layout.activity_little_text);
    }
}
