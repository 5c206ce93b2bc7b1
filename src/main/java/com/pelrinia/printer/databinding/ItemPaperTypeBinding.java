/*
 * Wraps the item_paper_type layout, exposing a card, an orientation label and a gap view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child in turn and
 * stops at the first one that is absent.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class ItemPaperTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView paperCard;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final View vGap;

  private ItemPaperTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView paperCard,
      @NonNull TextView tvOrientation, @NonNull View vGap) {
    this.rootView = rootView;
    this.paperCard = paperCard;
    this.tvOrientation = tvOrientation;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paper_type, parent, false);
    // The inflater never attaches; attaching is done here instead, so a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it names the child that
    // could not be found. For example, if paper_card is found but tv_orientation is not, the
    // message carries tv_orientation's resource name.
    missingId: {
      id = R.id.paper_card;
      CardView paperCard = ViewBindings.findChildViewById(rootView, id);
      if (paperCard == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemPaperTypeBinding((ConstraintLayout) rootView, paperCard, tvOrientation, vGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
