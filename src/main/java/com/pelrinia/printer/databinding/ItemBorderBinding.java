/*
 * Declares the single image view of the item_border layout and the bindable category page entry it
 * shows, plus static helpers that inflate or bind that layout into this type. setData is abstract
 * so the implementing subclass can record the change and schedule a rebind; getData returns the
 * stored entry. Helpers without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public abstract class ItemBorderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBorder;


    /**
     * Written by the subclass setData and read when the subclass binds the image.
     */
    @Bindable
    protected CategoryPageResponse.Data.CategoryPageBean mData;

    public ItemBorderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBorder = ivBorder;
    }

    public abstract void setData(@Nullable CategoryPageResponse.Data.CategoryPageBean data);

    @Nullable
    public CategoryPageResponse.Data.CategoryPageBean getData() {
        return mData;
    }

    @NonNull
    public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent and no attach.
        return ViewDataBinding.<ItemBorderBinding>inflateInternal(inflater, R.layout.item_border, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_border under the given parent and attaches it only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemBorderBinding>inflateInternal(inflater, R.layout.item_border, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemBorderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_border; the result is cast to this type.
        return (ItemBorderBinding) bind(component, view, R.layout.item_border);
    }

    public static ItemBorderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
