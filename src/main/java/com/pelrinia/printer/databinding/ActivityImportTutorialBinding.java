/*
 * Exposes the ivPdfImportTutorial image view and two bindable variables, click and vm. The getters
 * read the protected fields directly, while the abstract setters leave storing and rebinding to
 * ActivityImportTutorialBindingImpl. The static factories all pass
 * R.layout.activity_import_tutorial to ViewDataBinding.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the activity_import_tutorial layout; ActivityImportTutorialBindingImpl binds them.
 */
public abstract class ActivityImportTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPdfImportTutorial;

    /**
     * Typed Object, so any value is accepted and a caller reading getClick() must cast it back.
     */
    @Bindable
    protected Object mClick;

    @Bindable
    protected Object mVm;

    /**
     * Only the image view is passed in; the root layout is held by the Impl, not here.
     */
    protected ActivityImportTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPdfImportTutorial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPdfImportTutorial = ivPdfImportTutorial;
    }

    /**
     * The Impl implements this by storing the value, marking it dirty and requesting a rebind.
     */
    public abstract void setClick(@Nullable Object click);

    @Nullable
    public Object getClick() {
        // Null until setClick, or setVariable with BR.click, has run.
        return mClick;
    }

    public abstract void setVm(@Nullable Object vm);

    @Nullable
    public Object getVm() {
        // Returns the last value given to setVm, or null if none has been given.
        return mVm;
    }

    @NonNull
    public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Shares one path with the other factories: ViewDataBinding inflates the layout and builds
        // the binding for it.
        return ViewDataBinding.<ActivityImportTutorialBinding>inflateInternal(inflater, R.layout.activity_import_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityImportTutorialBinding>inflateInternal(inflater, R.layout.activity_import_tutorial, null, false, component);
    }

    public static ActivityImportTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImportTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityImportTutorialBinding) bind(component, view, R.layout.activity_import_tutorial);
    }
}
