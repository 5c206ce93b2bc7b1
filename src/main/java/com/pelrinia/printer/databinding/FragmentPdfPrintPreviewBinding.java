/*
 * Typed binding for the fragment_pdf_print_preview layout, holding 33 views and two bindable
 * variables, a state object and a click proxy. The views are set once in the constructor and never
 * change. A subclass supplies the vm and click setters, and the getters read back what those
 * setters stored. Every inflate and bind factory ends in the base class with this layout id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.flour.ui.PdfPreviewFragment;
import com.pelrinia.printer.flour.ui.ClickPdfPreviewProxy;

public abstract class FragmentPdfPrintPreviewBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and annotated non-null, so callers reach views directly
   * without lookups; the declared type decides which methods are available without a cast.
   */
  @NonNull
  public final AppCompatButton btnPdfPreviewPrint;

  @NonNull
  public final ConstraintLayout clPdfPreview;

  @NonNull
  public final ConstraintLayout clPdfPreviewTop;

  @NonNull
  public final AppCompatImageView ivDirection;

  /**
   * The image fields mix ImageView and AppCompatImageView, so code typed for the AppCompat class
   * accepts only those fields without a cast.
   */
  @NonNull
  public final ImageView ivHorizontallyAdd;

  @NonNull
  public final AppCompatImageView ivHorizontallyMinus;

  @NonNull
  public final AppCompatImageView ivPdfPreviewBack;

  @NonNull
  public final ImageView ivPdfPrintAddCopies;

  @NonNull
  public final AppCompatImageView ivPdfPrintReduceCopies;

  @NonNull
  public final AppCompatImageView ivRangeArrow;

  @NonNull
  public final ImageView ivVerticallyAdd;

  @NonNull
  public final ImageView ivVerticallyMinus;

  @NonNull
  public final LinearLayoutCompat llPdfEditNumber;

  @NonNull
  public final LinearLayoutCompat llPdfMoveHorizontally;

  @NonNull
  public final LinearLayoutCompat llPdfMoveVertically;

  @NonNull
  public final LinearLayoutCompat llPdfPreviewOperate;

  @NonNull
  public final LinearLayoutCompat llPdfPrintCopies;

  @NonNull
  public final AppCompatTextView pdfPreviewHeavy;

  @NonNull
  public final AppCompatTextView pdfPreviewLight;

  @NonNull
  public final AppCompatTextView pdfPreviewMedium;

  @NonNull
  public final TextView tvDirectionInfo;

  @NonNull
  public final TextView tvHorizontallyNum;

  @NonNull
  public final TextView tvMoveHorizontally;

  @NonNull
  public final TextView tvMoveVertically;

  @NonNull
  public final AppCompatTextView tvPdfPreviewPaperInfo;

  @NonNull
  public final AppCompatTextView tvPdfPreviewPreviewAll;

  @NonNull
  public final AppCompatTextView tvPdfPreviewTitle;

  @NonNull
  public final TextView tvPdfPrintCopies;

  @NonNull
  public final AppCompatTextView tvPrintRange;

  @NonNull
  public final TextView tvVerticallyNum;

  @NonNull
  public final ViewPager2 viewPagerPdfPreview;

  /**
   * The two fields typed as plain View offer only the base View methods.
   */
  @NonNull
  public final View viewPdfPreviewBottom;

  @NonNull
  public final View viewPdfPreviewTop;

  /**
   * vm and click are the only bindable variables; both stay null until a subclass setter stores
   * them.
   */
  @Bindable
  protected PdfPreviewFragment.PdfPreviewStates mVm;

  @Bindable
  protected ClickPdfPreviewProxy mClick;

  /**
   * Views arrive in the same order the fields are declared, and a subclass must pass them in
   * exactly this order: swapping two of the same type, such as two TextViews, still compiles but
   * wires the wrong view.
   */
  public FragmentPdfPrintPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnPdfPreviewPrint, ConstraintLayout clPdfPreview,
      ConstraintLayout clPdfPreviewTop, AppCompatImageView ivDirection,
      ImageView ivHorizontallyAdd, AppCompatImageView ivHorizontallyMinus,
      AppCompatImageView ivPdfPreviewBack, ImageView ivPdfPrintAddCopies,
      AppCompatImageView ivPdfPrintReduceCopies, AppCompatImageView ivRangeArrow,
      ImageView ivVerticallyAdd, ImageView ivVerticallyMinus,
      LinearLayoutCompat llPdfEditNumber, LinearLayoutCompat llPdfMoveHorizontally,
      LinearLayoutCompat llPdfMoveVertically, LinearLayoutCompat llPdfPreviewOperate,
      LinearLayoutCompat llPdfPrintCopies, AppCompatTextView pdfPreviewHeavy,
      AppCompatTextView pdfPreviewLight, AppCompatTextView pdfPreviewMedium,
      TextView tvDirectionInfo, TextView tvHorizontallyNum, TextView tvMoveHorizontally,
      TextView tvMoveVertically, AppCompatTextView tvPdfPreviewPaperInfo,
      AppCompatTextView tvPdfPreviewPreviewAll, AppCompatTextView tvPdfPreviewTitle,
      TextView tvPdfPrintCopies, AppCompatTextView tvPrintRange, TextView tvVerticallyNum,
      ViewPager2 viewPagerPdfPreview, View viewPdfPreviewBottom, View viewPdfPreviewTop) {
    // The base class sizes its observed-field table from _localFieldCount before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPdfPreviewPrint = btnPdfPreviewPrint;
    this.clPdfPreview = clPdfPreview;
    this.clPdfPreviewTop = clPdfPreviewTop;
    this.ivDirection = ivDirection;
    this.ivHorizontallyAdd = ivHorizontallyAdd;
    this.ivHorizontallyMinus = ivHorizontallyMinus;
    this.ivPdfPreviewBack = ivPdfPreviewBack;
    this.ivPdfPrintAddCopies = ivPdfPrintAddCopies;
    this.ivPdfPrintReduceCopies = ivPdfPrintReduceCopies;
    this.ivRangeArrow = ivRangeArrow;
    this.ivVerticallyAdd = ivVerticallyAdd;
    this.ivVerticallyMinus = ivVerticallyMinus;
    this.llPdfEditNumber = llPdfEditNumber;
    this.llPdfMoveHorizontally = llPdfMoveHorizontally;
    this.llPdfMoveVertically = llPdfMoveVertically;
    this.llPdfPreviewOperate = llPdfPreviewOperate;
    this.llPdfPrintCopies = llPdfPrintCopies;
    this.pdfPreviewHeavy = pdfPreviewHeavy;
    this.pdfPreviewLight = pdfPreviewLight;
    this.pdfPreviewMedium = pdfPreviewMedium;
    this.tvDirectionInfo = tvDirectionInfo;
    this.tvHorizontallyNum = tvHorizontallyNum;
    this.tvMoveHorizontally = tvMoveHorizontally;
    this.tvMoveVertically = tvMoveVertically;
    this.tvPdfPreviewPaperInfo = tvPdfPreviewPaperInfo;
    this.tvPdfPreviewPreviewAll = tvPdfPreviewPreviewAll;
    this.tvPdfPreviewTitle = tvPdfPreviewTitle;
    this.tvPdfPrintCopies = tvPdfPrintCopies;
    this.tvPrintRange = tvPrintRange;
    this.tvVerticallyNum = tvVerticallyNum;
    this.viewPagerPdfPreview = viewPagerPdfPreview;
    this.viewPdfPreviewBottom = viewPdfPreviewBottom;
    this.viewPdfPreviewTop = viewPdfPreviewTop;
  }

  /**
   * The subclass setter decides how a new state leads to a rebind; getVm returns whatever was
   * stored last.
   */
  public abstract void setVm(@Nullable PdfPreviewFragment.PdfPreviewStates vm);

  @Nullable
  public PdfPreviewFragment.PdfPreviewStates getVm() {
    return mVm;
  }

  /**
   * Like setVm, the subclass decides how a new click proxy reaches the views; getClick returns the
   * stored proxy, or null.
   */
  public abstract void setClick(@Nullable ClickPdfPreviewProxy click);

  @Nullable
  public ClickPdfPreviewProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPdfPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and returns a binding that is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attach false, the inflated root has no parent, and its layout attributes
    // are not applied against one until it is added elsewhere.
    return ViewDataBinding.<FragmentPdfPrintPreviewBinding>inflateInternal(inflater, R.layout.fragment_pdf_print_preview, null, false, component);
  }

  @NonNull
  public static FragmentPdfPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying root lets layout parameters be built from that parent even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass its own binding component instead of the default
    // one.
    return ViewDataBinding.<FragmentPdfPrintPreviewBinding>inflateInternal(inflater, R.layout.fragment_pdf_print_preview, root, attachToRoot, component);
  }

  public static FragmentPdfPrintPreviewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_pdf_print_preview; no views are created
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast expects it to be an
    // implementation of this class.
    return (FragmentPdfPrintPreviewBinding)bind(component, view, R.layout.fragment_pdf_print_preview);
  }
}
