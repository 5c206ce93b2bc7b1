/*
 * Collects the views of activity_label and its bindable slots: ten adapters, the click holder, the
 * vm and a set of listener objects. Each slot is a protected Object field with a public getter
 * here and an abstract setter, so a getter shows only what was last stored. The view fields are
 * final and set once by the constructor. The static inflate and bind overloads all hand
 * R.layout.activity_label to ViewDataBinding, and those without a component use DataBindingUtil's
 * default.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.FontSeekBar;
import com.pelrinia.printer.label.view.LabelViewGroup;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views and variables of the activity_label layout; ActivityLabelBindingImpl binds them.
 */
public abstract class ActivityLabelBinding extends ViewDataBinding {
    /**
     * Typed with the library's BannerViewPager, so its own API is reachable without a cast.
     */
    @NonNull
    public final BannerViewPager bannerView;

    /**
     * One of six SwitchButton fields, along with proportionalScalingSwitchButton,
     * stickerProportionalScalingSwitchButton, stickerInverseSwitchButton, sbDate and sbTime. Each
     * is its own view, so a handler must pick the field that matches the switch it means.
     */
    @NonNull
    public final SwitchButton borderProportionalScalingSwitchButton;

    @NonNull
    public final ImageView btnScanCode;

    /**
     * Typed as ConstraintLayout, as are clDateFormat, clSavePrint, clTime and clTimeFormat, so
     * ConstraintLayout methods are reachable without a cast.
     */
    @NonNull
    public final ConstraintLayout clDate;

    @NonNull
    public final ConstraintLayout clDateFormat;

    @NonNull
    public final ConstraintLayout clSavePrint;

    @NonNull
    public final ConstraintLayout clTime;

    @NonNull
    public final ConstraintLayout clTimeFormat;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View indicatorView;

    /**
     * ivAdd and ivMinus are two final ImageView references; this class attaches no listener to
     * either.
     */
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    /**
     * Typed with the project's LabelViewGroup, so its own methods are reachable here without a
     * cast, unlike indicatorView.
     */
    @NonNull
    public final LabelViewGroup labelView;

    @NonNull
    public final SwitchButton proportionalScalingSwitchButton;

    /**
     * rbBarcodeBottomText, rbBarcodeNoneText and rbBarcodeTopText are held as separate
     * RadioButtons, and rgBarcodeStyle is a RadioGroup field of its own. The binding does not
     * record which buttons the group contains.
     */
    @NonNull
    public final RadioButton rbBarcodeBottomText;

    @NonNull
    public final RadioButton rbBarcodeNoneText;

    @NonNull
    public final RadioButton rbBarcodeTopText;

    /**
     * rbShapeBorderDash and rbShapeBorderSolid are the other two RadioButton fields; being final,
     * each keeps pointing at the view the layout produced.
     */
    @NonNull
    public final RadioButton rbShapeBorderDash;

    @NonNull
    public final RadioButton rbShapeBorderSolid;

    @NonNull
    public final RadioGroup rgBarcodeStyle;

    /**
     * One of ten RecyclerView fields; the others are rvBorder, rvDateOperate, rvDateTypeface,
     * rvFilters, rvLine, rvOperate, rvShape, rvSticker and typefaceRecyclerView. This class pairs
     * none of them with an adapter variable.
     */
    @NonNull
    public final RecyclerView rvAligning;

    @NonNull
    public final RecyclerView rvBorder;

    @NonNull
    public final RecyclerView rvDateOperate;

    @NonNull
    public final RecyclerView rvDateTypeface;

    @NonNull
    public final RecyclerView rvFilters;

    /**
     * Declared between rvFilters and rvLine but taken as the last constructor parameter, so a
     * caller must pass views in parameter order, not field order.
     */
    @NonNull
    public final TabLayout tabSticker;

    @NonNull
    public final RecyclerView rvLine;

    @NonNull
    public final RecyclerView rvOperate;

    @NonNull
    public final RecyclerView rvShape;

    @NonNull
    public final RecyclerView rvSticker;

    @NonNull
    public final SwitchButton sbDate;

    @NonNull
    public final SwitchButton sbTime;

    /**
     * Typed with the project's FontSeekBar rather than the platform SeekBar.
     */
    @NonNull
    public final FontSeekBar seekbarContrast;

    @NonNull
    public final SwitchButton stickerInverseSwitchButton;

    @NonNull
    public final SwitchButton stickerProportionalScalingSwitchButton;

    @NonNull
    public final TextView tvPaperInfo;

    @NonNull
    public final RecyclerView typefaceRecyclerView;

    /**
     * There are ten adapter slots: adapter, adapter2 to adapter6, and adapter8 to adapter11. Each
     * getter reads its own field, so storing one leaves the others as they were.
     */
    @Bindable
    protected Object mAdapter;

    /**
     * Listed right after mAdapter because the names sort as text, which puts adapter10 and
     * adapter11 before adapter2.
     */
    @Bindable
    protected Object mAdapter10;

    @Bindable
    protected Object mAdapter11;

    @Bindable
    protected Object mAdapter2;

    @Bindable
    protected Object mAdapter3;

    @Bindable
    protected Object mAdapter4;

    @Bindable
    protected Object mAdapter5;

    @Bindable
    protected Object mAdapter6;

    @Bindable
    protected Object mAdapter8;

    @Bindable
    protected Object mAdapter9;

    /**
     * Listener slots are Object-typed like the rest, so a listener of the wrong type is not caught
     * where it is set.
     */
    @Bindable
    protected Object mBorderTabSelectedListener;

    @Bindable
    protected Object mClick;

    /**
     * Separate from mTimeCheckedChangeListener: the date and time switch listeners are two slots,
     * set and read independently.
     */
    @Bindable
    protected Object mDateCheckedChangeListener;

    /**
     * Kept apart from mSeekBarListener; the date seek-bar listener and the general one are stored
     * separately.
     */
    @Bindable
    protected Object mDateSeekBarListener;

    @Bindable
    protected Object mLabelOperateListener;

    /**
     * mLoadMoreBorder, mLoadMoreFont and mLoadMoreSticker match mRefreshBorder,
     * mRefreshFontListener and mRefreshStickerListener by name only; nothing here ties each pair
     * together.
     */
    @Bindable
    protected Object mLoadMoreBorder;

    @Bindable
    protected Object mLoadMoreFont;

    @Bindable
    protected Object mLoadMoreSticker;

    @Bindable
    protected Object mMultipleStatusViewListener;

    @Bindable
    protected Object mPageClickListener;

    @Bindable
    protected Object mRefreshBorder;

    @Bindable
    protected Object mRefreshFontListener;

    @Bindable
    protected Object mRefreshStickerListener;

    @Bindable
    protected Object mSeekBarListener;

    @Bindable
    protected Object mShapeBorderStyleChangeListener;

    @Bindable
    protected Object mShapeFillChangeListener;

    /**
     * mTabSelectedListener, mTabSelectionChangedListener and mBorderTabSelectedListener are three
     * separate slots, each read back only through its own getter.
     */
    @Bindable
    protected Object mTabSelectedListener;

    @Bindable
    protected Object mTabSelectionChangedListener;

    @Bindable
    protected Object mTimeCheckedChangeListener;

    @Bindable
    protected Object mVm;

    /**
     * Stores the 36 views and does nothing else; every bindable slot stays null until its setter
     * runs.
     */
    protected ActivityLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerView, SwitchButton borderProportionalScalingSwitchButton, ImageView btnScanCode, ConstraintLayout clDate, ConstraintLayout clDateFormat, ConstraintLayout clSavePrint, ConstraintLayout clTime, ConstraintLayout clTimeFormat, View indicatorView, ImageView ivAdd, ImageView ivMinus, LabelViewGroup labelView, SwitchButton proportionalScalingSwitchButton, RadioButton rbBarcodeBottomText, RadioButton rbBarcodeNoneText, RadioButton rbBarcodeTopText, RadioButton rbShapeBorderDash, RadioButton rbShapeBorderSolid, RadioGroup rgBarcodeStyle, RecyclerView rvAligning, RecyclerView rvBorder, RecyclerView rvDateOperate, RecyclerView rvDateTypeface, RecyclerView rvFilters, RecyclerView rvLine, RecyclerView rvOperate, RecyclerView rvShape, RecyclerView rvSticker, SwitchButton sbDate, SwitchButton sbTime, FontSeekBar seekbarContrast, SwitchButton stickerInverseSwitchButton, SwitchButton stickerProportionalScalingSwitchButton, TextView tvPaperInfo, RecyclerView typefaceRecyclerView, TabLayout tabSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.borderProportionalScalingSwitchButton = borderProportionalScalingSwitchButton;
        this.btnScanCode = btnScanCode;
        this.clDate = clDate;
        this.clDateFormat = clDateFormat;
        this.clSavePrint = clSavePrint;
        this.clTime = clTime;
        this.clTimeFormat = clTimeFormat;
        this.indicatorView = indicatorView;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.labelView = labelView;
        this.proportionalScalingSwitchButton = proportionalScalingSwitchButton;
        this.rbBarcodeBottomText = rbBarcodeBottomText;
        this.rbBarcodeNoneText = rbBarcodeNoneText;
        this.rbBarcodeTopText = rbBarcodeTopText;
        this.rbShapeBorderDash = rbShapeBorderDash;
        this.rbShapeBorderSolid = rbShapeBorderSolid;
        this.rgBarcodeStyle = rgBarcodeStyle;
        this.rvAligning = rvAligning;
        this.rvBorder = rvBorder;
        this.rvDateOperate = rvDateOperate;
        this.rvDateTypeface = rvDateTypeface;
        this.rvFilters = rvFilters;
        this.rvLine = rvLine;
        this.rvOperate = rvOperate;
        this.rvShape = rvShape;
        this.rvSticker = rvSticker;
        this.sbDate = sbDate;
        this.sbTime = sbTime;
        this.seekbarContrast = seekbarContrast;
        this.stickerInverseSwitchButton = stickerInverseSwitchButton;
        this.stickerProportionalScalingSwitchButton = stickerProportionalScalingSwitchButton;
        this.tvPaperInfo = tvPaperInfo;
        this.typefaceRecyclerView = typefaceRecyclerView;
        this.tabSticker = tabSticker;
    }

    /**
     * Abstract: storing the value and any rebinding happen in ActivityLabelBindingImpl.
     */
    public abstract void setAdapter(@Nullable Object adapter);

    @Nullable
    public Object getAdapter() {
        // Returns the value last stored in mAdapter, or null if none; the caller casts it to the
        // adapter type it expects.
        return mAdapter;
    }

    public abstract void setAdapter10(@Nullable Object adapter10);

    @Nullable
    public Object getAdapter10() {
        return mAdapter10;
    }

    public abstract void setAdapter11(@Nullable Object adapter11);

    @Nullable
    public Object getAdapter11() {
        return mAdapter11;
    }

    public abstract void setAdapter2(@Nullable Object adapter2);

    @Nullable
    public Object getAdapter2() {
        return mAdapter2;
    }

    public abstract void setAdapter3(@Nullable Object adapter3);

    @Nullable
    public Object getAdapter3() {
        return mAdapter3;
    }

    public abstract void setAdapter4(@Nullable Object adapter4);

    @Nullable
    public Object getAdapter4() {
        return mAdapter4;
    }

    public abstract void setAdapter5(@Nullable Object adapter5);

    @Nullable
    public Object getAdapter5() {
        return mAdapter5;
    }

    public abstract void setAdapter6(@Nullable Object adapter6);

    @Nullable
    public Object getAdapter6() {
        return mAdapter6;
    }

    public abstract void setAdapter8(@Nullable Object adapter8);

    @Nullable
    public Object getAdapter8() {
        return mAdapter8;
    }

    public abstract void setAdapter9(@Nullable Object adapter9);

    @Nullable
    public Object getAdapter9() {
        return mAdapter9;
    }

    public abstract void setBorderTabSelectedListener(@Nullable Object borderTabSelectedListener);

    @Nullable
    public Object getBorderTabSelectedListener() {
        return mBorderTabSelectedListener;
    }

    public abstract void setClick(@Nullable Object click);

    @Nullable
    public Object getClick() {
        // Returns whatever was last stored; this getter does not check its type.
        return mClick;
    }

    public abstract void setDateCheckedChangeListener(@Nullable Object dateCheckedChangeListener);

    @Nullable
    public Object getDateCheckedChangeListener() {
        return mDateCheckedChangeListener;
    }

    public abstract void setDateSeekBarListener(@Nullable Object dateSeekBarListener);

    @Nullable
    public Object getDateSeekBarListener() {
        return mDateSeekBarListener;
    }

    public abstract void setLabelOperateListener(@Nullable Object labelOperateListener);

    @Nullable
    public Object getLabelOperateListener() {
        return mLabelOperateListener;
    }

    public abstract void setLoadMoreBorder(@Nullable Object loadMoreBorder);

    @Nullable
    public Object getLoadMoreBorder() {
        return mLoadMoreBorder;
    }

    public abstract void setLoadMoreFont(@Nullable Object loadMoreFont);

    @Nullable
    public Object getLoadMoreFont() {
        return mLoadMoreFont;
    }

    public abstract void setLoadMoreSticker(@Nullable Object loadMoreSticker);

    @Nullable
    public Object getLoadMoreSticker() {
        return mLoadMoreSticker;
    }

    /**
     * Stores a listener object for the layout; this class neither calls it nor checks its type.
     */
    public abstract void setMultipleStatusViewListener(@Nullable Object multipleStatusViewListener);

    @Nullable
    public Object getMultipleStatusViewListener() {
        return mMultipleStatusViewListener;
    }

    public abstract void setPageClickListener(@Nullable Object pageClickListener);

    @Nullable
    public Object getPageClickListener() {
        return mPageClickListener;
    }

    public abstract void setRefreshBorder(@Nullable Object refreshBorder);

    @Nullable
    public Object getRefreshBorder() {
        return mRefreshBorder;
    }

    public abstract void setRefreshFontListener(@Nullable Object refreshFontListener);

    @Nullable
    public Object getRefreshFontListener() {
        return mRefreshFontListener;
    }

    public abstract void setRefreshStickerListener(@Nullable Object refreshStickerListener);

    @Nullable
    public Object getRefreshStickerListener() {
        return mRefreshStickerListener;
    }

    public abstract void setSeekBarListener(@Nullable Object seekBarListener);

    @Nullable
    public Object getSeekBarListener() {
        return mSeekBarListener;
    }

    public abstract void setShapeBorderStyleChangeListener(@Nullable Object shapeBorderStyleChangeListener);

    @Nullable
    public Object getShapeBorderStyleChangeListener() {
        return mShapeBorderStyleChangeListener;
    }

    public abstract void setShapeFillChangeListener(@Nullable Object shapeFillChangeListener);

    @Nullable
    public Object getShapeFillChangeListener() {
        return mShapeFillChangeListener;
    }

    public abstract void setTabSelectedListener(@Nullable Object tabSelectedListener);

    @Nullable
    public Object getTabSelectedListener() {
        return mTabSelectedListener;
    }

    public abstract void setTabSelectionChangedListener(@Nullable Object tabSelectionChangedListener);

    @Nullable
    public Object getTabSelectionChangedListener() {
        return mTabSelectionChangedListener;
    }

    public abstract void setTimeCheckedChangeListener(@Nullable Object timeCheckedChangeListener);

    @Nullable
    public Object getTimeCheckedChangeListener() {
        return mTimeCheckedChangeListener;
    }

    /**
     * Like every setter here, it is declared to accept null as well as any object.
     */
    public abstract void setVm(@Nullable Object vm);

    @Nullable
    public Object getVm() {
        // Null until setVm has stored a value.
        return mVm;
    }

    @NonNull
    public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths that take a root end here; with attachToRoot false, root lends only
        // its layout parameters.
        return ViewDataBinding.<ActivityLabelBinding>inflateInternal(inflater, R.layout.activity_label, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component; the deprecated overload below does the inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root view has no parent layout parameters.
        return ViewDataBinding.<ActivityLabelBinding>inflateInternal(inflater, R.layout.activity_label, null, false, component);
    }

    public static ActivityLabelBinding bind(@NonNull View view) {
        // For a view already inflated from activity_label; delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view from activity_label; the layout id is passed along so the
        // matching binding is built.
        return (ActivityLabelBinding) bind(component, view, R.layout.activity_label);
    }
}
