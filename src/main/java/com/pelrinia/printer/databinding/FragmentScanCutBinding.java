/*
 * Exposes the fragment_scan_cut crop view and click variable, and supplies static inflate and bind
 * entry points for that layout. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component. ViewDataBinding then builds the concrete binding, which
 * implements setClick and wires the stored click object to the buttons.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.crop.CropImageView;

/**
 * Views and variables of the fragment_scan_cut layout; FragmentScanCutBindingImpl binds them.
 */
public abstract class FragmentScanCutBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor, from the view that the concrete binding maps.
     */
    @NonNull
    public final CropImageView cropView;

    /**
     * Typed as Object, so any value is accepted; the concrete binding reacts only to a
     * ScanCutFragment.ClickProxy.
     */
    @Bindable
    protected Object mClick;

    protected FragmentScanCutBinding(Object _bindingComponent, View _root, int _localFieldCount, CropImageView cropView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
    }

    public abstract void setClick(@Nullable Object click);

    @Nullable
    public Object getClick() {
        // Null until setClick stores a value.
        return mClick;
    }

    @NonNull
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<FragmentScanCutBinding>inflateInternal(inflater, R.layout.fragment_scan_cut, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the inflated root unattached.
        return ViewDataBinding.<FragmentScanCutBinding>inflateInternal(inflater, R.layout.fragment_scan_cut, null, false, component);
    }

    public static FragmentScanCutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanCutBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding of view for R.layout.fragment_scan_cut and casts it to this type.
        return (FragmentScanCutBinding) bind(component, view, R.layout.fragment_scan_cut);
    }
}
