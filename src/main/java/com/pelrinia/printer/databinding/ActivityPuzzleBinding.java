/*
 * Declares the views and bindable variables of the puzzle screen layout, together with the ways to
 * obtain a binding for it. Every inflate and bind overload substitutes DataBindingUtil's default
 * component when none is given, and each ends by creating the binding for
 * R.layout.activity_puzzle. The five setters are abstract and must be supplied by a concrete
 * subclass, while the getters return the protected fields those setters can assign.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.pelrinia.printer.R;
import com.pelrinia.printer.print.adapter.PuzzleAdapter;
import com.pelrinia.printer.print.ui.PuzzleActivity;
import com.pelrinia.printer.print.ui.PuzzleClickHandler;
import com.pelrinia.printer.print.ui.PuzzlePieceSelectedListener;
import com.pelrinia.printer.print.ui.PuzzleTabSelectedListener;

public abstract class ActivityPuzzleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clImgOperate;

    @NonNull
    public final ConstraintLayout clPuzzleBottom;

    @NonNull
    public final ConstraintLayout clPuzzleView;

    @NonNull
    public final CardView cvTab;

    /**
     * A nested binding for an included layout rather than a View, so its own views are reached
     * through it.
     */
    @NonNull
    public final IncludeToolbarPrintBinding includeTitle;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAdjust;

    @NonNull
    public final AppCompatImageView ivDrag;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivFrame;

    @NonNull
    public final ImageView ivRotate;

    @NonNull
    public final LinearLayout linFrame;

    @NonNull
    public final SquarePuzzleView squarePuzzleView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAdjust;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvRotate;

    @NonNull
    public final View view;

    /**
     * Null until the matching setter assigns it, so each getter below can return null.
     */
    @Bindable
    protected PuzzleAdapter mAdapter;

    @Bindable
    protected PuzzleClickHandler mClick;

    @Bindable
    protected PuzzlePieceSelectedListener mPieceSelectedListener;

    @Bindable
    protected PuzzleTabSelectedListener mTabSelectedListener;

    @Bindable
    protected PuzzleActivity.PuzzleStates mVm;

    /**
     * The subclass passes in views that are already cast to their types. _localFieldCount goes to
     * the superclass as the number of observable fields the binding will track.
     */
    public ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout clImgOperate, ConstraintLayout clPuzzleBottom,
                                    ConstraintLayout clPuzzleView, CardView cvTab,
                                    IncludeToolbarPrintBinding includeTitle, ImageView ivAdd, ImageView ivAdjust,
                                    AppCompatImageView ivDrag, ImageView ivFilter, ImageView ivFrame,
                                    ImageView ivRotate, LinearLayout linFrame, SquarePuzzleView squarePuzzleView,
                                    TextView tvAdd, TextView tvAdjust, TextView tvFilter, TextView tvRotate,
                                    View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clImgOperate = clImgOperate;
        this.clPuzzleBottom = clPuzzleBottom;
        this.clPuzzleView = clPuzzleView;
        this.cvTab = cvTab;
        this.includeTitle = includeTitle;
        this.ivAdd = ivAdd;
        this.ivAdjust = ivAdjust;
        this.ivDrag = ivDrag;
        this.ivFilter = ivFilter;
        this.ivFrame = ivFrame;
        this.ivRotate = ivRotate;
        this.linFrame = linFrame;
        this.squarePuzzleView = squarePuzzleView;
        this.tvAdd = tvAdd;
        this.tvAdjust = tvAdjust;
        this.tvFilter = tvFilter;
        this.tvRotate = tvRotate;
        this.view = view;
    }

    @NonNull
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent,
                                                @Nullable Object component) {
        // Inflates the layout and creates its binding in one step; component may be null.
        return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Same as the overload above with a null parent and attach set to false.
        return ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, null, false, component);
    }

    public static ActivityPuzzleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the lookup for R.layout.activity_puzzle
        // returns.
        return (ActivityPuzzleBinding)bind(component, view, R.layout.activity_puzzle);
    }

    @Nullable
    public PuzzleAdapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public PuzzleClickHandler getClick() {
        return mClick;
    }

    @Nullable
    public PuzzlePieceSelectedListener getPieceSelectedListener() {
        return mPieceSelectedListener;
    }

    @Nullable
    public PuzzleTabSelectedListener getTabSelectedListener() {
        return mTabSelectedListener;
    }

    @Nullable
    public PuzzleActivity.PuzzleStates getVm() {
        return mVm;
    }

    /**
     * Each setter receives a nullable value; how it stores the value and triggers a rebind depends
     * on the implementing subclass.
     */
    public abstract void setAdapter(@Nullable PuzzleAdapter adapter);

    public abstract void setClick(@Nullable PuzzleClickHandler click);

    public abstract void setPieceSelectedListener(@Nullable PuzzlePieceSelectedListener pieceSelectedListener);

    public abstract void setTabSelectedListener(@Nullable PuzzleTabSelectedListener tabSelectedListener);

    public abstract void setVm(@Nullable PuzzleActivity.PuzzleStates Vm);
}
