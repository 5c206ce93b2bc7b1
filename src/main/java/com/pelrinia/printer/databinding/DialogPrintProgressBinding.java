/*
 * Finds the three child views of the dialog_print_progress layout by id and holds them, with the
 * root, for direct field access; there are no data expressions and no rebinding. inflate builds
 * the view tree and passes it to bind. bind fails at once, naming the resource of the first id it
 * cannot find.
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
 * View binding of the dialog_print_progress layout.
 */
public final class DialogPrintProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPrintProgress;

  @NonNull
  public final ImageView ivPrintProgress;

  @NonNull
  public final TextView tvPrintProgress;

  private DialogPrintProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPrintProgress, @NonNull ImageView ivPrintProgress, @NonNull TextView tvPrintProgress) {
    this.rootView = rootView;
    this.btnPrintProgress = btnPrintProgress;
    this.ivPrintProgress = ivPrintProgress;
    this.tvPrintProgress = tvPrintProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so bind always
    // receives the inflated root itself. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_print_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // if iv_print_progress is absent, the message names that resource and tv_print_progress is
    // never searched.
    missingId: {
      id = R.id.btn_print_progress;
      TextView btnPrintProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintProgress == null) {
        break missingId;
      }

      id = R.id.iv_print_progress;
      ImageView ivPrintProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintProgress == null) {
        break missingId;
      }

      id = R.id.tv_print_progress;
      TextView tvPrintProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogPrintProgressBinding((ConstraintLayout) rootView, btnPrintProgress, ivPrintProgress, tvPrintProgress);
    }
    // The label and this local share the name missingId, but Java keeps labels and variables
    // apart, so both are valid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
