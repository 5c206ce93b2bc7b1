/*
 * Declares the view fields and the two bindable variables of the print toolbar layout, plus static
 * inflate and bind helpers that build a binding for R.layout.include_toolbar_print. The setters
 * are abstract so the implementing subclass can mark dirty bits and schedule a rebind; the getters
 * only return the stored fields. Each overload without a component argument falls back to
 * DataBindingUtil.getDefaultComponent() and delegates to an overload that takes one.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import ui.PrintToolbarClickHandler;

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

import com.pelrinia.printer.util.bind.StateHolder;

public abstract class IncludeToolbarPrintBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPrint;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvToolbarTitle;


    /**
     * The subclass's click listeners call this handler; the getter and the subclass setter share
     * it.
     */
    @Bindable
    protected PrintToolbarClickHandler mClickInclude;

    @Bindable
    protected StateHolder mVmInclude;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the four views arrive already looked up
     * by the subclass.
     */
    public IncludeToolbarPrintBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivPrint, TextView tvPrint, TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPrint = ivPrint;
        this.tvPrint = tvPrint;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public abstract void setClickInclude(@Nullable PrintToolbarClickHandler clickInclude);

    @Nullable
    public PrintToolbarClickHandler getClickInclude() {
        return mClickInclude;
    }

    public abstract void setVmInclude(@Nullable StateHolder vmInclude);

    @Nullable
    public StateHolder getVmInclude() {
        return mVmInclude;
    }

    @NonNull
    public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.<IncludeToolbarPrintBinding>inflateInternal(inflater, R.layout.include_toolbar_print, null, false, component);
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under the given parent and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<IncludeToolbarPrintBinding>inflateInternal(inflater, R.layout.include_toolbar_print, root, attachToRoot, component);
    }

    @Deprecated
    public static IncludeToolbarPrintBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from include_toolbar_print and casts the result to this
        // type.
        return (IncludeToolbarPrintBinding) bind(component, view, R.layout.include_toolbar_print);
    }

    public static IncludeToolbarPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
