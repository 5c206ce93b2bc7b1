/*
 * Declares the view holder for the item_pdf_file layout: two nested containers, device and
 * document images, name, size and time labels and a plain view, plus a bindable DocFileItem.
 * ItemPdfFileBindingImpl's setData schedules a refresh of the name, size and time labels from the
 * item. The inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the fuller forms, which give the layout ID to the data binding base class.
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
import com.pelrinia.printer.document.bean.DocFileItem;

public abstract class ItemPdfFileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDoc;

  @NonNull
  public final ConstraintLayout clDocImg;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewPdfFile;

  /**
   * Item returned by getData; it is null until setData stores one.
   */
  @Bindable
  protected DocFileItem mData;

  public ItemPdfFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDoc, ConstraintLayout clDocImg, ImageView ivDevice, ImageView ivDoc,
      TextView tvName, TextView tvSize, TextView tvTime, View viewPdfFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDoc = clDoc;
    this.clDocImg = clDocImg;
    this.ivDevice = ivDevice;
    this.ivDoc = ivDoc;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.viewPdfFile = viewPdfFile;
  }

  public abstract void setData(@Nullable DocFileItem data);

  @Nullable
  public DocFileItem getData() {
    return mData;
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pdf_file through the base class, which returns the holder it builds for that
    // layout; when attachToRoot is true and root is non-null, the view is added to it.
    return ViewDataBinding.<ItemPdfFileBinding>inflateInternal(inflater, R.layout.item_pdf_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPdfFileBinding>inflateInternal(inflater, R.layout.item_pdf_file, null, false, component);
  }

  public static ItemPdfFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdfFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_pdf_file.
    return (ItemPdfFileBinding)bind(component, view, R.layout.item_pdf_file);
  }
}
