/*
 * Ties the fragment_template_post_notes layout to eighteen typed view references and seven
 * bindable variables: a typeface adapter, a click proxy, seek, load-more, refresh and status
 * listeners, and the fragment's state holder. The static inflate methods build an instance from
 * the layout resource, and bind wraps a view already inflated from it. In both cases the
 * constructor stores every view reference once. Variables go in through the abstract setters,
 * which the concrete subclass implements, and come back out through getters that read the
 * protected fields.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.diy.adapter.TypefaceAdapter;
import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment;
import com.pelrinia.printer.diy.ui.TemplatePostNotesClickProxy;
import com.pelrinia.printer.diy.ui.TemplatePostNotesLoadMoreListener;
import com.pelrinia.printer.diy.ui.TemplatePostNotesRefreshListener;
import com.pelrinia.printer.diy.ui.TemplatePostNotesSeekListener;
import com.pelrinia.printer.diy.ui.MultipleStatusViewListener;
import com.pelrinia.printer.diy.view.FontSeekBar;

/**
 * Declared abstract because the variable setters have no body here, so any instance a caller gets
 * from inflate or bind is the concrete subclass for this layout.
 */
public abstract class FragmentTemplatePostNotesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final ConstraintLayout clTemplateImg;

  @NonNull
  public final AppCompatEditText etPostNotes;

  /**
   * Here the included title bar is typed as a plain ConstraintLayout, not as a nested binding, so
   * its child views are not exposed as fields of this class.
   */
  @NonNull
  public final ConstraintLayout includeTitle;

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
   * This field is typed as View rather than ImageView, so ImageView methods need a cast before
   * they can be used on it.
   */
  @NonNull
  public final View ivTemplateBg;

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
   * Like the other bindable fields it starts as null and stays null until a setter stores a value.
   * The matching getter returns that stored value unchanged.
   */
  @Bindable
  protected TypefaceAdapter mAdapter2;

  @Bindable
  protected TemplatePostNotesClickProxy mClick;

  @Bindable
  protected TemplatePostNotesSeekListener mFontSeekBarChangeListener;

  @Bindable
  protected TemplatePostNotesLoadMoreListener mLoadMoreFont;

  @Bindable
  protected MultipleStatusViewListener mMultipleStatusViewListener;

  @Bindable
  protected TemplatePostNotesRefreshListener mRefreshFontListener;

  /**
   * This nested state type belongs to TemplatePostNotesFragment. The setter signature accepts
   * null, so callers of getVm must handle a null result.
   */
  @Bindable
  protected TemplatePostNotesFragment.TemplatePostNotesStates mVm;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable variables. The view fields
   * are final, so each keeps pointing at the same view for the life of the binding.
   */
  public FragmentTemplatePostNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFont, ConstraintLayout clTemplate,
      ConstraintLayout clTemplateImg, AppCompatEditText etPostNotes, ConstraintLayout includeTitle,
      ImageView ivAddFont, ImageView ivBack, ImageView ivFont, ImageView ivMinus,
      ImageView ivPrint, ImageView ivSave, View ivTemplateBg, SmartRefreshLayout refreshFont,
      FontSeekBar seekBarFont, TextView tvPrint, TextView tvSave, TextView tvToolbarTitle,
      RecyclerView typefaceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFont = clFont;
    this.clTemplate = clTemplate;
    this.clTemplateImg = clTemplateImg;
    this.etPostNotes = etPostNotes;
    this.includeTitle = includeTitle;
    this.ivAddFont = ivAddFont;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.ivMinus = ivMinus;
    this.ivPrint = ivPrint;
    this.ivSave = ivSave;
    this.ivTemplateBg = ivTemplateBg;
    this.refreshFont = refreshFont;
    this.seekBarFont = seekBarFont;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvToolbarTitle = tvToolbarTitle;
    this.typefaceRecyclerView = typefaceRecyclerView;
  }

  /**
   * The setter is abstract and gets its body in the concrete subclass. The field it feeds is
   * protected, so code outside this package and its subclasses must go through the setter.
   */
  public abstract void setAdapter2(@Nullable TypefaceAdapter adapter2);

  @Nullable
  public TypefaceAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setClick(@Nullable TemplatePostNotesClickProxy click);

  @Nullable
  public TemplatePostNotesClickProxy getClick() {
    return mClick;
  }

  public abstract void setFontSeekBarChangeListener(
      @Nullable TemplatePostNotesSeekListener fontSeekBarChangeListener);

  @Nullable
  public TemplatePostNotesSeekListener getFontSeekBarChangeListener() {
    return mFontSeekBarChangeListener;
  }

  public abstract void setLoadMoreFont(@Nullable TemplatePostNotesLoadMoreListener loadMoreFont);

  @Nullable
  public TemplatePostNotesLoadMoreListener getLoadMoreFont() {
    return mLoadMoreFont;
  }

  public abstract void setMultipleStatusViewListener(
      @Nullable MultipleStatusViewListener multipleStatusViewListener);

  @Nullable
  public MultipleStatusViewListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  public abstract void setRefreshFontListener(
      @Nullable TemplatePostNotesRefreshListener refreshFontListener);

  @Nullable
  public TemplatePostNotesRefreshListener getRefreshFontListener() {
    return mRefreshFontListener;
  }

  public abstract void setVm(
      @Nullable TemplatePostNotesFragment.TemplatePostNotesStates vm);

  @Nullable
  public TemplatePostNotesFragment.TemplatePostNotesStates getVm() {
    return mVm;
  }

  /**
   * Hands DataBindingUtil's default component to the four-argument overload. With attachToRoot
   * true the inflated tree is added to root; with false, root only supplies layout parameters for
   * the new tree's top view.
   */
  @NonNull
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the layout attributes on the root element have nothing to resolve
   * against. Whoever later adds the returned root view to a parent supplies its layout parameters.
   */
  @NonNull
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component in place of the default, and null is accepted.
   * inflateInternal always inflates R.layout.fragment_template_post_notes, whatever the caller
   * intends.
   */
  @NonNull
  @Deprecated
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplatePostNotesBinding>inflateInternal(inflater, R.layout.fragment_template_post_notes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePostNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplatePostNotesBinding>inflateInternal(inflater, R.layout.fragment_template_post_notes, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout by other means. The view passed in must be
   * that layout's root for the cast in the overload below to succeed.
   */
  public static FragmentTemplatePostNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplatePostNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by the layout id, and the cast narrows its ViewDataBinding
    // result to this type.
    return (FragmentTemplatePostNotesBinding)bind(component, view, R.layout.fragment_template_post_notes);
  }
}
