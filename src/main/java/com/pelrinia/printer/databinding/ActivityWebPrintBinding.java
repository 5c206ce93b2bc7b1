/*
 * Gives callers typed entry points to inflate the activity_web_print layout or to attach to an
 * existing view of it. The overloads without a component fill in DataBindingUtil's default and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding to build the
 * concrete binding.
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
 * Views and variables of the activity_web_print layout; ActivityWebPrintBindingImpl binds them.
 */
public abstract class ActivityWebPrintBinding extends ViewDataBinding {
    /**
     * _localFieldCount counts the observable fields the subclass tracks;
     * ActivityWebPrintBindingImpl passes 0.
     */
    protected ActivityWebPrintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_web_print under root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityWebPrintBinding>inflateInternal(inflater, R.layout.activity_web_print, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must place the returned root into a hierarchy.
        return ViewDataBinding.<ActivityWebPrintBinding>inflateInternal(inflater, R.layout.activity_web_print, null, false, component);
    }

    public static ActivityWebPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebPrintBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind finds the binding for view by this layout id, and the cast narrows it to
        // this type.
        return (ActivityWebPrintBinding) bind(component, view, R.layout.activity_web_print);
    }
}
