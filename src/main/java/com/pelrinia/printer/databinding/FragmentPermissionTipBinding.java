/*
 * Declares the permission tip screen's binding type and the ways to get one: inflate a new view
 * tree from fragment_permission_tip, or wrap a view already inflated from it with bind. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those overloads do the work through ViewDataBinding.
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
 * Views and variables of the fragment_permission_tip layout; FragmentPermissionTipBindingImpl binds them.
 */
public abstract class FragmentPermissionTipBinding extends ViewDataBinding {
    /**
     * The layout binds no views or variables, so the constructor only forwards to ViewDataBinding.
     */
    protected FragmentPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root may be null; the new tree is added to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPermissionTipBinding>inflateInternal(inflater, R.layout.fragment_permission_tip, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, passing null and false, so the tree comes back unattached.
     */
    @NonNull
    @Deprecated
    public static FragmentPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPermissionTipBinding>inflateInternal(inflater, R.layout.fragment_permission_tip, null, false, component);
    }

    public static FragmentPermissionTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from fragment_permission_tip, the layout id passed
     * here.
     */
    @Deprecated
    public static FragmentPermissionTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPermissionTipBinding) bind(component, view, R.layout.fragment_permission_tip);
    }
}
