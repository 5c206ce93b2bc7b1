/*
 * Creates a binding for the item_template_category layout and exposes its two views, ivSure and
 * tvCategory, along with a data variable. mData is marked @Bindable under BR.data; the subclass
 * defines setData, and getData returns the stored value. The overloads without a component
 * argument fill in DataBindingUtil's default component. They forward to the deprecated overloads,
 * which pass R.layout.item_template_category to ViewDataBinding's inflateInternal or bind.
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
 * Views and variables of the item_template_category layout; ItemTemplateCategoryBindingImpl binds them.
 */
public abstract class ItemTemplateCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSure;

    @NonNull
    public final TextView tvCategory;

    @Bindable
    protected Object mData;

    protected ItemTemplateCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSure, TextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSure = ivSure;
        // Both views are fixed at construction and never replaced.
        this.tvCategory = tvCategory;
    }

    /**
     * The subclass stores the value, marks it dirty, notifies observers and requests a rebind.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        // Returns the last object given to setData, or null if none was set.
        return mData;
    }

    @NonNull
    public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only for layout params.
        return ViewDataBinding.<ItemTemplateCategoryBinding>inflateInternal(inflater, R.layout.item_template_category, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ItemTemplateCategoryBinding>inflateInternal(inflater, R.layout.item_template_category, null, false, component);
    }

    public static ItemTemplateCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTemplateCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_template_category.
        return (ItemTemplateCategoryBinding) bind(component, view, R.layout.item_template_category);
    }
}
