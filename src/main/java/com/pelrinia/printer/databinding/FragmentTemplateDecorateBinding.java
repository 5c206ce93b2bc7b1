/*
 * Holds the views of fragment_template_decorate, all fixed at construction, plus seven @Bindable
 * variables: a state object, an adapter, four listeners and a click handler. A subclass passes
 * every view to the constructor and implements the abstract setters, which store into the matching
 * m-fields. The getters here only return those fields. The static inflate and bind methods create
 * the binding, using DataBindingUtil's default component unless one is given.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.TypefaceAdapter;
import com.pelrinia.printer.diy.ui.FontLoadMoreListener;
import com.pelrinia.printer.diy.ui.FontRefreshListener;
import com.pelrinia.printer.diy.ui.FontSeekBarListener;
import com.pelrinia.printer.diy.ui.StatusViewListener;
import com.pelrinia.printer.diy.ui.TemplateDecorateClick;
import com.pelrinia.printer.diy.ui.TemplateDecorateFragment;
import com.pelrinia.printer.diy.view.FontSeekBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views and variables of the fragment_template_decorate layout; FragmentTemplateDecorateBindingImpl binds them.
 */
public abstract class FragmentTemplateDecorateBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so they keep pointing at the
     * views of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout clFont;

    @NonNull
    public final ConstraintLayout clTemplate;

    @NonNull
    public final ConstraintLayout clTemplateCenterBg;

    @NonNull
    public final ConstraintLayout clSave;

    @NonNull
    public final AppCompatEditText etTemplate;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final ImageView ivAddFont;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFont;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPrint;

    @NonNull
    public final ImageView ivSave;

    /**
     * Declared as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View ivTemplateBottomBg;

    @NonNull
    public final View ivTemplateTopBg;

    /**
     * A SmartRefreshLayout, whose refresh and load-more callbacks match the FontRefreshListener
     * and FontLoadMoreListener variables below.
     */
    @NonNull
    public final SmartRefreshLayout refreshFont;

    @NonNull
    public final FontSeekBar seekBarFont;

    @NonNull
    public final TextView tvPrint;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final RecyclerView typefaceRecyclerView;

    /**
     * Null until the subclass's setVm runs; getVm returns whatever was last set.
     */
    @Bindable
    protected TemplateDecorateFragment.TemplateDecorateStates mVm;

    /**
     * Like every variable here, this is written only by its abstract setter in a subclass and read
     * back by its getter.
     */
    @Bindable
    protected StatusViewListener mMultipleStatusViewListener;

    /**
     * The name is used as it stands; getAdapter2 returns the adapter last passed to setAdapter2.
     */
    @Bindable
    protected TypefaceAdapter mAdapter2;

    @Bindable
    protected FontRefreshListener mRefreshFontListener;

    @Bindable
    protected FontSeekBarListener mFontSeekBarChangeListener;

    @Bindable
    protected FontLoadMoreListener mLoadMoreFont;

    @Bindable
    protected TemplateDecorateClick mClick;

    /**
     * Arguments are assigned strictly by position. The five ConstraintLayouts or six ImageViews
     * could be swapped without a compile error but would bind the wrong views, so the subclass
     * must pass them in layout order. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentTemplateDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clFont, ConstraintLayout clTemplate, ConstraintLayout clTemplateCenterBg, ConstraintLayout clSave, AppCompatEditText etTemplate, ConstraintLayout clToolbar, ImageView ivAddFont, ImageView ivBack, ImageView ivFont, ImageView ivMinus, ImageView ivPrint, ImageView ivSave, View ivTemplateBottomBg, View ivTemplateTopBg, SmartRefreshLayout refreshFont, FontSeekBar seekBarFont, TextView tvPrint, TextView tvSave, TextView tvToolbarTitle, RecyclerView typefaceRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFont = clFont;
        this.clTemplate = clTemplate;
        this.clTemplateCenterBg = clTemplateCenterBg;
        this.clSave = clSave;
        this.etTemplate = etTemplate;
        this.clToolbar = clToolbar;
        this.ivAddFont = ivAddFont;
        this.ivBack = ivBack;
        this.ivFont = ivFont;
        this.ivMinus = ivMinus;
        this.ivPrint = ivPrint;
        this.ivSave = ivSave;
        this.ivTemplateBottomBg = ivTemplateBottomBg;
        this.ivTemplateTopBg = ivTemplateTopBg;
        this.refreshFont = refreshFont;
        this.seekBarFont = seekBarFont;
        this.tvPrint = tvPrint;
        this.tvSave = tvSave;
        this.tvToolbarTitle = tvToolbarTitle;
        this.typefaceRecyclerView = typefaceRecyclerView;
    }

    /**
     * A subclass must store the value in mVm for getVm to return it.
     */
    public abstract void setVm(@Nullable TemplateDecorateFragment.TemplateDecorateStates vm);

    @Nullable
    public TemplateDecorateFragment.TemplateDecorateStates getVm() {
        return mVm;
    }

    /**
     * A subclass must store the value in mMultipleStatusViewListener for the getter to see it.
     */
    public abstract void setMultipleStatusViewListener(@Nullable StatusViewListener multipleStatusViewListener);

    @Nullable
    public StatusViewListener getMultipleStatusViewListener() {
        return mMultipleStatusViewListener;
    }

    /**
     * A subclass must store the value in mAdapter2 for getAdapter2 to return it.
     */
    public abstract void setAdapter2(@Nullable TypefaceAdapter adapter2);

    @Nullable
    public TypefaceAdapter getAdapter2() {
        return mAdapter2;
    }

    /**
     * The implementation is expected to write mRefreshFontListener, which the getter returns.
     */
    public abstract void setRefreshFontListener(@Nullable FontRefreshListener refreshFontListener);

    @Nullable
    public FontRefreshListener getRefreshFontListener() {
        return mRefreshFontListener;
    }

    /**
     * The implementation is expected to write mFontSeekBarChangeListener, which the getter
     * returns.
     */
    public abstract void setFontSeekBarChangeListener(@Nullable FontSeekBarListener fontSeekBarChangeListener);

    @Nullable
    public FontSeekBarListener getFontSeekBarChangeListener() {
        return mFontSeekBarChangeListener;
    }

    /**
     * The implementation is expected to write mLoadMoreFont, which getLoadMoreFont returns.
     */
    public abstract void setLoadMoreFont(@Nullable FontLoadMoreListener loadMoreFont);

    @Nullable
    public FontLoadMoreListener getLoadMoreFont() {
        return mLoadMoreFont;
    }

    /**
     * The implementation is expected to write mClick, which getClick returns.
     */
    public abstract void setClick(@Nullable TemplateDecorateClick click);

    @Nullable
    public TemplateDecorateClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated view to root only when attachToRoot is true; root otherwise only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentTemplateDecorateBinding>inflateInternal(inflater, R.layout.fragment_template_decorate, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTemplateDecorateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, no parent layout parameters apply and the caller must add
        // the view.
        return ViewDataBinding.<FragmentTemplateDecorateBinding>inflateInternal(inflater, R.layout.fragment_template_decorate, null, false, component);
    }

    public static FragmentTemplateDecorateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTemplateDecorateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base bind choose the binding class for this layout.
        return (FragmentTemplateDecorateBinding) bind(component, view, R.layout.fragment_template_decorate);
    }
}
