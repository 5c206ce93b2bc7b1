/*
 * Declares the document file row's binding: an image panel, two image views and a data variable
 * typed as Object; the name text view is held privately by the implementation. The implementing
 * class supplies setData, and getData returns what was stored, or null before that. The inflate
 * and bind factories pass item_doc_file to the library, which builds the matching implementation.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_doc_file layout; ItemDocFileBindingImpl binds them.
 */
public abstract class ItemDocFileBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDocImg;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivDoc;

    /**
     * Typed as Object, so any value can be set; only a file item produces a name in the row.
     */
    @Bindable
    protected Object mData;

    protected ItemDocFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDocImg, ImageView ivDevice, ImageView ivDoc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDocImg = clDocImg;
        this.ivDevice = ivDevice;
        this.ivDoc = ivDoc;
    }

    /**
     * The implementing class stores data and schedules a rebind; the views are not updated at
     * once.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ItemDocFileBinding>inflateInternal(inflater, R.layout.item_doc_file, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDocFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<ItemDocFileBinding>inflateInternal(inflater, R.layout.item_doc_file, null, false, component);
    }

    public static ItemDocFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDocFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from item_doc_file.
        return (ItemDocFileBinding) bind(component, view, R.layout.item_doc_file);
    }
}
