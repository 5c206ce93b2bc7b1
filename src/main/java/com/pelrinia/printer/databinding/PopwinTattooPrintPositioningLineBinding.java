/*
 * Typed access to the single confirm text view of the popwin_tattoo_print_positioning_line layout
 * and to its ConstraintLayout root; inflate builds the tree, and bind resolves the one id or
 * throws with its resource name.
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
 * View binding of the popwin_tattoo_print_positioning_line layout.
 */
public final class PopwinTattooPrintPositioningLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPositioningLineConfirm;

  private PopwinTattooPrintPositioningLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPositioningLineConfirm) {
    this.rootView = rootView;
    this.tvPositioningLineConfirm = tvPositioningLineConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTattooPrintPositioningLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTattooPrintPositioningLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; addView below does that, so bind always gets this
    // layout's root, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.popwin_tattoo_print_positioning_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTattooPrintPositioningLineBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means tv_positioning_line_confirm was not found among
    // rootView's descendants.
    missingId: {
      id = R.id.tv_positioning_line_confirm;
      TextView tvPositioningLineConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPositioningLineConfirm == null) {
        break missingId;
      }

      return new PopwinTattooPrintPositioningLineBinding((ConstraintLayout) rootView, tvPositioningLineConfirm);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
