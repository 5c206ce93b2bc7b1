/*
 * Gives typed access to the six named views of the popwin_print_progress layout under its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up each id in
 * order and either constructs the binding with all six views or throws with the resource name of
 * the first view it could not find. Nothing is computed here; every field is final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * View binding of the popwin_print_progress layout.
 */
public final class PopwinPrintProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrintImage;

  @NonNull
  public final ImageView ivPrinting;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrintNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvCancelPrint;

  private PopwinPrintProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrintImage, @NonNull ImageView ivPrinting, @NonNull TextView tvMessage, @NonNull TextView tvPrintNext, @NonNull TextView tvProgress, @NonNull TextView tvCancelPrint) {
    this.rootView = rootView;
    this.ivPrintImage = ivPrintImage;
    this.ivPrinting = ivPrinting;
    this.tvMessage = tvMessage;
    this.tvPrintNext = tvPrintNext;
    this.tvProgress = tvProgress;
    this.tvCancelPrint = tvCancelPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinPrintProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied, and the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinPrintProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does the attaching, so bind still receives this layout's
    // root. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popwin_print_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinPrintProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if tv_print_next is absent, the first three lookups succeed and the message names
    // tv_print_next.
    missingId: {
      id = R.id.iv_print_image;
      ImageView ivPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintImage == null) {
        break missingId;
      }

      id = R.id.iv_printing;
      ImageView ivPrinting = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinting == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_print_next;
      TextView tvPrintNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNext == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel_print;
      TextView tvCancelPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPrint == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new PopwinPrintProgressBinding((ConstraintLayout) rootView, ivPrintImage, ivPrinting, tvMessage, tvPrintNext, tvProgress, tvCancelPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the id's resource name, so a layout that drops or renames
    // one of these views fails at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
