/*
 * Holds references to the fragment_scan_device views, together with two bindable variables: a
 * ScanDeviceFragment.ScanDeviceStates in mVm and a ScanDeviceClickHandler in mClick. The
 * constructor receives every view from the concrete binding in one call and stores each in a
 * public final field, so callers read views straight from the binding. The setters are left
 * abstract for FragmentScanDeviceBindingImpl, while the getters return the stored fields. The
 * static inflate and bind overloads resolve to R.layout.fragment_scan_device and pass
 * DataBindingUtil's default component when none is given.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.ScanDeviceClickHandler;
import com.pelrinia.printer.diy.ui.ScanDeviceFragment;

/**
 * Views and variables of the fragment_scan_device layout; FragmentScanDeviceBindingImpl binds them.
 */
public abstract class FragmentScanDeviceBinding extends ViewDataBinding {
    /**
     * Every view field is final, annotated NonNull and assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clTip1;

    @NonNull
    public final ConstraintLayout clTip2;

    /**
     * ConstraintLayout Group: setting its visibility also applies to the views it references.
     */
    @NonNull
    public final Group groupStatus1;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFailBack;

    @NonNull
    public final ImageView ivStep1;

    @NonNull
    public final ImageView ivStep2;

    @NonNull
    public final ImageView ivStep3;

    @NonNull
    public final ImageView ivStep4;

    @NonNull
    public final LottieAnimationView lottieScan;

    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final TextView tvClearData;

    @NonNull
    public final TextView tvFailSkip;

    @NonNull
    public final TextView tvFindPrinter;

    @NonNull
    public final TextView tvFindPrinter2;

    @NonNull
    public final TextView tvHint1;

    @NonNull
    public final TextView tvHint2;

    @NonNull
    public final TextView tvNeedHelp;

    @NonNull
    public final TextView tvPower;

    @NonNull
    public final TextView tvPrintTip;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvScanConnect;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final View viewBar;

    @Bindable
    protected ScanDeviceFragment.ScanDeviceStates mVm;

    @Bindable
    protected ScanDeviceClickHandler mClick;

    /**
     * The position of each view argument decides which field receives it, so the concrete binding
     * must pass views in exactly this order. _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    protected FragmentScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clTip1, ConstraintLayout clTip2, Group groupStatus1, ImageView ivBack, ImageView ivFailBack, ImageView ivStep1, ImageView ivStep2, ImageView ivStep3, ImageView ivStep4, LottieAnimationView lottieScan, RecyclerView rvDeviceList, TextView tvClearData, TextView tvFailSkip, TextView tvFindPrinter, TextView tvFindPrinter2, TextView tvHint1, TextView tvHint2, TextView tvNeedHelp, TextView tvPower, TextView tvPrintTip, TextView tvRetry, TextView tvScanConnect, TextView tvSkip, TextView tvStep1, TextView tvStep2, TextView tvToolbarTitle, View viewBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clTip1 = clTip1;
        this.clTip2 = clTip2;
        this.groupStatus1 = groupStatus1;
        this.ivBack = ivBack;
        this.ivFailBack = ivFailBack;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.ivStep4 = ivStep4;
        this.lottieScan = lottieScan;
        this.rvDeviceList = rvDeviceList;
        this.tvClearData = tvClearData;
        this.tvFailSkip = tvFailSkip;
        this.tvFindPrinter = tvFindPrinter;
        this.tvFindPrinter2 = tvFindPrinter2;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
        this.tvNeedHelp = tvNeedHelp;
        this.tvPower = tvPower;
        this.tvPrintTip = tvPrintTip;
        this.tvRetry = tvRetry;
        this.tvScanConnect = tvScanConnect;
        this.tvSkip = tvSkip;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewBar = viewBar;
    }

    /**
     * Left to the concrete binding, which decides how the states object reaches the views.
     */
    public abstract void setVm(@Nullable ScanDeviceFragment.ScanDeviceStates vm);

    /**
     * Returns the stored states object, or null while none has been stored.
     */
    @Nullable
    public ScanDeviceFragment.ScanDeviceStates getVm() {
        return mVm;
    }

    /**
     * Like setVm, this is implemented by the concrete binding, here for the click handler.
     */
    public abstract void setClick(@Nullable ScanDeviceClickHandler click);

    /**
     * Returns the stored handler as is, or null while none has been stored.
     */
    @Nullable
    public ScanDeviceClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_scan_device under root, attaching it only
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root belongs to no parent.
        return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, null, false, component);
    }

    public static FragmentScanDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding of view for this layout id and casts it to this type.
        return (FragmentScanDeviceBinding) bind(component, view, R.layout.fragment_scan_device);
    }
}
