/*
 * Keeps the material main screen's views in step with eight variables through one word of dirty
 * bits. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears the word, then pushes the values whose bits are set to
 * the graphics list, the two tab rows and the refresh layout. invalidateAll sets a separate
 * full-refresh bit, 0x100, and every test in executeBindings also matches it, so the first pass
 * after construction binds everything.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.BR;
import com.pelrinia.printer.material.adapter.GraphicContentAdapter;
import com.pelrinia.printer.material.ui.AdjustmentPopupCallback;
import com.pelrinia.printer.material.ui.ButtonTapState;
import com.pelrinia.printer.material.ui.IExcelDataPopupView;
import com.pelrinia.printer.material.ui.LabelPostRunnable;
import com.pelrinia.printer.material.ui.MaterialMainFragment;
import com.pelrinia.printer.material.ui.MultipleStatusViewListener;
import com.pelrinia.printer.material.ui.TabSelectedListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the fragment_material_main layout: root tag "layout/fragment_material_main_0", the views tagged binding_1..4.
 * The graphics list (binding_5, inside the refresh layout) shows the adapter; the tab rows and the
 * refresh layout get the listeners; click and multipleStatusViewListener are kept for the screen.
 */
public class FragmentMaterialMainBindingImpl extends FragmentMaterialMainBinding {

    /**
     * Both arrays are null, so mapBindings gets no included layouts and no id-only views to
     * collect and fills only the tagged slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This is the graphics list taken from slot 5; executeBindings gives it its layout manager and
     * adapter.
     */
    @NonNull
    private final RecyclerView mboundView5;

    /**
     * Maps the inflated tree into a six-slot array and hands it to the private constructor. The
     * slots are, in order: root, refresh layout, two tab rows, title and list.
     */
    public FragmentMaterialMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMaterialMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange has nothing to handle; slots 1 to 4
        // become the public view fields of the base class.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (TabLayout) bindings[2]
            , (TabLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tag each bound view carried once mapping has found it.
        this.mboundView0.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.refreshSticker.setTag(null);
        this.tabGraphic1.setTag(null);
        this.tabGraphic2.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so a later lookup of that view's binding returns
        // this object.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x100 and requests the first pass, so every
        // view binding runs once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending setter bits are dropped; 0x100 alone already
            // makes every branch in executeBindings run.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any nonzero bit means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter. A value of the wrong type throws ClassCastException at
     * the cast, while null passes through to the setter. An unknown id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MaterialMainFragment.MaterialMainStates) variable);
        }
        else if (BR.loadMoreSticker == variableId) {
            setLoadMoreSticker((ButtonTapState) variable);
        }
        else if (BR.refreshStickerListener == variableId) {
            setRefreshStickerListener((LabelPostRunnable) variable);
        }
        else if (BR.tabSelectedListener == variableId) {
            setTabSelectedListener((TabSelectedListener) variable);
        }
        else if (BR.tabSelectedListener2 == variableId) {
            setTabSelectedListener2((AdjustmentPopupCallback) variable);
        }
        else if (BR.click == variableId) {
            setClick((IExcelDataPopupView) variable);
        }
        else if (BR.multipleStatusViewListener == variableId) {
            setMultipleStatusViewListener((MultipleStatusViewListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((GraphicContentAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MaterialMainFragment.MaterialMainStates vm) {
        this.mVm = vm;
        // The flag changes under the binding's lock because executeBindings reads and zeroes it
        // under that lock; a setter that runs during a pass leaves its bit for the next pass.
        synchronized(this) {
            // No test in executeBindings includes 0x1, so a new vm reaches callbacks through
            // notifyPropertyChanged and schedules a pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks registered on this binding, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreSticker(@Nullable ButtonTapState loadMoreSticker) {
        this.mLoadMoreSticker = loadMoreSticker;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0x102, which hands the value to the refresh layout as its
            // load-more listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreSticker);
        super.requestRebind();
    }

    @Override
    public void setRefreshStickerListener(@Nullable LabelPostRunnable refreshStickerListener) {
        this.mRefreshStickerListener = refreshStickerListener;
        synchronized(this) {
            // Bit 0x4 is matched by mask 0x104, which sets the refresh listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshStickerListener);
        super.requestRebind();
    }

    @Override
    public void setTabSelectedListener(@Nullable TabSelectedListener tabSelectedListener) {
        this.mTabSelectedListener = tabSelectedListener;
        synchronized(this) {
            // Bit 0x8 is matched by mask 0x108, which affects only the first tab row.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tabSelectedListener);
        super.requestRebind();
    }

    @Override
    public void setTabSelectedListener2(@Nullable AdjustmentPopupCallback tabSelectedListener2) {
        this.mTabSelectedListener2 = tabSelectedListener2;
        synchronized(this) {
            // Bit 0x10 is matched by mask 0x110, which affects only the second tab row.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tabSelectedListener2);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable IExcelDataPopupView click) {
        this.mClick = click;
        synchronized(this) {
            // Bits 0x20 here and 0x40 below fall outside every mask in executeBindings, so these
            // values are stored and announced but put on no view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setMultipleStatusViewListener(@Nullable MultipleStatusViewListener multipleStatusViewListener) {
        this.mMultipleStatusViewListener = multipleStatusViewListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.multipleStatusViewListener);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable GraphicContentAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x80 is matched by mask 0x180, which rebinds the list's adapter.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; the branches below read the local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a full invalidate creates the 3-column grid manager. For example, after
            // setAdapter alone the flags are 0x80: 0x80 & 0x100 is 0, so this line is skipped,
            // while 0x80 & 0x180 is 0x80, so the adapter line runs.
            mboundView5.setLayoutManager(new GridLayoutManager(mboundView5.getContext(), 3));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            mboundView5.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Clearing first means repeated passes leave at most one listener from this binding.
            // It also drops any listener other code added to this tab row, and a null variable
            // leaves the row with none.
            tabGraphic1.clearOnTabSelectedListeners();
            if (mTabSelectedListener != null) tabGraphic1.addOnTabSelectedListener(mTabSelectedListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            tabGraphic2.clearOnTabSelectedListeners();
            if (mTabSelectedListener2 != null) tabGraphic2.addOnTabSelectedListener(mTabSelectedListener2);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Passes the stored value as it is, including null.
            refreshSticker.setOnRefreshListener(mRefreshStickerListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            refreshSticker.setOnLoadMoreListener(mLoadMoreSticker);
        }
    }

    /**
     * The field starts with all bits set; the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
