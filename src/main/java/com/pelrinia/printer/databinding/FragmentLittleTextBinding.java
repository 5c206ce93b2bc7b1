/*
 * Keeps typed references to the edit field, the included IncludeToolbarPrintBinding and the linear
 * container of the fragment_little_text layout, together with three bindable variables: a state
 * object, a SlopTapState stored as the edit-text watcher, and a click proxy. Views are fixed in
 * the constructor. Each variable has an abstract setter for a subclass and a getter that returns
 * the protected field. Inflate and bind overloads go through ViewDataBinding and use the default
 * component when none is passed.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.LittleTextClickProxy;
import com.pelrinia.printer.diy.ui.LittleTextFragment;
import com.pelrinia.printer.diy.ui.SlopTapState;

/**
 * Views and variables of the fragment_little_text layout; FragmentLittleTextBindingImpl binds them.
 */
public abstract class FragmentLittleTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLittleText;

    /**
     * includeTitle is a nested binding rather than a raw view, so the included layout's views are
     * reached through it.
     */
    @NonNull
    public final IncludeToolbarPrintBinding includeTitle;

    @NonNull
    public final LinearLayout linLittleText;

    @Bindable
    protected LittleTextFragment.LittleTextStates mVm;

    /**
     * Named as an edit-text watcher but typed SlopTapState; code reading it gets a SlopTapState,
     * or null until it is assigned.
     */
    @Bindable
    protected SlopTapState mEditTextWatcher;

    @Bindable
    protected LittleTextClickProxy mClick;

    /**
     * The three view parameters have distinct types, so swapping two arguments fails to compile.
     */
    protected FragmentLittleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etLittleText, IncludeToolbarPrintBinding includeTitle, LinearLayout linLittleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLittleText = etLittleText;
        this.includeTitle = includeTitle;
        this.linLittleText = linLittleText;
    }

    /**
     * Getters only read the protected fields, so they return a value only after a subclass setter
     * has stored it there.
     */
    public abstract void setVm(@Nullable LittleTextFragment.LittleTextStates vm);

    @Nullable
    public LittleTextFragment.LittleTextStates getVm() {
        return mVm;
    }

    public abstract void setEditTextWatcher(@Nullable SlopTapState editTextWatcher);

    @Nullable
    public SlopTapState getEditTextWatcher() {
        return mEditTextWatcher;
    }

    public abstract void setClick(@Nullable LittleTextClickProxy click);

    @Nullable
    public LittleTextClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise it is returned
        // unattached.
        return ViewDataBinding.<FragmentLittleTextBinding>inflateInternal(inflater, R.layout.fragment_little_text, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLittleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLittleTextBinding>inflateInternal(inflater, R.layout.fragment_little_text, null, false, component);
    }

    public static FragmentLittleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLittleTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the view to fragment_little_text before the result is cast to this
        // type.
        return (FragmentLittleTextBinding) bind(component, view, R.layout.fragment_little_text);
    }
}
