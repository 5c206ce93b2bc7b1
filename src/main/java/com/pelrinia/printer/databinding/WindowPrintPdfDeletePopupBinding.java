/*
 * Binds the window_print_pdf_delete_popup layout, whose root is a LinearLayout holding two
 * AppCompatButtons. inflate builds the tree and optionally attaches it to the parent, then calls
 * bind. bind finds btnPdfCancel and then btnPdfDelete, throwing with the resource name of the
 * first one missing.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * Unlike the ConstraintLayout-rooted bindings, this one types its root and getRoot as
 * LinearLayout.
 */
public final class WindowPrintPdfDeletePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPdfCancel;

  @NonNull
  public final AppCompatButton btnPdfDelete;

  private WindowPrintPdfDeletePopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPdfCancel, @NonNull AppCompatButton btnPdfDelete) {
    this.rootView = rootView;
    this.btnPdfCancel = btnPdfCancel;
    this.btnPdfDelete = btnPdfDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPrintPdfDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller chooses where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintPdfDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only when asked, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.window_print_pdf_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintPdfDeletePopupBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error path can report which button was absent.
    missingId: {
      id = R.id.btnPdfCancel;
      AppCompatButton btnPdfCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfCancel == null) {
        break missingId;
      }

      id = R.id.btnPdfDelete;
      AppCompatButton btnPdfDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WindowPrintPdfDeletePopupBinding((LinearLayout) rootView, btnPdfCancel,
          btnPdfDelete);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
