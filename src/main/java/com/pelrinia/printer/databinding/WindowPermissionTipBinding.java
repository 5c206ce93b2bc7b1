/*
 * Wraps the window_permission_tip layout so callers can reach its two buttons and two text views
 * without searching for them. Both inflate overloads build the view tree and then pass it to bind.
 * bind looks up each child by ID, and it either returns a binding whose four fields are all set or
 * it throws. getRoot returns the top ConstraintLayout, which the caller shows or attaches.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WindowPermissionTipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull AppCompatButton btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind cast from the inflated root, so it holds every view
    // referenced by the public fields.
    return rootView;
  }

  @NonNull
  public static WindowPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, even when a parent is given, so the parent only
    // supplies layout params; attachToParent set to true needs a non-null parent because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.window_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so when a null result breaks out of the
    // block, id still holds the view that was missing; because the checks run in this order, the
    // first absent view is the one reported.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WindowPermissionTipBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          tvContent, tvTitle);
    }
    // Reached only through a break; the numeric ID is turned into its resource name in
    // package:type/entry form, so a missing tvTitle is reported by name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
