/*
 * Exposes the fragment_access_right layout's three ConstraintLayout children, clOpen1 to clOpen3,
 * as public fields. It also gives typed entry points to inflate the layout or to attach to an
 * existing view of it. The overloads without a component fill in DataBindingUtil's default and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding. The concrete
 * binding supplies the three views to the constructor.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the fragment_access_right layout; FragmentAccessRightBindingImpl binds them.
 */
public abstract class FragmentAccessRightBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clOpen1;

    @NonNull
    public final ConstraintLayout clOpen2;

    @NonNull
    public final ConstraintLayout clOpen3;

    /**
     * The three views arrive already found by the subclass and are final, so they stay fixed for
     * the life of the binding.
     */
    protected FragmentAccessRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOpen1, ConstraintLayout clOpen2, ConstraintLayout clOpen3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOpen1 = clOpen1;
        this.clOpen2 = clOpen2;
        this.clOpen3 = clOpen3;
    }

    @NonNull
    public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_access_right under root, attaching it only
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentAccessRightBinding>inflateInternal(inflater, R.layout.fragment_access_right, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccessRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must place the returned root into a hierarchy.
        return ViewDataBinding.<FragmentAccessRightBinding>inflateInternal(inflater, R.layout.fragment_access_right, null, false, component);
    }

    public static FragmentAccessRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccessRightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base binding, found for view by this layout id, to this type.
        return (FragmentAccessRightBinding) bind(component, view, R.layout.fragment_access_right);
    }
}
