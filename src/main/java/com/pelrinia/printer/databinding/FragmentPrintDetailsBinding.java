/*
 * Declares the print details screen's three views and four variables, plus factories that inflate
 * fragment_print_details or wrap a view already built from it. The variables are typed Object, so
 * their setters accept any value. The subclass stores each value in the protected field its getter
 * reads. The factories without a component pass DataBindingUtil's default to the deprecated
 * overloads.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.R;

/**
 * Views and variables of the fragment_print_details layout; FragmentPrintDetailsBindingImpl binds them.
 */
public abstract class FragmentPrintDetailsBinding extends ViewDataBinding {
    /**
     * This is the details list; FragmentPrintDetailsBindingImpl sets its layout manager and
     * adapter during its binding pass.
     */
    @NonNull
    public final RecyclerView rvPrintDetails;

    @NonNull
    public final TextView tvDisconnect;

    @NonNull
    public final TextView tvPrintName;

    /**
     * Must hold a RecyclerView.Adapter or null. FragmentPrintDetailsBindingImpl casts it when
     * binding the list, so any other type throws ClassCastException at that pass.
     */
    @Bindable
    protected Object mAdapter;

    @Bindable
    protected Object mClick;

    @Bindable
    protected Object mImgUrl;

    @Bindable
    protected Object mVm;

    /**
     * Called by the subclass with views taken from its mapped bindings array; the three view
     * fields stay fixed from then on.
     */
    protected FragmentPrintDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPrintDetails, TextView tvDisconnect, TextView tvPrintName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPrintDetails = rvPrintDetails;
        this.tvDisconnect = tvDisconnect;
        this.tvPrintName = tvPrintName;
    }

    public abstract void setAdapter(@Nullable Object adapter);

    /**
     * Returns the field as the subclass's setter last stored it, or null before any set.
     */
    @Nullable
    public Object getAdapter() {
        return mAdapter;
    }

    public abstract void setClick(@Nullable Object click);

    @Nullable
    public Object getClick() {
        return mClick;
    }

    public abstract void setImgUrl(@Nullable Object imgUrl);

    @Nullable
    public Object getImgUrl() {
        return mImgUrl;
    }

    public abstract void setVm(@Nullable Object vm);

    @Nullable
    public Object getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null; the tree is attached to it only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPrintDetailsBinding>inflateInternal(inflater, R.layout.fragment_print_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned tree has no parent.
        return ViewDataBinding.<FragmentPrintDetailsBinding>inflateInternal(inflater, R.layout.fragment_print_details, null, false, component);
    }

    public static FragmentPrintDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from fragment_print_details.
     */
    @Deprecated
    public static FragmentPrintDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPrintDetailsBinding) bind(component, view, R.layout.fragment_print_details);
    }
}
