/*
 * Holds typed references to the views of the activity_picture layout, a DragLayout among many
 * ImageView and TextView fields, along with two bindable variables: a PictureClickHandler and a
 * PictureActivity.PictureStates. Static factories inflate that layout or attach to an already
 * inflated view. Each one ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_picture, using DataBindingUtil's default component unless one is supplied.
 * setClick and setVm are abstract, so a subclass decides how new values reach the views; the
 * getters only return the protected fields.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.print.ui.PictureActivity;
import com.pelrinia.printer.print.ui.PictureClickHandler;
import com.pelrinia.printer.print.view.DragLayout;

/**
 * Every view field is public and final and is assigned once in the constructor, so callers use the
 * views directly but can never replace them.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImgOperate;

  @NonNull
  public final DragLayout dragLinear;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvAddPicture;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewBg2;

  /**
   * Returned by getClick; null until a subclass's setClick stores a handler.
   */
  @Bindable
  protected PictureClickHandler mClick;

  /**
   * Null until setVm is called; getVm returns it unchanged.
   */
  @Bindable
  protected PictureActivity.PictureStates mVm;

  /**
   * The 22 view arguments have a fixed order. A subclass passing them positionally must keep that
   * order, because many share a type (ImageView, TextView) and a swapped pair would still compile.
   */
  public ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImgOperate, DragLayout dragLinear, ConstraintLayout expandLayout,
      ImageView ivAdjust, ImageView ivBack, ImageView ivCrop, ImageView ivEmpty, ImageView ivFilter,
      ImageView ivPrint, ImageView ivReplace, ImageView ivRotate, ConstraintLayout parent,
      TextView tvAddPicture, TextView tvAdjust, TextView tvCrop, TextView tvEmpty, TextView tvFilter,
      TextView tvReplace, TextView tvRotate, AppCompatTextView tvTitle, View vDivider,
      View viewBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImgOperate = clImgOperate;
    this.dragLinear = dragLinear;
    this.expandLayout = expandLayout;
    this.ivAdjust = ivAdjust;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.ivEmpty = ivEmpty;
    this.ivFilter = ivFilter;
    this.ivPrint = ivPrint;
    this.ivReplace = ivReplace;
    this.ivRotate = ivRotate;
    this.parent = parent;
    this.tvAddPicture = tvAddPicture;
    this.tvAdjust = tvAdjust;
    this.tvCrop = tvCrop;
    this.tvEmpty = tvEmpty;
    this.tvFilter = tvFilter;
    this.tvReplace = tvReplace;
    this.tvRotate = tvRotate;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewBg2 = viewBg2;
  }

  /**
   * Abstract, so whether a new handler triggers a rebind is up to the subclass.
   */
  public abstract void setClick(@Nullable PictureClickHandler click);

  @Nullable
  public PictureClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable PictureActivity.PictureStates vm);

  @Nullable
  public PictureActivity.PictureStates getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root, as with LayoutInflater; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_picture.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with R.layout.activity_picture fixed.
    return ViewDataBinding.<ActivityPictureBinding>inflateInternal(inflater, R.layout.activity_picture, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureBinding>inflateInternal(inflater, R.layout.activity_picture, null, false, component);
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_picture.
    return (ActivityPictureBinding)bind(component, view, R.layout.activity_picture);
  }
}
