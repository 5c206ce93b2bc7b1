/*
 * Typed access to the cancel and confirm text views of the popwin_tattoo_print_paper_hint layout
 * and to its ConstraintLayout root. inflate creates the tree and calls bind. bind finds tv_cancel
 * and then tv_confirm and builds the binding, or throws naming the first id that is missing.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * View binding of the popwin_tattoo_print_paper_hint layout.
 */
public final class PopwinTattooPrintPaperHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopwinTattooPrintPaperHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTattooPrintPaperHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTattooPrintPaperHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, so bind receives this layout's root; a null
    // parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.popwin_tattoo_print_paper_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTattooPrintPaperHintBinding bind(@NonNull View rootView) {
    int id;
    // If tv_cancel is missing, the break leaves id at R.id.tv_cancel; if only tv_confirm is
    // missing, id holds R.id.tv_confirm.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new PopwinTattooPrintPaperHintBinding((ConstraintLayout) rootView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
