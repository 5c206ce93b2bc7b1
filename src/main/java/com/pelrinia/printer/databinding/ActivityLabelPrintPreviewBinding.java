/*
 * Exposes the five tagged views of the activity_label_print_preview layout as public final fields,
 * and offers static factories that produce the binding either by inflating the layout or by
 * attaching to a view tree that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_label_print_preview, so a concrete subclass supplies the field values. The
 * overloads that are not deprecated only fill in DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

/**
 * Views and variables of the activity_label_print_preview layout; ActivityLabelPrintPreviewBindingImpl binds them.
 */
public abstract class ActivityLabelPrintPreviewBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the views its subclass passes in, so none of these
     * references changes after construction.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvLabelName;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final EditText etCopiesNum;

    @NonNull
    public final TextView tvPrint;

    /**
     * _localFieldCount goes to ViewDataBinding and gives the number of observable fields the
     * subclass watches; the views are stored in parameter order.
     */
    protected ActivityLabelPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvLabelName, ImageView ivPreview, EditText etCopiesNum, TextView tvPrint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvLabelName = tvLabelName;
        this.ivPreview = ivPreview;
        this.etCopiesNum = etCopiesNum;
        this.tvPrint = tvPrint;
    }

    @NonNull
    public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null and is passed on unchanged, together with the caller's parent
        // and attach choice.
        return ViewDataBinding.<ActivityLabelPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_label_print_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add getRoot()
        // to a container itself.
        return ViewDataBinding.<ActivityLabelPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_label_print_preview, null, false, component);
    }

    public static ActivityLabelPrintPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLabelPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an existing activity_label_print_preview view tree and narrows
        // the ViewDataBinding result to this type.
        return (ActivityLabelPrintPreviewBinding) bind(component, view, R.layout.activity_label_print_preview);
    }
}
