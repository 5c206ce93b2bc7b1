/*
 * Creates a binding for the item_sticker layout and exposes its ivSticker image view. Each
 * overload without a component argument supplies DataBindingUtil's default component and forwards
 * to the deprecated form. That form passes R.layout.item_sticker to ViewDataBinding's
 * inflateInternal or bind. The subclass finds the image view in the inflated tree and passes it up
 * through the constructor.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_sticker layout; ItemStickerBindingImpl binds them.
 */
public abstract class ItemStickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSticker;

    protected ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once, in the constructor, before any caller can read the field.
        this.ivSticker = ivSticker;
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the item to root; false uses root only for layout params.
        return ViewDataBinding.<ItemStickerBinding>inflateInternal(inflater, R.layout.item_sticker, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned view itself.
        return ViewDataBinding.<ItemStickerBinding>inflateInternal(inflater, R.layout.item_sticker, null, false, component);
    }

    public static ItemStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_sticker.
        return (ItemStickerBinding) bind(component, view, R.layout.item_sticker);
    }
}
