/*
 * Binds the activity_puzzle view tree. mapBindings fills nineteen slots: slot 0 is the root
 * container, slot 5 holds the binding of the included include_toolbar_print layout, and the
 * remaining slots become the parent's view fields. Each of the five variable setters stores its
 * value, sets its own dirty bit, notifies property observers and requests a rebind; bit 0x20 marks
 * a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on includeTitle, so the included toolbar stays in step with this binding.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.BR;
import com.pelrinia.printer.R;
import com.pelrinia.printer.print.adapter.PuzzleAdapter;
import com.pelrinia.printer.print.ui.PuzzleActivity;
import com.pelrinia.printer.print.ui.PuzzleClickHandler;
import com.pelrinia.printer.print.ui.PuzzlePieceSelectedListener;
import com.pelrinia.printer.print.ui.PuzzleTabSelectedListener;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

/**
 * Binding of the activity_puzzle layout: root tag "layout/activity_puzzle_0", the views tagged binding_1..18.
 * The variables are kept for the screen that sets them; the layout binds no expression to them.
 */
public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Nineteen entries, one per binding slot. The include inside the root view, index 0, fills
        // slot 5 with a binding inflated from include_toolbar_print rather than with a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"include_toolbar_print"}, new int[] {5}, new int[] {R.layout.include_toolbar_print});
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPuzzleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same slot count as the IncludedLayouts table, nineteen, so index 5 from that
        // table falls inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to IncludeToolbarPrintBinding because the include produces a binding
        // object, not a View.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[4]
            , (IncludeToolbarPrintBinding) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (SquarePuzzleView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (View) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clImgOperate.setTag(null);
        this.clPuzzleBottom.setTag(null);
        this.clPuzzleView.setTag(null);
        this.cvTab.setTag(null);
        // The include has no tag to clear. Instead it is marked as contained in this binding, so
        // its rebind requests are handled through this binding.
        setContainedBinding(this.includeTitle);
        this.ivAdd.setTag(null);
        this.ivAdjust.setTag(null);
        this.ivDrag.setTag(null);
        this.ivFilter.setTag(null);
        this.ivFrame.setTag(null);
        this.ivRotate.setTag(null);
        this.linFrame.setTag(null);
        this.squarePuzzleView.setTag(null);
        this.tvAdd.setTag(null);
        this.tvAdjust.setTag(null);
        this.tvFilter.setTag(null);
        this.tvRotate.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies above the five variable bits 0x1 to 0x10, so a full invalidation can be
            // told apart from any single setter change.
            mDirtyFlags = 0x20L;
        }
        // The included toolbar binding is invalidated in the same call, so a full refresh covers
        // both bindings.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts: if this binding's flags are 0 but the toolbar
        // is dirty, the result is still true.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter. The cast throws ClassCastException when the
        // value has the wrong type, and an unknown id leads to false.
        if (BR.adapter == variableId) {
            setAdapter((PuzzleAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((PuzzleClickHandler) variable);
        }
        else if (BR.pieceSelectedListener == variableId) {
            setPieceSelectedListener((PuzzlePieceSelectedListener) variable);
        }
        else if (BR.tabSelectedListener == variableId) {
            setTabSelectedListener((PuzzleTabSelectedListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((PuzzleActivity.PuzzleStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable PuzzleAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bits used: adapter 0x1, click 0x2, pieceSelectedListener 0x4, tabSelectedListener
            // 0x8, vm 0x10. For example, calling setClick and then setVm leaves 0x2 | 0x10 = 0x12
            // until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding learn that the adapter property changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable PuzzleClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setPieceSelectedListener(@Nullable PuzzlePieceSelectedListener pieceSelectedListener) {
        this.mPieceSelectedListener = pieceSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pieceSelectedListener);
        super.requestRebind();
    }

    @Override
    public void setTabSelectedListener(@Nullable PuzzleTabSelectedListener tabSelectedListener) {
        this.mTabSelectedListener = tabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tabSelectedListener);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable PuzzleActivity.PuzzleStates vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included toolbar binding after setting it on this one.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no field change
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared inside the lock before the include runs, so a setter that runs
            // meanwhile sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included toolbar's pending bindings as part of this pass.
        executeBindingsOn(includeTitle);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
