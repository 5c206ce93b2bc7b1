/*
 * Binds the window_print_name layout: one EditText, two image views and one text view under a
 * ConstraintLayout root. Callers use inflate, which defers attachment and then passes the tree to
 * bind, or they call bind on a tree they already have. bind checks the four IDs in order and
 * returns a binding only if all of them are found; otherwise it throws and names the first missing
 * one.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowPrintNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the EditText reference is held; its text stays in the widget, and the binding keeps no
   * copy of it.
   */
  @NonNull
  public final EditText etPrintName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditClose;

  @NonNull
  public final TextView tvCountersign;

  /**
   * Private, so every instance is built by bind with all four views present.
   */
  private WindowPrintNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPrintName,
      @NonNull ImageView ivClose, @NonNull ImageView ivEditClose, @NonNull TextView tvCountersign) {
    this.rootView = rootView;
    this.etPrintName = etPrintName;
    this.ivClose = ivClose;
    this.ivEditClose = ivEditClose;
    this.tvCountersign = tvCountersign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPrintNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params; attachment happens only
    // through the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.window_print_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintNameBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is saved in id before its lookup, so when the block is exited early, id holds the
    // view that was missing. etPrintName is checked first and tvCountersign last.
    missingId: {
      id = R.id.etPrintName;
      EditText etPrintName = ViewBindings.findChildViewById(rootView, id);
      if (etPrintName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEditClose;
      ImageView ivEditClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClose == null) {
        break missingId;
      }

      id = R.id.tvCountersign;
      TextView tvCountersign = ViewBindings.findChildViewById(rootView, id);
      if (tvCountersign == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new WindowPrintNameBinding((ConstraintLayout) rootView, etPrintName, ivClose,
          ivEditClose, tvCountersign);
    }
    // Resolves the recorded ID to its resource name so the message points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
