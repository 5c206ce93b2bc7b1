/*
 * Holds the two views of activity_document and offers inflate and bind factories, all of which
 * pass that layout id to ViewDataBinding. The overloads without a component use DataBindingUtil's
 * default one; the deprecated ones take it explicitly.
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
import androidx.fragment.app.FragmentContainerView;

import com.pelrinia.printer.R;

/**
 * Views and variables of the activity_document layout; ActivityDocumentBindingImpl binds them.
 */
public abstract class ActivityDocumentBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fcvPrintDocument;

    @NonNull
    public final ConstraintLayout main;

    /**
     * Subclasses pass the views in the order fcvPrintDocument, then main. Both fields are final
     * and non-null, so they are set once, here.
     */
    protected ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fcvPrintDocument, ConstraintLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvPrintDocument = fcvPrintDocument;
        this.main = main;
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies its layout parameters.
        return ViewDataBinding.<ActivityDocumentBinding>inflateInternal(inflater, R.layout.activity_document, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the view comes back detached and without
        // parent layout parameters.
        return ViewDataBinding.<ActivityDocumentBinding>inflateInternal(inflater, R.layout.activity_document, null, false, component);
    }

    public static ActivityDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from activity_document; the layout id is passed so that
        // the matching binding is built.
        return (ActivityDocumentBinding) bind(component, view, R.layout.activity_document);
    }
}
