/*
 * Declares the typed view handles and the single data variable for the item_template_text layout,
 * plus static factories that inflate or bind that layout. Each inflate and bind overload without a
 * component argument forwards to its component-taking twin, passing DataBindingUtil's default
 * component. Those twins hand R.layout.item_template_text to ViewDataBinding's inflateInternal or
 * bind and return the result cast to this type. The constructor only stores the six views it is
 * given. mData is written by the subclass's setData and read back by getData.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_template_text layout; ItemTemplateTextBindingImpl binds them.
 */
public abstract class ItemTemplateTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTemplate;

    @NonNull
    public final View dashedLineView;

    @NonNull
    public final EditText etTemplate;

    @NonNull
    public final ImageView ivManage;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView tvTemplate;

    /**
     * Bindable so that notifyPropertyChanged(BR.data) from the subclass reaches property
     * callbacks; it holds whatever object was last passed in and is null until set.
     */
    @Bindable
    protected Object mData;

    /**
     * The views are stored exactly as handed in, already cast by the subclass, so no lookup or
     * type check happens here.
     */
    protected ItemTemplateTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTemplate, View dashedLineView, EditText etTemplate, ImageView ivManage, View lineView, TextView tvTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTemplate = clTemplate;
        this.dashedLineView = dashedLineView;
        this.etTemplate = etTemplate;
        this.ivManage = ivManage;
        this.lineView = lineView;
        this.tvTemplate = tvTemplate;
    }

    /**
     * The concrete version also marks the binding dirty and requests a rebind; assigning mData
     * directly would skip both.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against root with the caller's attach choice and returns the binding created
        // for this layout, typed by the generic argument.
        return ViewDataBinding.<ItemTemplateTextBinding>inflateInternal(inflater, R.layout.item_template_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no container layout params are
        // applied and the caller must add the root view itself.
        return ViewDataBinding.<ItemTemplateTextBinding>inflateInternal(inflater, R.layout.item_template_text, null, false, component);
    }

    public static ItemTemplateTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTemplateTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that is already inflated; the cast assumes the view
        // really came from item_template_text.
        return (ItemTemplateTextBinding) bind(component, view, R.layout.item_template_text);
    }
}
