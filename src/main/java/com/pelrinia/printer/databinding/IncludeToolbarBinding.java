/*
 * Declares the shared toolbar's binding: a back icon, a title text view and two bindable
 * variables, a state holder and an action target. The implementing class supplies the setters,
 * while the getters here return whatever was last stored, or null before any set. A screen that
 * includes this toolbar reaches it through its own binding, as the toolbox screen does with its
 * includeTitle field.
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
import com.pelrinia.printer.util.bind.StateHolder;
import ui.ActivityActionBase;

/**
 * Views and variables of the include_toolbar layout; IncludeToolbarBindingImpl binds them.
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvToolbarTitle;

    @Bindable
    protected StateHolder mVmInclude;

    @Bindable
    protected ActivityActionBase mClickInclude;

    protected IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * getVmInclude reads only mVmInclude, so the implementation must store the value there.
     */
    public abstract void setVmInclude(@Nullable StateHolder vmInclude);

    @Nullable
    public StateHolder getVmInclude() {
        return mVmInclude;
    }

    /**
     * getClickInclude reads only mClickInclude, so the implementation must store the value there.
     */
    public abstract void setClickInclude(@Nullable ActivityActionBase clickInclude);

    @Nullable
    public ActivityActionBase getClickInclude() {
        return mClickInclude;
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the library so that the implementation is chosen by layout id;
        // attachToRoot decides whether root becomes the parent of the new views.
        return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
    }

    public static IncludeToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already on view if there is one, and otherwise builds it; the cast
        // assumes view's layout is include_toolbar.
        return (IncludeToolbarBinding) bind(component, view, R.layout.include_toolbar);
    }
}
