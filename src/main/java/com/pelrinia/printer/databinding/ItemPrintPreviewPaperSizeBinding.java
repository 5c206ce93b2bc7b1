/*
 * The item_print_preview_paper_size layout is a single TextView. bind therefore uses the inflated
 * root both as the root and as tvSizeName, with no child lookup, and both inflate overloads pass
 * their result to it.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrinia.printer.R;

public final class ItemPrintPreviewPaperSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSizeName;

  @NonNull
  public static ItemPrintPreviewPaperSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintPreviewPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView, which fails when
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_print_preview_paper_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintPreviewPaperSizeBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView, and both fields end up
    // referring to the same view.
    TextView tvSizeName = (TextView) rootView;

    return new ItemPrintPreviewPaperSizeBinding((TextView) rootView, tvSizeName);
  }

  private ItemPrintPreviewPaperSizeBinding(@NonNull TextView rootView,
      @NonNull TextView tvSizeName) {
    this.rootView = rootView;
    this.tvSizeName = tvSizeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
