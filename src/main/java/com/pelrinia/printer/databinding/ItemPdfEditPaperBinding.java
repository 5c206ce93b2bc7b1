/*
 * Declares the view holder for the item_pdf_edit_paper layout: a container, an image, name and
 * size labels and a plain view, plus a bindable PdfEditPaperData item. Subclasses decide what
 * setData does. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the fuller forms. Those forms hand the layout ID to the data binding base
 * class to build the concrete holder.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.flour.bean.PdfEditPaperData;

public abstract class ItemPdfEditPaperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPdfEditPaper;

  @NonNull
  public final AppCompatImageView ivPdfEditPaper;

  @NonNull
  public final AppCompatTextView tvPdfEditPaperName;

  @NonNull
  public final AppCompatTextView tvPdfEditPaperSize;

  @NonNull
  public final View viewPdfEditPaper;

  /**
   * Item returned by getData, as stored by a subclass's setData.
   */
  @Bindable
  protected PdfEditPaperData mData;

  public ItemPdfEditPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPdfEditPaper, AppCompatImageView ivPdfEditPaper,
      AppCompatTextView tvPdfEditPaperName, AppCompatTextView tvPdfEditPaperSize,
      View viewPdfEditPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPdfEditPaper = clPdfEditPaper;
    this.ivPdfEditPaper = ivPdfEditPaper;
    this.tvPdfEditPaperName = tvPdfEditPaperName;
    this.tvPdfEditPaperSize = tvPdfEditPaperSize;
    this.viewPdfEditPaper = viewPdfEditPaper;
  }

  /**
   * Implementations decide whether storing the item also refreshes the views.
   */
  public abstract void setData(@Nullable PdfEditPaperData data);

  @Nullable
  public PdfEditPaperData getData() {
    return mData;
  }

  @NonNull
  public static ItemPdfEditPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPdfEditPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPdfEditPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdfEditPaperBinding>inflateInternal(inflater, R.layout.item_pdf_edit_paper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPdfEditPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the caller must add the root itself.
    return ViewDataBinding.<ItemPdfEditPaperBinding>inflateInternal(inflater, R.layout.item_pdf_edit_paper, null, false, component);
  }

  public static ItemPdfEditPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdfEditPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the holder by layout ID; the cast assumes the view was inflated from
    // item_pdf_edit_paper.
    return (ItemPdfEditPaperBinding)bind(component, view, R.layout.item_pdf_edit_paper);
  }
}
