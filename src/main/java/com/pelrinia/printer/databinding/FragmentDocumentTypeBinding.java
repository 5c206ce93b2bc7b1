/*
 * Typed access to the fragment_document_type layout: one RecyclerView field and two Object-typed
 * variables, adapter and vm. The subclass passes the RecyclerView to the constructor and
 * implements both setters, while the getters only return the stored fields. The inflate and bind
 * overloads end in ViewDataBinding with R.layout.fragment_document_type, adding the default
 * component where none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.R;

/**
 * Views and variables of the fragment_document_type layout; FragmentDocumentTypeBindingImpl binds them.
 */
public abstract class FragmentDocumentTypeBinding extends ViewDataBinding {
    /**
     * Fixed at construction; FragmentDocumentTypeBindingImpl sets its adapter and, when the list
     * has none, a layout manager.
     */
    @NonNull
    public final RecyclerView rvDocFile;

    /**
     * Typed Object here, but the Impl casts it to RecyclerView.Adapter when binding, so it must be
     * such an adapter or null.
     */
    @Bindable
    protected Object mAdapter;

    /**
     * Only stored; the Impl binds no view to it.
     */
    @Bindable
    protected Object mVm;

    protected FragmentDocumentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDocFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDocFile = rvDocFile;
    }

    /**
     * Going through this setter, rather than the field, is how the binding learns that the adapter
     * changed.
     */
    public abstract void setAdapter(@Nullable Object adapter);

    @Nullable
    public Object getAdapter() {
        return mAdapter;
    }

    public abstract void setVm(@Nullable Object vm);

    @Nullable
    public Object getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Reached from the overloads that supply the default component.
        return ViewDataBinding.<FragmentDocumentTypeBinding>inflateInternal(inflater, R.layout.fragment_document_type, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDocumentTypeBinding>inflateInternal(inflater, R.layout.fragment_document_type, null, false, component);
    }

    public static FragmentDocumentTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDocumentTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a root inflated elsewhere from this layout.
        return (FragmentDocumentTypeBinding) bind(component, view, R.layout.fragment_document_type);
    }
}
