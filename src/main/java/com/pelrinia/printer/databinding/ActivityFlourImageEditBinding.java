/*
 * Declares typed view references for the activity_flour_image_edit layout, together with two
 * bindable variables: a click proxy and a FlourEditStates holder. The variable setters are
 * abstract, so a concrete subclass must supply them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind; when the caller gives no component, DataBindingUtil's default is filled
 * in. The getters only read the protected fields, so they return whatever a setter last stored, or
 * null before any setter runs.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.R;
import com.pelrinia.printer.flour.ui.FlourEditActivity;
import com.pelrinia.printer.flour.ui.FlourImageEditClickProxy;
import com.pelrinia.printer.flour.view.PdfEditPaperView;

public abstract class ActivityFlourImageEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnImageEditPrint;

  @NonNull
  public final FrameLayout imageEditContainer;

  @NonNull
  public final PdfEditPaperView imageEditPaperView;

  @NonNull
  public final AppCompatImageView ivFlourImageEditAdd;

  @NonNull
  public final ImageView ivImageEditBack;

  @NonNull
  public final AppCompatImageView ivImageEditTitle;

  @NonNull
  public final LinearLayoutCompat llImageEdit;

  @NonNull
  public final LinearLayoutCompat llImageEditBottom;

  @NonNull
  public final LinearLayoutCompat llImageEditNumber;

  @NonNull
  public final RadioButton rbImageEditAdd;

  @NonNull
  public final RadioButton rbImageEditDelete;

  @NonNull
  public final RadioButton rbImageEditReset;

  @NonNull
  public final RadioButton rbImageEditRotate;

  @NonNull
  public final AppCompatTextView tvImageEditPaperSize;

  @NonNull
  public final View viewImageEditMask;

  @NonNull
  public final ViewPager2 viewPagerImageEdit;

  @Bindable
  protected FlourImageEditClickProxy mClick;

  /**
   * Holds the state object that the layout reads from, and stays null until setVm is called.
   */
  @Bindable
  protected FlourEditActivity.FlourEditStates mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * arrive already resolved from the layout, in the order listed, and are stored unchanged.
   */
  public ActivityFlourImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnImageEditPrint, FrameLayout imageEditContainer,
      PdfEditPaperView imageEditPaperView, AppCompatImageView ivFlourImageEditAdd,
      ImageView ivImageEditBack, AppCompatImageView ivImageEditTitle,
      LinearLayoutCompat llImageEdit, LinearLayoutCompat llImageEditBottom,
      LinearLayoutCompat llImageEditNumber, RadioButton rbImageEditAdd,
      RadioButton rbImageEditDelete, RadioButton rbImageEditReset, RadioButton rbImageEditRotate,
      AppCompatTextView tvImageEditPaperSize, View viewImageEditMask,
      ViewPager2 viewPagerImageEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImageEditPrint = btnImageEditPrint;
    this.imageEditContainer = imageEditContainer;
    this.imageEditPaperView = imageEditPaperView;
    this.ivFlourImageEditAdd = ivFlourImageEditAdd;
    this.ivImageEditBack = ivImageEditBack;
    this.ivImageEditTitle = ivImageEditTitle;
    this.llImageEdit = llImageEdit;
    this.llImageEditBottom = llImageEditBottom;
    this.llImageEditNumber = llImageEditNumber;
    this.rbImageEditAdd = rbImageEditAdd;
    this.rbImageEditDelete = rbImageEditDelete;
    this.rbImageEditReset = rbImageEditReset;
    this.rbImageEditRotate = rbImageEditRotate;
    this.tvImageEditPaperSize = tvImageEditPaperSize;
    this.viewImageEditMask = viewImageEditMask;
    this.viewPagerImageEdit = viewPagerImageEdit;
  }

  /**
   * Abstract, so the subclass decides how a new proxy reaches the views; getClick reads the value
   * back from mClick.
   */
  public abstract void setClick(@Nullable FlourImageEditClickProxy click);

  @Nullable
  public FlourImageEditClickProxy getClick() {
    return mClick;
  }

  /**
   * Abstract like setClick; getVm returns the mVm field that backs this property.
   */
  public abstract void setVm(@Nullable FlourEditActivity.FlourEditStates vm);

  @Nullable
  public FlourEditActivity.FlourEditStates getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFlourImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has
    // installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFlourImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same path as the one-argument overload, but lets the caller choose the parent
    // and whether the new root is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlourImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the data binding machinery and casts the
    // result. When root is given but attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityFlourImageEditBinding>inflateInternal(inflater, R.layout.activity_flour_image_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFlourImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the new root is detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityFlourImageEditBinding>inflateInternal(inflater, R.layout.activity_flour_image_edit, null, false, component);
  }

  public static ActivityFlourImageEditBinding bind(@NonNull View view) {
    // Fills in the default component, then defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlourImageEditBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id over view, so view should be
    // the root of a tree inflated from activity_flour_image_edit.
    return (ActivityFlourImageEditBinding)bind(component, view, R.layout.activity_flour_image_edit);
  }
}
