/*
 * Binds the activity_pdf_edit layout to typed view references, including a custom
 * PdfEditPaperView, plus two data-binding variables: a PdfEditActivity.PdfEditStates object and a
 * PdfEditClickProxy. Instances come from the inflate or bind factories, each of which passes
 * R.layout.activity_pdf_edit to ViewDataBinding so the matching concrete binding is created and
 * its views reach the constructor. Getters return the stored variables, while the setters are
 * abstract and supplied by the concrete class.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.flour.ui.PdfEditActivity;
import com.pelrinia.printer.flour.ui.PdfEditClickProxy;
import com.pelrinia.printer.flour.view.PdfEditPaperView;

public abstract class ActivityPdfEditBinding extends ViewDataBinding {
  /**
   * All view fields are final, non-null and assigned once in the constructor.
   */
  @NonNull
  public final AppCompatButton btnPdfEditPrint;

  @NonNull
  public final ImageView ivPdfEditBack;

  @NonNull
  public final AppCompatImageView ivPdfEditTitle;

  @NonNull
  public final LinearLayoutCompat llPdfEdit;

  @NonNull
  public final ConstraintLayout llPdfEditBottom;

  @NonNull
  public final LinearLayoutCompat llPdfEditNumber;

  @NonNull
  public final FrameLayout pdfEditContainer;

  /**
   * PdfEditPaperView is the app's own view class, so the layout must declare that exact type for
   * the constructor argument to match.
   */
  @NonNull
  public final PdfEditPaperView pdfEditPaperView;

  @NonNull
  public final RadioButton rbPdfEditReset;

  @NonNull
  public final RadioButton rbPdfEditRotate;

  @NonNull
  public final AppCompatTextView tvPdfEditPaperName;

  @NonNull
  public final AppCompatTextView tvPdfEditPaperSize;

  @NonNull
  public final ViewPager2 viewPagerPdfEdit;

  @NonNull
  public final View viewPdfEditMask;

  @Bindable
  protected PdfEditActivity.PdfEditStates mVm;

  @Bindable
  protected PdfEditClickProxy mClick;

  /**
   * Arguments are assigned by position, so two views of the same type passed in swapped order
   * would silently land in each other's fields.
   */
  public ActivityPdfEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPdfEditPrint, ImageView ivPdfEditBack, AppCompatImageView ivPdfEditTitle,
      LinearLayoutCompat llPdfEdit, ConstraintLayout llPdfEditBottom,
      LinearLayoutCompat llPdfEditNumber, FrameLayout pdfEditContainer,
      PdfEditPaperView pdfEditPaperView, RadioButton rbPdfEditReset, RadioButton rbPdfEditRotate,
      AppCompatTextView tvPdfEditPaperName, AppCompatTextView tvPdfEditPaperSize,
      ViewPager2 viewPagerPdfEdit, View viewPdfEditMask) {
    // Java requires this call first; the base class keeps the root view that getRoot later
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPdfEditPrint = btnPdfEditPrint;
    this.ivPdfEditBack = ivPdfEditBack;
    this.ivPdfEditTitle = ivPdfEditTitle;
    this.llPdfEdit = llPdfEdit;
    this.llPdfEditBottom = llPdfEditBottom;
    this.llPdfEditNumber = llPdfEditNumber;
    this.pdfEditContainer = pdfEditContainer;
    this.pdfEditPaperView = pdfEditPaperView;
    this.rbPdfEditReset = rbPdfEditReset;
    this.rbPdfEditRotate = rbPdfEditRotate;
    this.tvPdfEditPaperName = tvPdfEditPaperName;
    this.tvPdfEditPaperSize = tvPdfEditPaperSize;
    this.viewPagerPdfEdit = viewPagerPdfEdit;
    this.viewPdfEditMask = viewPdfEditMask;
  }

  public abstract void setVm(@Nullable PdfEditActivity.PdfEditStates vm);

  @Nullable
  public PdfEditActivity.PdfEditStates getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm; a null click proxy is allowed.
   */
  public abstract void setClick(@Nullable PdfEditClickProxy click);

  @Nullable
  public PdfEditClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent using the default component; the caller attaches the
    // returned root, for example with setContentView on getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case no parent layout parameters apply and attachToRoot has no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfEditBinding>inflateInternal(inflater, R.layout.activity_pdf_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attachToRoot false makes this the detached variant that the
    // one-argument inflate relies on.
    return ViewDataBinding.<ActivityPdfEditBinding>inflateInternal(inflater, R.layout.activity_pdf_edit, null, false, component);
  }

  public static ActivityPdfEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view using this layout id and casts the result to this
    // type.
    return (ActivityPdfEditBinding)bind(component, view, R.layout.activity_pdf_edit);
  }
}
