/*
 * Typed entry points for the fragment_diy_sticker layout, which holds no views or variables of its
 * own. Each inflate overload either supplies DataBindingUtil's default component or takes one, and
 * all of them end in ViewDataBinding.inflateInternal with R.layout.fragment_diy_sticker. bind
 * wraps a view tree that is already inflated. The object returned is the concrete binding that the
 * library maps to this layout id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the fragment_diy_sticker layout; FragmentDiyStickerBindingImpl binds them.
 */
public abstract class FragmentDiyStickerBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * FragmentDiyStickerBindingImpl passes 0.
     */
    protected FragmentDiyStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component set through DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<FragmentDiyStickerBinding>inflateInternal(inflater, R.layout.fragment_diy_sticker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDiyStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no layout params until it is added somewhere.
        return ViewDataBinding.<FragmentDiyStickerBinding>inflateInternal(inflater, R.layout.fragment_diy_sticker, null, false, component);
    }

    public static FragmentDiyStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiyStickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_diy_sticker layout; the cast narrows
        // the library's general result to this type.
        return (FragmentDiyStickerBinding) bind(component, view, R.layout.fragment_diy_sticker);
    }
}
