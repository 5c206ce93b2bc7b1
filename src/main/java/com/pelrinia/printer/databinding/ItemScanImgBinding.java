/*
 * Public side of the item_scan_img row: it exposes the cbSelect CheckBox, holds the bindable data
 * variable and offers the static factories. Each factory inflates or attaches
 * R.layout.item_scan_img through ViewDataBinding, which builds ItemScanImgBindingImpl. That
 * subclass implements setData and loads the picture. It never writes to cbSelect, so callers set
 * the CheckBox's state themselves.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the item_scan_img layout; ItemScanImgBindingImpl binds them.
 */
public abstract class ItemScanImgBinding extends ViewDataBinding {
    /**
     * Taken from slot 1 of the mapped views; the subclass clears its tag.
     */
    @NonNull
    public final CheckBox cbSelect;

    /**
     * Set only through setData; getData returns it as is, and it is null until the first call.
     */
    @Bindable
    protected Object mData;

    protected ItemScanImgBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
    }

    /**
     * The subclass marks bit 0x1 dirty and schedules the picture load.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemScanImgBinding>inflateInternal(inflater, R.layout.item_scan_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is returned unattached and without parent layout params.
        return ViewDataBinding.<ItemScanImgBinding>inflateInternal(inflater, R.layout.item_scan_img, null, false, component);
    }

    public static ItemScanImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScanImgBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from item_scan_img, which the library matches by its
        // layout tag.
        return (ItemScanImgBinding) bind(component, view, R.layout.item_scan_img);
    }
}
