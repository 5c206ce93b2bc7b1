/*
 * Holds typed references to the views of the activity_pdf_print layout plus two bindable
 * variables, a PdfPrintClickProxy and a PdfPrintActivity.PdfPrintStates. It also offers static
 * factories that inflate that layout or attach to an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_pdf_print, using
 * DataBindingUtil's default component unless one is passed. Setting the variables is left
 * abstract: ActivityPdfPrintBindingImpl stores them, raises its dirty flags and requests a rebind,
 * while the getters here only read the protected fields.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.flour.ui.PdfPrintActivity;
import com.pelrinia.printer.flour.ui.PdfPrintClickProxy;
import com.pelrinia.printer.util.view.MyMultipleStatusView;

/**
 * Every view field is public and final and is assigned once by the constructor, so callers reach
 * the views directly but can never swap them afterwards.
 */
public abstract class ActivityPdfPrintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivPdfPrintDelete;

  @NonNull
  public final MyMultipleStatusView pdfPrintMultipleStatusView;

  @NonNull
  public final RadioButton rbSelectAll;

  @NonNull
  public final RecyclerView recyclerPdfPrint;

  @NonNull
  public final SmartRefreshLayout refreshSticker;

  @NonNull
  public final TextView tvDeleteSelect;

  @NonNull
  public final ImageView tvPdfPrintBack;

  @NonNull
  public final AppCompatTextView tvPdfPrintImport;

  @NonNull
  public final AppCompatTextView tvPdfPrintTitle;

  /**
   * Read back by getClick; only a subclass's setClick writes it, so it stays null until a click
   * proxy is supplied.
   */
  @Bindable
  protected PdfPrintClickProxy mClick;

  /**
   * Null until setVm is called; while it is null the Impl reads every bound value as false, 0 or
   * null.
   */
  @Bindable
  protected PdfPrintActivity.PdfPrintStates mVm;

  /**
   * _localFieldCount reserves the observable slots in ViewDataBinding; the Impl passes 7, one per
   * State it watches. The view arguments must keep this order because the subclass passes them
   * positionally from its bindings array.
   */
  public ActivityPdfPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, AppCompatImageView ivPdfPrintDelete,
      MyMultipleStatusView pdfPrintMultipleStatusView, RadioButton rbSelectAll,
      RecyclerView recyclerPdfPrint, SmartRefreshLayout refreshSticker, TextView tvDeleteSelect,
      ImageView tvPdfPrintBack, AppCompatTextView tvPdfPrintImport,
      AppCompatTextView tvPdfPrintTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivPdfPrintDelete = ivPdfPrintDelete;
    this.pdfPrintMultipleStatusView = pdfPrintMultipleStatusView;
    this.rbSelectAll = rbSelectAll;
    this.recyclerPdfPrint = recyclerPdfPrint;
    this.refreshSticker = refreshSticker;
    this.tvDeleteSelect = tvDeleteSelect;
    this.tvPdfPrintBack = tvPdfPrintBack;
    this.tvPdfPrintImport = tvPdfPrintImport;
    this.tvPdfPrintTitle = tvPdfPrintTitle;
  }

  /**
   * In ActivityPdfPrintBindingImpl a new proxy changes no view, because its click listeners read
   * mClick only at the moment of a click.
   */
  public abstract void setClick(@Nullable PdfPrintClickProxy click);

  @Nullable
  public PdfPrintClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable PdfPrintActivity.PdfPrintStates vm);

  @Nullable
  public PdfPrintActivity.PdfPrintStates getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, as with LayoutInflater; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfPrintBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_pdf_print, for example one given to
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, and the layout id is fixed whatever the caller passes.
    return ViewDataBinding.<ActivityPdfPrintBinding>inflateInternal(inflater, R.layout.activity_pdf_print, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfPrintBinding>inflateInternal(inflater, R.layout.activity_pdf_print, null, false, component);
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPdfPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_pdf_print.
    return (ActivityPdfPrintBinding)bind(component, view, R.layout.activity_pdf_print);
  }
}
