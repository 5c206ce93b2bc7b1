/*
 * Connects the label editor's activity_label layout to the variables and observable states its
 * screen hands over, and pushes them into the views on the next rebind. Every setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and runs only the blocks whose bit, or the invalidate-all bit, is set. The
 * state object in mVm supplies observable fields that are registered in slots 0 to 31; their
 * changes come back through onFieldChange as two more bits, which re-run the sticker tabs or
 * bindPanels. Lists get their adapters, and buttons get listeners or click lambdas on a
 * LabelActionHandler. The panels are shown, hidden and filled from the editor's current mode.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.BR;
import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse;
import com.pelrinia.printer.diy.view.FontSeekBar;
import com.pelrinia.printer.diy.view.SeekBarListener;
import com.pelrinia.printer.label.ui.LabelActionHandler;
import com.pelrinia.printer.label.view.LabelViewGroup;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding of the activity_label layout: root tag "layout/activity_label_0", the views tagged binding_1..35 (the ones in sViewsWithIds by their ids).
 * Adapter variables go to their lists; the other variables are kept for the screen that sets them.
 */
public class ActivityLabelBindingImpl extends ActivityLabelBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id rather than by binding tag. The value is the slot
     * each one takes in the bindings array, so these three radio buttons land in slots 14, 15 and
     * 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbBarcodeBottomText, 14);
        sViewsWithIds.put(R.id.rbBarcodeNoneText, 15);
        sViewsWithIds.put(R.id.rbBarcodeTopText, 16);
    }
    /**
     * The root ConstraintLayout from slot 0 of the bindings array, kept so its binding tag can be
     * cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Public entry point. mapBindings walks root and fills a 37-slot array, with slot 0 for the
     * root and slots 1 to 36 for the views passed up to the superclass; the private constructor
     * then unpacks it.
     */
    public ActivityLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the mapped views into the superclass fields. The order of the casts must match the
     * slot numbers mapBindings used, or a view lands in the wrong field or the cast throws. The 32
     * passed up is the count of observable slots: slot 0 for the sticker categories and slots 1 to
     * 31 for the fields that bindPanels registers.
     */
    private ActivityLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 32
            , (BannerViewPager) bindings[1]
            , (SwitchButton) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (View) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LabelViewGroup) bindings[12]
            , (SwitchButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[18]
            , (RadioGroup) bindings[19]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[25]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[28]
            , (SwitchButton) bindings[29]
            , (SwitchButton) bindings[30]
            , (FontSeekBar) bindings[31]
            , (SwitchButton) bindings[32]
            , (SwitchButton) bindings[33]
            , (TextView) bindings[34]
            , (RecyclerView) bindings[35]
            , (TabLayout) bindings[36]
            );
        // Slot 0 always holds the layout's root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the binding tags once the views are mapped frees each view's tag for other
        // uses.
        this.mboundView0.setTag(null);
        this.bannerView.setTag(null);
        this.borderProportionalScalingSwitchButton.setTag(null);
        this.btnScanCode.setTag(null);
        this.clDate.setTag(null);
        this.clDateFormat.setTag(null);
        this.clSavePrint.setTag(null);
        this.clTime.setTag(null);
        this.clTimeFormat.setTag(null);
        this.indicatorView.setTag(null);
        this.ivAdd.setTag(null);
        this.ivMinus.setTag(null);
        this.labelView.setTag(null);
        this.proportionalScalingSwitchButton.setTag(null);
        this.rbShapeBorderDash.setTag(null);
        this.rbShapeBorderSolid.setTag(null);
        this.rgBarcodeStyle.setTag(null);
        this.rvAligning.setTag(null);
        this.rvBorder.setTag(null);
        this.rvDateOperate.setTag(null);
        this.rvDateTypeface.setTag(null);
        this.rvFilters.setTag(null);
        this.rvLine.setTag(null);
        this.rvOperate.setTag(null);
        this.rvShape.setTag(null);
        this.rvSticker.setTag(null);
        this.sbDate.setTag(null);
        this.sbTime.setTag(null);
        this.seekbarContrast.setTag(null);
        this.stickerInverseSwitchButton.setTag(null);
        this.stickerProportionalScalingSwitchButton.setTag(null);
        this.tvPaperInfo.setTag(null);
        this.typefaceRecyclerView.setTag(null);
        this.tabSticker.setTag(null);
        // Ties this binding to root so it can be looked up from the view later. It then marks
        // everything dirty so that the first executeBindings fills the views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 30 alone. Every block in executeBindings except the
     * tab-listener block also tests bit 30, so one pass rebuilds nearly everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, whether from a setter, a field change or invalidateAll,
     * until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id from BR to its setter. It returns false for an id this layout does not
     * declare, so the caller can tell the variable was not taken. Each value is passed on as a
     * plain Object, so its real type is only checked by the casts in executeBindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((Object) variable);
        }
        else if (BR.adapter10 == variableId) {
            setAdapter10((Object) variable);
        }
        else if (BR.adapter11 == variableId) {
            setAdapter11((Object) variable);
        }
        else if (BR.adapter2 == variableId) {
            setAdapter2((Object) variable);
        }
        else if (BR.adapter3 == variableId) {
            setAdapter3((Object) variable);
        }
        else if (BR.adapter4 == variableId) {
            setAdapter4((Object) variable);
        }
        else if (BR.adapter5 == variableId) {
            setAdapter5((Object) variable);
        }
        else if (BR.adapter6 == variableId) {
            setAdapter6((Object) variable);
        }
        else if (BR.adapter8 == variableId) {
            setAdapter8((Object) variable);
        }
        else if (BR.adapter9 == variableId) {
            setAdapter9((Object) variable);
        }
        else if (BR.borderTabSelectedListener == variableId) {
            setBorderTabSelectedListener((Object) variable);
        }
        else if (BR.click == variableId) {
            setClick((Object) variable);
        }
        else if (BR.dateCheckedChangeListener == variableId) {
            setDateCheckedChangeListener((Object) variable);
        }
        else if (BR.dateSeekBarListener == variableId) {
            setDateSeekBarListener((Object) variable);
        }
        else if (BR.labelOperateListener == variableId) {
            setLabelOperateListener((Object) variable);
        }
        else if (BR.loadMoreBorder == variableId) {
            setLoadMoreBorder((Object) variable);
        }
        else if (BR.loadMoreFont == variableId) {
            setLoadMoreFont((Object) variable);
        }
        else if (BR.loadMoreSticker == variableId) {
            setLoadMoreSticker((Object) variable);
        }
        else if (BR.multipleStatusViewListener == variableId) {
            setMultipleStatusViewListener((Object) variable);
        }
        else if (BR.pageClickListener == variableId) {
            setPageClickListener((Object) variable);
        }
        else if (BR.refreshBorder == variableId) {
            setRefreshBorder((Object) variable);
        }
        else if (BR.refreshFontListener == variableId) {
            setRefreshFontListener((Object) variable);
        }
        else if (BR.refreshStickerListener == variableId) {
            setRefreshStickerListener((Object) variable);
        }
        else if (BR.seekBarListener == variableId) {
            setSeekBarListener((Object) variable);
        }
        else if (BR.shapeBorderStyleChangeListener == variableId) {
            setShapeBorderStyleChangeListener((Object) variable);
        }
        else if (BR.shapeFillChangeListener == variableId) {
            setShapeFillChangeListener((Object) variable);
        }
        else if (BR.tabSelectedListener == variableId) {
            setTabSelectedListener((Object) variable);
        }
        else if (BR.tabSelectionChangedListener == variableId) {
            setTabSelectionChangedListener((Object) variable);
        }
        else if (BR.timeCheckedChangeListener == variableId) {
            setTimeCheckedChangeListener((Object) variable);
        }
        else if (BR.vm == variableId) {
            setVm((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, set its bit under the lock that
     * executeBindings also takes, notify observers of this binding, then schedule a rebind. The
     * value is stored before the bit, so the pass that sees the bit reads the new value. Here bit
     * 0x1 reaches rvSticker on the next pass.
     */
    @Override
    public void setAdapter(@Nullable Object adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives the adapter of rvShape.
     */
    @Override
    public void setAdapter10(@Nullable Object adapter10) {
        this.mAdapter10 = adapter10;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter10);
        super.requestRebind();
    }

    /**
     * Bit 0x4 drives the adapter of rvLine.
     */
    @Override
    public void setAdapter11(@Nullable Object adapter11) {
        this.mAdapter11 = adapter11;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter11);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives the adapter of rvOperate.
     */
    @Override
    public void setAdapter2(@Nullable Object adapter2) {
        this.mAdapter2 = adapter2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter2);
        super.requestRebind();
    }

    /**
     * Bit 0x10 drives the adapter of rvAligning.
     */
    @Override
    public void setAdapter3(@Nullable Object adapter3) {
        this.mAdapter3 = adapter3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter3);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives the adapter of typefaceRecyclerView.
     */
    @Override
    public void setAdapter4(@Nullable Object adapter4) {
        this.mAdapter4 = adapter4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter4);
        super.requestRebind();
    }

    /**
     * Bit 0x40 drives the adapter of rvDateOperate.
     */
    @Override
    public void setAdapter5(@Nullable Object adapter5) {
        this.mAdapter5 = adapter5;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter5);
        super.requestRebind();
    }

    /**
     * Bit 0x80 drives the adapter of rvDateTypeface.
     */
    @Override
    public void setAdapter6(@Nullable Object adapter6) {
        this.mAdapter6 = adapter6;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter6);
        super.requestRebind();
    }

    /**
     * Bit 0x100 drives the adapter of rvBorder.
     */
    @Override
    public void setAdapter8(@Nullable Object adapter8) {
        this.mAdapter8 = adapter8;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter8);
        super.requestRebind();
    }

    /**
     * Bit 0x200 drives the adapter of rvFilters.
     */
    @Override
    public void setAdapter9(@Nullable Object adapter9) {
        this.mAdapter9 = adapter9;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter9);
        super.requestRebind();
    }

    @Override
    public void setBorderTabSelectedListener(@Nullable Object borderTabSelectedListener) {
        this.mBorderTabSelectedListener = borderTabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.borderTabSelectedListener);
        super.requestRebind();
    }

    /**
     * Bit 0x800 rebuilds every click lambda in the last block of executeBindings. A value that is
     * not a LabelActionHandler makes that cast throw at bind time.
     */
    @Override
    public void setClick(@Nullable Object click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 re-attaches the checked-change listener on sbDate.
     */
    @Override
    public void setDateCheckedChangeListener(@Nullable Object dateCheckedChangeListener) {
        this.mDateCheckedChangeListener = dateCheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.dateCheckedChangeListener);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 re-attaches the listener on the sb_date_size seek bar.
     */
    @Override
    public void setDateSeekBarListener(@Nullable Object dateSeekBarListener) {
        this.mDateSeekBarListener = dateSeekBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.dateSeekBarListener);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 re-attaches the click listener of tv_label_more.
     */
    @Override
    public void setLabelOperateListener(@Nullable Object labelOperateListener) {
        this.mLabelOperateListener = labelOperateListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.labelOperateListener);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreBorder(@Nullable Object loadMoreBorder) {
        this.mLoadMoreBorder = loadMoreBorder;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.loadMoreBorder);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreFont(@Nullable Object loadMoreFont) {
        this.mLoadMoreFont = loadMoreFont;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.loadMoreFont);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreSticker(@Nullable Object loadMoreSticker) {
        this.mLoadMoreSticker = loadMoreSticker;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.loadMoreSticker);
        super.requestRebind();
    }

    @Override
    public void setMultipleStatusViewListener(@Nullable Object multipleStatusViewListener) {
        this.mMultipleStatusViewListener = multipleStatusViewListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.multipleStatusViewListener);
        super.requestRebind();
    }

    @Override
    public void setPageClickListener(@Nullable Object pageClickListener) {
        this.mPageClickListener = pageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.pageClickListener);
        super.requestRebind();
    }

    @Override
    public void setRefreshBorder(@Nullable Object refreshBorder) {
        this.mRefreshBorder = refreshBorder;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.refreshBorder);
        super.requestRebind();
    }

    @Override
    public void setRefreshFontListener(@Nullable Object refreshFontListener) {
        this.mRefreshFontListener = refreshFontListener;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.refreshFontListener);
        super.requestRebind();
    }

    @Override
    public void setRefreshStickerListener(@Nullable Object refreshStickerListener) {
        this.mRefreshStickerListener = refreshStickerListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.refreshStickerListener);
        super.requestRebind();
    }

    /**
     * Bit 0x800000 re-attaches the listener on the sb_text_size seek bar.
     */
    @Override
    public void setSeekBarListener(@Nullable Object seekBarListener) {
        this.mSeekBarListener = seekBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.seekBarListener);
        super.requestRebind();
    }

    /**
     * Bit 0x1000000 re-attaches the listener on the radio group that holds rbShapeBorderSolid.
     */
    @Override
    public void setShapeBorderStyleChangeListener(@Nullable Object shapeBorderStyleChangeListener) {
        this.mShapeBorderStyleChangeListener = shapeBorderStyleChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.shapeBorderStyleChangeListener);
        super.requestRebind();
    }

    @Override
    public void setShapeFillChangeListener(@Nullable Object shapeFillChangeListener) {
        this.mShapeFillChangeListener = shapeFillChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.shapeFillChangeListener);
        super.requestRebind();
    }

    /**
     * Bit 0x4000000 is the only bit that re-attaches the sticker tab listener; invalidateAll alone
     * does not reach that block.
     */
    @Override
    public void setTabSelectedListener(@Nullable Object tabSelectedListener) {
        this.mTabSelectedListener = tabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.tabSelectedListener);
        super.requestRebind();
    }

    @Override
    public void setTabSelectionChangedListener(@Nullable Object tabSelectionChangedListener) {
        this.mTabSelectionChangedListener = tabSelectionChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.tabSelectionChangedListener);
        super.requestRebind();
    }

    /**
     * Bit 0x10000000 re-attaches the checked-change listener on sbTime.
     */
    @Override
    public void setTimeCheckedChangeListener(@Nullable Object timeCheckedChangeListener) {
        this.mTimeCheckedChangeListener = timeCheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.timeCheckedChangeListener);
        super.requestRebind();
    }

    /**
     * Bit 0x20000000 re-reads both the sticker categories and the panel states from the new
     * object. The value must be a LabelActivity.LabelStates, or the casts in executeBindings
     * throw.
     */
    @Override
    public void setVm(@Nullable Object vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. Slot 0 sets bit 31, which re-runs the sticker
     * tab block; slots 1 to 31 set bit 32, which re-runs all of bindPanels. Returning true asks
     * the binding to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0: vm.stickerCategories, the sticker tabs; the others: the states the panels show.
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x80000000L : 0x100000000L;
        }
        return true;
    }

    /**
     * One pass applies whatever changed since the last pass. Each block runs when its own bit or
     * bit 30 from invalidateAll is set. For example, after setAdapter3 alone the flags are 0x10,
     * so only the rvAligning block passes its test, because 0x10 & 0x40000010 is non-zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter that runs during this pass
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null adapter clears the list's adapter. bindAdapter also gives the list a layout
        // manager if it has none.
        if ((dirtyFlags & 0x40000001L) != 0) {
            bindAdapter(this.rvSticker, mAdapter);
        }
        if ((dirtyFlags & 0x40000002L) != 0) {
            bindAdapter(this.rvShape, mAdapter10);
        }
        if ((dirtyFlags & 0x40000004L) != 0) {
            bindAdapter(this.rvLine, mAdapter11);
        }
        if ((dirtyFlags & 0x40000008L) != 0) {
            bindAdapter(this.rvOperate, mAdapter2);
        }
        if ((dirtyFlags & 0x40000010L) != 0) {
            bindAdapter(this.rvAligning, mAdapter3);
        }
        if ((dirtyFlags & 0x40000020L) != 0) {
            bindAdapter(this.typefaceRecyclerView, mAdapter4);
        }
        if ((dirtyFlags & 0x40000040L) != 0) {
            bindAdapter(this.rvDateOperate, mAdapter5);
        }
        if ((dirtyFlags & 0x40000080L) != 0) {
            bindAdapter(this.rvDateTypeface, mAdapter6);
        }
        if ((dirtyFlags & 0x40000100L) != 0) {
            bindAdapter(this.rvBorder, mAdapter8);
        }
        if ((dirtyFlags & 0x40000200L) != 0) {
            bindAdapter(this.rvFilters, mAdapter9);
        }
        // The panels' own listeners: shape border style, date and time switches, the label size.
        if ((dirtyFlags & 0x41000000L) != 0) {
            ((RadioGroup) this.rbShapeBorderSolid.getParent()).setOnCheckedChangeListener(
                (RadioGroup.OnCheckedChangeListener) mShapeBorderStyleChangeListener);
        }
        // The cast lets a null value through, which removes the switch's listener; a value of
        // another type throws here.
        if ((dirtyFlags & 0x40001000L) != 0) {
            this.sbDate.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) mDateCheckedChangeListener);
        }
        // 0x50000000 is the time switch's bit 0x10000000 plus bit 30.
        if ((dirtyFlags & 0x50000000L) != 0) {
            this.sbTime.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) mTimeCheckedChangeListener);
        }
        // The sticker category tabs: each tab is a category (its id in the tag); the listener is
        // attached first, so the first tab added is selected and loads its stickers.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Clearing first keeps a rebind from stacking a second copy of the same listener; a
            // null value leaves the tabs with no listener.
            tabSticker.clearOnTabSelectedListeners();
            if (mTabSelectedListener != null) tabSticker.addOnTabSelectedListener((TabLayout.OnTabSelectedListener) mTabSelectedListener);
        }
        // 0xE0000000 combines bit 31 (categories changed), bit 30 (invalidateAll) and the vm bit
        // 0x20000000.
        if ((dirtyFlags & 0xE0000000L) != 0) {
            Object categories = null;
            if (mVm != null) {
                // Registers the categories field in slot 0, so a later change to it comes back
                // through onFieldChange as bit 31.
                updateRegistration(0, ((LabelActivity.LabelStates) mVm).getStickerCategories());
                categories = ((LabelActivity.LabelStates) mVm).getStickerCategories().get();
            }
            // The tabs are rebuilt from scratch on every pass, and with no vm or a null list the
            // bar is left empty. For example, a list of three categories gives three tabs in list
            // order, each with its name as text and its id as tag.
            tabSticker.removeAllTabs();
            if (categories != null) {
                for (Object item : (java.util.List<?>) categories) {
                    // Each element must be a StickerCategoryResponse.Data, or this cast throws.
                    StickerCategoryResponse.Data category = (StickerCategoryResponse.Data) item;
                    tabSticker.addTab(tabSticker.newTab().setText(category.getCategoryName()).setTag(category.getCategoryId()));
                }
            }
        }
        // 0x160000000 is bit 32 (a panel field changed), bit 30 and the vm bit. With no vm, the
        // panels keep what they last showed.
        if ((dirtyFlags & 0x160000000L) != 0 && mVm != null) {
            bindPanels((LabelActivity.LabelStates) mVm);
        }
        // sb_text_size is looked up from the root on each pass and must be a FontSeekBar.
        if ((dirtyFlags & 0x40800000L) != 0) {
            ((FontSeekBar) getRoot().findViewById(R.id.sb_text_size)).setOnSeekBarChangeListener((SeekBarListener) mSeekBarListener);
        }
        if ((dirtyFlags & 0x40002000L) != 0) {
            ((FontSeekBar) getRoot().findViewById(R.id.sb_date_size)).setOnSeekBarChangeListener((SeekBarListener) mDateSeekBarListener);
        }
        if ((dirtyFlags & 0x40004000L) != 0) {
            // The cast lets null through, which removes the click listener of tv_label_more.
            getRoot().findViewById(R.id.tv_label_more).setOnClickListener((View.OnClickListener) mLabelOperateListener);
        }
        if ((dirtyFlags & 0x40000800L) != 0) {
            // Copied into a final local so the lambdas capture this pass's handler; a later
            // setClick reaches the buttons only through a new pass that builds fresh lambdas. With
            // a null handler, every button below gets a null listener and stops reacting.
            final LabelActionHandler click = (LabelActionHandler) mClick;
            onClick(R.id.tv_label_back, click == null ? null : v -> click.backClick());
            // The text panel: style, alignment and spacing of the selected text.
            onClick(R.id.tv_text_bold, click == null ? null : v -> click.toggleFirstStyleFlag());
            onClick(R.id.tv_text_italic, click == null ? null : v -> click.toggleSecondStyleFlag());
            onClick(R.id.tv_text_underline, click == null ? null : v -> click.toggleUnderline());
            // The left, center and right buttons send 0, 1 and 2, and bindPanels marks the same
            // buttons selected from the same codes.
            onClick(R.id.tv_text_left, click == null ? null : v -> click.setTextGravity(0));
            onClick(R.id.tv_text_center, click == null ? null : v -> click.setTextGravity(1));
            onClick(R.id.tv_text_right, click == null ? null : v -> click.setTextGravity(2));
            onClick(R.id.tv_letter_minus, click == null ? null : v -> click.decreaseTextSpacing());
            onClick(R.id.tv_letter_plus, click == null ? null : v -> click.increaseTextSpacing());
            onClick(R.id.tv_line_space_minus, click == null ? null : v -> click.decreaseLineSpacing());
            onClick(R.id.tv_line_space_plus, click == null ? null : v -> click.increaseLineSpacing());
            // The date panel: date and time pickers, prefix and alignment of the selected date.
            this.clDate.setOnClickListener(click == null ? null : v -> click.showDatePicker());
            this.clTime.setOnClickListener(click == null ? null : v -> click.showTimePicker());
            this.clDateFormat.setOnClickListener(click == null ? null : v -> click.showDateFormatPicker());
            this.clTimeFormat.setOnClickListener(click == null ? null : v -> click.showTimeFormatPicker());
            onClick(R.id.tv_date_prefix, click == null ? null : v -> click.showInputPrefixPopup());
            onClick(R.id.tv_date_left, click == null ? null : v -> click.setDateGravity(0));
            onClick(R.id.tv_date_center, click == null ? null : v -> click.setDateGravity(1));
            onClick(R.id.tv_date_right, click == null ? null : v -> click.setDateGravity(2));
            // The code panel: the selected barcode's text size.
            this.ivMinus.setOnClickListener(click == null ? null : v -> click.stepBarcodeSize(-1));
            this.ivAdd.setOnClickListener(click == null ? null : v -> click.stepBarcodeSize(1));
            // The shape's border width and the line's width.
            onClick(R.id.tv_border_minus, click == null ? null : v -> click.adjustBorderWidth(false));
            onClick(R.id.tv_border_plus, click == null ? null : v -> click.adjustBorderWidth(true));
            onClick(R.id.tv_line_minus, click == null ? null : v -> click.adjustLineSpacing(false));
            onClick(R.id.tv_line_plus, click == null ? null : v -> click.adjustLineSpacing(true));
            this.tvPaperInfo.setOnClickListener(click == null ? null : v -> click.showLabelSpecPopup());
            // The print button is searched for only inside clSavePrint.
            this.clSavePrint.findViewById(R.id.tv_label_print).setOnClickListener(click == null ? null : v -> click.startPrintPreview());
            // The Excel bar: columns, rows, and the row previews of the bound label.
            getRoot().findViewById(R.id.tv_excel_column).setOnClickListener(click == null ? null : v -> click.showSelectColumnPopup());
            getRoot().findViewById(R.id.tv_excel_row).setOnClickListener(click == null ? null : v -> click.showSelectRowPopup());
            getRoot().findViewById(R.id.tv_excel_data).setOnClickListener(click == null ? null : v -> click.showExcelDataPopup());
        }
    }

    /**
     * Looks up id under the root on each call and sets its click listener, or clears it when the
     * listener is null. An id missing from the layout makes this throw.
     */
    private void onClick(int id, View.OnClickListener listener) {
        getRoot().findViewById(id).setOnClickListener(listener);
    }

    /**
     * The panels follow the editor's mode: the element banner with nothing selected (or with More),
     * else the selected element's panel; the panels' buttons and values show the selected element's.
     */
    private void bindPanels(LabelActivity.LabelStates vm) {
        // The order matters: element i goes to observable slot i + 1, so the 31 fields take slots
        // 1 to 31 next to the categories' slot 0, matching the 32 slots given to the superclass.
        // Each getter must return an androidx.databinding Observable, or the cast below throws.
        Object[] fields = {vm.getLabelSize(), vm.isModeNone(), vm.isModeAdd(), vm.isModeText(), vm.isModeDate(),
            vm.isModeCode(), vm.isModeBarcode(), vm.isModeShape(), vm.isModeLine(), vm.isModeSticker(), vm.isModeBorder(),
            vm.isModePicture(), vm.isShowAlign(), vm.isShowMore(), vm.isOperateVisible(), vm.isTextBold(), vm.isTextItalic(),
            vm.isTextUnderline(), vm.getTextGravity(), vm.getDateGravity(), vm.getTextLetterSpacing(), vm.getTextLineSpacing(),
            vm.getShapeBorderWidth(), vm.getLineWidth(), vm.getTextSize(), vm.getDateTextSize(), vm.getDateString(),
            vm.getTimeString(), vm.getDatePattern(), vm.getTimePattern(), vm.getCodeTextSize()};
        for (int i = 0; i < fields.length; i++) {
            // Registering here is what makes a later change to any of these fields re-run this
            // whole method through bit 32.
            updateRegistration(i + 1, (androidx.databinding.Observable) fields[i]);
        }
        // More overrides the mode. For example, with text mode and More both on, the banner shows
        // and the text panel is hidden.
        boolean more = on(vm.isShowMore());
        show(R.id.ll_banner, on(vm.isModeNone()) || on(vm.isModeAdd()) || more);
        show(R.id.ll_text_panel, !more && on(vm.isModeText()));
        show(R.id.ll_date_panel, !more && on(vm.isModeDate()));
        show(R.id.ll_code_panel, !more && on(vm.isModeCode()));
        // The barcode style group follows barcode mode alone, with no check of More.
        this.rgBarcodeStyle.setVisibility(on(vm.isModeBarcode()) ? View.VISIBLE : View.GONE);
        show(R.id.ll_shape_panel, !more && on(vm.isModeShape()));
        show(R.id.ll_line_panel, !more && on(vm.isModeLine()));
        show(R.id.ll_sticker_panel, !more && on(vm.isModeSticker()));
        show(R.id.ll_border_panel, !more && on(vm.isModeBorder()));
        show(R.id.ll_picture_panel, !more && on(vm.isModePicture()));
        this.rvAligning.setVisibility(on(vm.isShowAlign()) ? View.VISIBLE : View.GONE);
        // Only an explicit false hides the bar; null, like true, shows it.
        show(R.id.ll_operate_bar, vm.isOperateVisible().get() != Boolean.FALSE);
        getRoot().findViewById(R.id.tv_label_more).setSelected(more);
        // tvPaperInfo shows the label size, and tapping it opens the spec popup set in
        // executeBindings.
        this.tvPaperInfo.setText(vm.getLabelSize().get());
        getRoot().findViewById(R.id.tv_text_bold).setSelected(on(vm.isTextBold()));
        getRoot().findViewById(R.id.tv_text_italic).setSelected(on(vm.isTextItalic()));
        getRoot().findViewById(R.id.tv_text_underline).setSelected(on(vm.isTextUnderline()));
        // A null gravity selects none of the three buttons; a gravity of 1, for example, selects
        // only tv_text_center.
        Integer gravity = vm.getTextGravity().get();
        getRoot().findViewById(R.id.tv_text_left).setSelected(gravity != null && gravity == 0);
        getRoot().findViewById(R.id.tv_text_center).setSelected(gravity != null && gravity == 1);
        getRoot().findViewById(R.id.tv_text_right).setSelected(gravity != null && gravity == 2);
        Integer dateGravity = vm.getDateGravity().get();
        getRoot().findViewById(R.id.tv_date_left).setSelected(dateGravity != null && dateGravity == 0);
        getRoot().findViewById(R.id.tv_date_center).setSelected(dateGravity != null && dateGravity == 1);
        getRoot().findViewById(R.id.tv_date_right).setSelected(dateGravity != null && dateGravity == 2);
        // Values are shown as their String.valueOf text, so a spacing of 2 shows "2", and null
        // shows an empty string.
        text(R.id.tv_letter_value, vm.getTextLetterSpacing().get());
        text(R.id.tv_line_space_value, vm.getTextLineSpacing().get());
        text(R.id.tv_border_value, vm.getShapeBorderWidth().get());
        text(R.id.tv_line_value, vm.getLineWidth().get());
        text(R.id.tv_code_minus_plus, vm.getCodeTextSize().get());
        text(R.id.tv_date_value, vm.getDateString().get());
        text(R.id.tv_time_value, vm.getTimeString().get());
        text(R.id.tv_date_format_value, vm.getDatePattern().get());
        text(R.id.tv_time_format_value, vm.getTimePattern().get());
        // A null size moves the seek bar to 0.
        Integer size = vm.getTextSize().get();
        ((FontSeekBar) getRoot().findViewById(R.id.sb_text_size)).setValue(size == null ? 0 : size);
        Integer dateSize = vm.getDateTextSize().get();
        ((FontSeekBar) getRoot().findViewById(R.id.sb_date_size)).setValue(dateSize == null ? 0 : dateSize);
    }

    /**
     * True only for Boolean.TRUE; null and false both count as off.
     */
    private static boolean on(androidx.databinding.ObservableField<Boolean> field) {
        return field.get() == Boolean.TRUE;
    }

    /**
     * Hidden views use GONE, so they take no space in the layout.
     */
    private void show(int id, boolean visible) {
        getRoot().findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null becomes an empty string, so the old value is cleared rather than left showing.
     */
    private void text(int id, Object value) {
        ((TextView) getRoot().findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }

    // A list shows in a plain vertical layout unless its screen gave it another one.
    private static void bindAdapter(RecyclerView view, Object adapter) {
        // The check runs on every bind, so a list gets at most one LinearLayoutManager from here
        // and keeps any manager it already had.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        // The adapter must be a RecyclerView.Adapter or null; null detaches the current one.
        view.setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * Bits 0 to 29 (0x1 to 0x20000000) hold one bit per variable, bit 30 is for invalidateAll, bit
     * 31 is for the sticker categories and bit 32 is for the other panel fields; bit 32 is why
     * this field is a long. The all-ones start is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
