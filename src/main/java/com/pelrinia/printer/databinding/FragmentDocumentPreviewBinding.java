/*
 * Typed access to the 24 views and three variables of the fragment_document_preview layout. The
 * subclass finds the views and passes them to the constructor, which copies each one into a public
 * final field. The variables vm, pageChangeCallback and click are stored by abstract setters and
 * returned by plain getters. Each inflate overload either supplies DataBindingUtil's default
 * component or takes one, and all reach ViewDataBinding with R.layout.fragment_document_preview.
 * bind wraps a root that is already inflated.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.R;
import com.pelrinia.printer.document.ui.DocumentPreviewFragment;
import com.pelrinia.printer.document.ui.DocumentPreviewPresenter;

/**
 * Views and variables of the fragment_document_preview layout; FragmentDocumentPreviewBindingImpl binds them.
 */
public abstract class FragmentDocumentPreviewBinding extends ViewDataBinding {
    /**
     * Every view field below is final and assigned once in the constructor, so the same view
     * object is returned for the binding's whole life.
     */
    @NonNull
    public final ConstraintLayout clPageNum;

    @NonNull
    public final ConstraintLayout clPrintRange;

    @NonNull
    public final CardView cvPreview;

    /**
     * Ten ImageView fields run from here to ivSure, and their order matters to the constructor.
     */
    @NonNull
    public final ImageView ivAll;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCurrent;

    @NonNull
    public final ImageView ivCustomize;

    @NonNull
    public final ImageView ivPage;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ImageView ivPrint;

    @NonNull
    public final ImageView ivRange;

    @NonNull
    public final ImageView ivSure;

    /**
     * Eight TextView fields follow, from tvAll to tvTotal.
     */
    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvCustomize;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TextView tvPageNum;

    @NonNull
    public final TextView tvPrint;

    @NonNull
    public final TextView tvRange;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final View viewBgShade;

    @NonNull
    public final View viewBg2;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Null until setVm is called; the type ties this layout to
     * DocumentPreviewFragment.DocumentPreviewStates.
     */
    @Bindable
    protected DocumentPreviewFragment.DocumentPreviewStates mVm;

    /**
     * Held like vm: only setPageChangeCallback writes it, and getPageChangeCallback reads it back.
     */
    @Bindable
    protected DocumentPreviewFragment.PageChangeCallback mPageChangeCallback;

    /**
     * The presenter given to setClick; null until set.
     */
    @Bindable
    protected DocumentPreviewPresenter mClick;

    /**
     * Parameters map to fields by position, not by name. Ten ImageViews, eight TextViews, two
     * ConstraintLayouts and two plain Views share types, so passing two of them swapped compiles
     * and then fills the wrong field. _localFieldCount is the number of observable fields the
     * subclass tracks.
     */
    protected FragmentDocumentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPageNum, ConstraintLayout clPrintRange, CardView cvPreview, ImageView ivAll, ImageView ivBack, ImageView ivClose, ImageView ivCurrent, ImageView ivCustomize, ImageView ivPage, ImageView ivPreview, ImageView ivPrint, ImageView ivRange, ImageView ivSure, TextView tvAll, TextView tvCurrent, TextView tvCustomize, TextView tvPage, TextView tvPageNum, TextView tvPrint, TextView tvRange, TextView tvTotal, View viewBgShade, View viewBg2, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPageNum = clPageNum;
        this.clPrintRange = clPrintRange;
        this.cvPreview = cvPreview;
        this.ivAll = ivAll;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivCurrent = ivCurrent;
        this.ivCustomize = ivCustomize;
        this.ivPage = ivPage;
        this.ivPreview = ivPreview;
        this.ivPrint = ivPrint;
        this.ivRange = ivRange;
        this.ivSure = ivSure;
        this.tvAll = tvAll;
        this.tvCurrent = tvCurrent;
        this.tvCustomize = tvCustomize;
        this.tvPage = tvPage;
        this.tvPageNum = tvPageNum;
        this.tvPrint = tvPrint;
        this.tvRange = tvRange;
        this.tvTotal = tvTotal;
        this.viewBgShade = viewBgShade;
        this.viewBg2 = viewBg2;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements storing the value and scheduling a rebind; the getter below only
     * reads mVm.
     */
    public abstract void setVm(@Nullable DocumentPreviewFragment.DocumentPreviewStates vm);

    @Nullable
    public DocumentPreviewFragment.DocumentPreviewStates getVm() {
        return mVm;
    }

    public abstract void setPageChangeCallback(@Nullable DocumentPreviewFragment.PageChangeCallback pageChangeCallback);

    @Nullable
    public DocumentPreviewFragment.PageChangeCallback getPageChangeCallback() {
        return mPageChangeCallback;
    }

    public abstract void setClick(@Nullable DocumentPreviewPresenter click);

    @Nullable
    public DocumentPreviewPresenter getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overloads lead here or into the two-argument form; only these two name
        // the layout id.
        return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the returned root has no layout params yet.
        return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, null, false, component);
    }

    public static FragmentDocumentPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDocumentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's general binding to this type; the view must be the root of this
        // layout.
        return (FragmentDocumentPreviewBinding) bind(component, view, R.layout.fragment_document_preview);
    }
}
