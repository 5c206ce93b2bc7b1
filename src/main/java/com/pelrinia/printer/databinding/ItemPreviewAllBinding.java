/*
 * Declares the data-binding class for the item_preview_all layout. It holds the preview image
 * view, the title view and a bindable PdfEditImageData, and leaves setData to a subclass. Every
 * inflate overload ends in inflateInternal with this layout id, and both bind overloads cast what
 * ViewDataBinding.bind returns. Whenever no component is given, the one from
 * DataBindingUtil.getDefaultComponent is used.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.flour.bean.PdfEditImageData;

public abstract class ItemPreviewAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdapterPdfPreviewAll;

  @NonNull
  public final AppCompatTextView tvAdapterPdfPreviewAllTitle;

  /**
   * Only a subclass's setData writes this field; getData returns it as is, which is null until a
   * value is set.
   */
  @Bindable
  protected PdfEditImageData mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The two views arrive
   * already found by the subclass that calls this constructor.
   */
  public ItemPreviewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAdapterPdfPreviewAll, AppCompatTextView tvAdapterPdfPreviewAllTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdapterPdfPreviewAll = ivAdapterPdfPreviewAll;
    this.tvAdapterPdfPreviewAllTitle = tvAdapterPdfPreviewAllTitle;
  }

  public abstract void setData(@Nullable PdfEditImageData data);

  @Nullable
  public PdfEditImageData getData() {
    return mData;
  }

  @NonNull
  public static ItemPreviewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that takes a component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPreviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_preview_all and returns the binding made for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemPreviewAllBinding>inflateInternal(inflater, R.layout.item_preview_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPreviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPreviewAllBinding>inflateInternal(inflater, R.layout.item_preview_all, null, false, component);
  }

  public static ItemPreviewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreviewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout, and the result is
    // cast to this type.
    return (ItemPreviewAllBinding)bind(component, view, R.layout.item_preview_all);
  }
}
