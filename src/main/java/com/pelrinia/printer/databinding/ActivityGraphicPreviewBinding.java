/*
 * Gives typed access to the bottom bar, the back button, and the print, redact and save icons and
 * labels of the activity_graphic_preview layout. It also declares two bindable variables, an
 * ActivityClickHandler and a GraphicPreviewStates holder. The setters are abstract for a concrete
 * subclass to implement, and the getters return the stored fields. Every inflate and bind overload
 * routes to ViewDataBinding's own inflate and bind with this layout's id, using DataBindingUtil's
 * default component when none is passed.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.material.ui.ActivityClickHandler;
import com.pelrinia.printer.material.ui.GraphicPreviewActivity;

public abstract class ActivityGraphicPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivRedact;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRedact;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected ActivityClickHandler mClick;

  /**
   * Holds the preview state that the layout reads from; getVm returns it as is, including null
   * before setVm is called.
   */
  @Bindable
  protected GraphicPreviewActivity.GraphicPreviewStates mVm;

  /**
   * Stores the views in the order they are passed in; _localFieldCount sizes the superclass's
   * tracking of observed fields.
   */
  public ActivityGraphicPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ImageView ivBack, ImageView ivPrint,
      ImageView ivRedact, ImageView ivSave, TextView tvPrint, TextView tvRedact, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivPrint = ivPrint;
    this.ivRedact = ivRedact;
    this.ivSave = ivSave;
    this.tvPrint = tvPrint;
    this.tvRedact = tvRedact;
    this.tvSave = tvSave;
  }

  public abstract void setClick(@Nullable ActivityClickHandler click);

  @Nullable
  public ActivityClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable GraphicPreviewActivity.GraphicPreviewStates vm);

  @Nullable
  public GraphicPreviewActivity.GraphicPreviewStates getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless the app has installed one, to the
    // deprecated overload that does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_graphic_preview. When root is given but attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityGraphicPreviewBinding>inflateInternal(inflater, R.layout.activity_graphic_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGraphicPreviewBinding>inflateInternal(inflater, R.layout.activity_graphic_preview, null, false, component);
  }

  public static ActivityGraphicPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGraphicPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id over view and casts it, so view should be the root
    // of an activity_graphic_preview tree.
    return (ActivityGraphicPreviewBinding)bind(component, view, R.layout.activity_graphic_preview);
  }
}
