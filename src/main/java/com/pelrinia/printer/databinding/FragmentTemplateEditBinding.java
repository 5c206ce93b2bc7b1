/*
 * Holds typed references to the views of the fragment_template_edit layout (containers, icons,
 * labels, a font seek bar, a font refresh container and two lists) together with the variables its
 * expressions read: two adapters, a click handler, seek, load-more, refresh and click listeners,
 * and the fragment's state holder. The views are fixed at construction, while the variables change
 * through abstract setters that a concrete subclass implements; the getters return whatever the
 * fields hold. The static inflate overloads build the hierarchy from
 * R.layout.fragment_template_edit and bind wraps one that already exists; overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter;
import com.pelrinia.printer.diy.adapter.TypefaceAdapter;
import com.pelrinia.printer.diy.ui.TemplateEditFragment;
import com.pelrinia.printer.diy.ui.TemplateEditClickHandler;
import com.pelrinia.printer.diy.ui.TemplateEditFontLoadMoreListener;
import com.pelrinia.printer.diy.ui.TemplateEditRefreshListener;
import com.pelrinia.printer.diy.ui.TemplateEditSeekListener;
import com.pelrinia.printer.diy.ui.TemplateEditClickListener;
import com.pelrinia.printer.diy.view.FontSeekBar;

/**
 * Abstract so that view references and variable storage live here while the reaction to a new
 * variable value is left to a subclass; callers normally get an instance from the static inflate
 * or bind methods.
 */
public abstract class FragmentTemplateEditBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once in the constructor and annotated non-null, so callers
   * use them without null checks once the binding exists.
   */
  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final ConstraintLayout clTemplateCenter;

  @NonNull
  public final ConstraintLayout clTemplateImg;

  @NonNull
  public final ConstraintLayout includeTitle;

  @NonNull
  public final ImageView ivAdd;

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
   * Typed as plain View, unlike the other iv fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ivTemplateBottomBg;

  @NonNull
  public final View ivTemplateTopBg;

  @NonNull
  public final SmartRefreshLayout refreshFont;

  @NonNull
  public final RecyclerView rvTemplate;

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
   * Bindable variables are protected, read through public getters and written through the matching
   * abstract setters; each starts null, so its getter returns null until a value is set.
   */
  @Bindable
  protected TemplateTextAdapter mAdapter;

  @Bindable
  protected TypefaceAdapter mAdapter2;

  @Bindable
  protected TemplateEditClickHandler mClick;

  @Bindable
  protected TemplateEditSeekListener mFontSeekBarChangeListener;

  @Bindable
  protected TemplateEditFontLoadMoreListener mLoadMoreFont;

  @Bindable
  protected TemplateEditClickListener mMultipleStatusViewListener;

  @Bindable
  protected TemplateEditRefreshListener mRefreshFontListener;

  @Bindable
  protected TemplateEditFragment.TemplateEditStates mVm;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the remaining
   * arguments are copied one by one into the final view fields in declaration order.
   */
  public FragmentTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFont, ConstraintLayout clTemplate, ConstraintLayout clTemplateCenter,
      ConstraintLayout clTemplateImg, ConstraintLayout includeTitle, ImageView ivAdd,
      ImageView ivAddFont, ImageView ivBack, ImageView ivFont, ImageView ivMinus,
      ImageView ivPrint, ImageView ivSave, View ivTemplateBottomBg, View ivTemplateTopBg,
      SmartRefreshLayout refreshFont, RecyclerView rvTemplate, FontSeekBar seekBarFont,
      TextView tvPrint, TextView tvSave, TextView tvToolbarTitle, RecyclerView typefaceRecyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFont = clFont;
    this.clTemplate = clTemplate;
    this.clTemplateCenter = clTemplateCenter;
    this.clTemplateImg = clTemplateImg;
    this.includeTitle = includeTitle;
    this.ivAdd = ivAdd;
    this.ivAddFont = ivAddFont;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.ivMinus = ivMinus;
    this.ivPrint = ivPrint;
    this.ivSave = ivSave;
    this.ivTemplateBottomBg = ivTemplateBottomBg;
    this.ivTemplateTopBg = ivTemplateTopBg;
    this.refreshFont = refreshFont;
    this.rvTemplate = rvTemplate;
    this.seekBarFont = seekBarFont;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvToolbarTitle = tvToolbarTitle;
    this.typefaceRecyclerView = typefaceRecyclerView;
  }

  /**
   * A subclass decides how a new adapter is stored and applied; null is accepted, so getAdapter
   * may return null.
   */
  public abstract void setAdapter(@Nullable TemplateTextAdapter adapter);

  @Nullable
  public TemplateTextAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Separate slot typed TypefaceAdapter, independent of mAdapter; setting one does not touch the
   * other here.
   */
  public abstract void setAdapter2(@Nullable TypefaceAdapter adapter2);

  @Nullable
  public TypefaceAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setClick(@Nullable TemplateEditClickHandler click);

  @Nullable
  public TemplateEditClickHandler getClick() {
    return mClick;
  }

  public abstract void setFontSeekBarChangeListener(@Nullable TemplateEditSeekListener fontSeekBarChangeListener);

  @Nullable
  public TemplateEditSeekListener getFontSeekBarChangeListener() {
    return mFontSeekBarChangeListener;
  }

  public abstract void setLoadMoreFont(@Nullable TemplateEditFontLoadMoreListener loadMoreFont);

  @Nullable
  public TemplateEditFontLoadMoreListener getLoadMoreFont() {
    return mLoadMoreFont;
  }

  public abstract void setMultipleStatusViewListener(@Nullable TemplateEditClickListener multipleStatusViewListener);

  @Nullable
  public TemplateEditClickListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  public abstract void setRefreshFontListener(@Nullable TemplateEditRefreshListener refreshFontListener);

  @Nullable
  public TemplateEditRefreshListener getRefreshFontListener() {
    return mRefreshFontListener;
  }

  /**
   * Takes the fragment's nested state holder; null is allowed and is what getVm then returns.
   */
  public abstract void setVm(@Nullable TemplateEditFragment.TemplateEditStates vm);

  @Nullable
  public TemplateEditFragment.TemplateEditStates getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_template_edit into parent, attaching the root when
   * attachToParent is true, and returns the binding built for that layout, cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateEditBinding>inflateInternal(inflater, R.layout.fragment_template_edit, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null parent and attachToParent false, leaving the root detached for the
    // caller to add.
    return ViewDataBinding.<FragmentTemplateEditBinding>inflateInternal(inflater, R.layout.fragment_template_edit, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one, using the default component.
   */
  public static FragmentTemplateEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; the cast holds
    // because that id maps to this layout.
    return (FragmentTemplateEditBinding)bind(component, view, R.layout.fragment_template_edit);
  }
}
