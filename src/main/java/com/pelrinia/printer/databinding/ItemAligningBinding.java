/*
 * Holds the card and image views of the item_aligning layout and the LabelElementItem the layout
 * shows, plus static helpers that inflate or bind that layout into this type. setData is abstract
 * so the implementing subclass can mark the item dirty and schedule a rebind; getData only returns
 * mData. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.label.bean.LabelElementItem;

public abstract class ItemAligningBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView ivAligning;


    /**
     * Written by the subclass setData and read during binding.
     */
    @Bindable
    protected LabelElementItem mData;

    public ItemAligningBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cv, ImageView ivAligning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.ivAligning = ivAligning;
    }

    public abstract void setData(@Nullable LabelElementItem data);

    @Nullable
    public LabelElementItem getData() {
        return mData;
    }

    @NonNull
    public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the root is created detached.
        return ViewDataBinding.<ItemAligningBinding>inflateInternal(inflater, R.layout.item_aligning, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAligningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_aligning under the given parent and attaches it only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemAligningBinding>inflateInternal(inflater, R.layout.item_aligning, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemAligningBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_aligning and casts the result to this type.
        return (ItemAligningBinding) bind(component, view, R.layout.item_aligning);
    }

    public static ItemAligningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
