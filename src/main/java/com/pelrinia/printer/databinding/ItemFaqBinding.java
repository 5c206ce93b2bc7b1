/*
 * Exposes the item_faq layout's ivFaq ImageView and tvFaqContent TextView, plus one untyped data
 * value. All inflate and bind overloads hand R.layout.item_faq to ViewDataBinding. They supply
 * DataBindingUtil.getDefaultComponent() where no component is passed, and the concrete binding for
 * that layout fills the view fields.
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
 * Views and variables of the item_faq layout; ItemFaqBindingImpl binds them.
 */
public abstract class ItemFaqBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFaq;

    @NonNull
    public final TextView tvFaqContent;

    /**
     * Holds whatever setData last received, with no type check; getData hands it back, and it is
     * null before the first setData.
     */
    @Bindable
    protected Object mData;

    /**
     * ivFaq and tvFaqContent arrive from the concrete constructor as bindings[1] and bindings[2].
     */
    protected ItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFaq, TextView tvFaqContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFaq = ivFaq;
        this.tvFaqContent = tvFaqContent;
    }

    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    /**
     * attachToRoot true also adds the inflated view to root; false leaves it detached.
     */
    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFaqBinding>inflateInternal(inflater, R.layout.item_faq, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand for a null parent with attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFaqBinding>inflateInternal(inflater, R.layout.item_faq, null, false, component);
    }

    public static ItemFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding.bind returns for view and R.layout.item_faq.
     */
    @Deprecated
    public static ItemFaqBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFaqBinding) bind(component, view, R.layout.item_faq);
    }
}
