/*
 * Holds two untyped bindable values, click and vm, for the fragment_common_problem layout. It also
 * gives typed entry points to inflate the layout or to attach to an existing view of it. The
 * setters are abstract, so the concrete binding records each change and requests a rebind, while
 * the getters read the stored fields directly. The overloads without a component fill in
 * DataBindingUtil's default and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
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

/**
 * Views and variables of the fragment_common_problem layout; FragmentCommonProblemBindingImpl binds them.
 */
public abstract class FragmentCommonProblemBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setClick; getClick returns it as is, null before any set.
     */
    @Bindable
    protected Object mClick;

    /**
     * Stored by the subclass's setVm; getVm returns it as is, null before any set.
     */
    @Bindable
    protected Object mVm;

    protected FragmentCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value in mClick, because getClick reads that field and
     * nothing else.
     */
    public abstract void setClick(@Nullable Object click);

    @Nullable
    public Object getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable Object vm);

    @Nullable
    public Object getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_common_problem under root, attaching it only
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentCommonProblemBinding>inflateInternal(inflater, R.layout.fragment_common_problem, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<FragmentCommonProblemBinding>inflateInternal(inflater, R.layout.fragment_common_problem, null, false, component);
    }

    public static FragmentCommonProblemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base binding, found for view by this layout id, to this type.
        return (FragmentCommonProblemBinding) bind(component, view, R.layout.fragment_common_problem);
    }
}
