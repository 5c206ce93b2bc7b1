/*
 * Holds typed references to the four named views of the item_typeface layout and to its
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves each id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor.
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
import com.pelrinia.printer.diy.view.FontProgressView;

/**
 * View binding of the item_typeface layout.
 */
public final class ItemTypefaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FontProgressView progress;

  @NonNull
  public final TextView tvDefault;

  private ItemTypefaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg, @NonNull ImageView ivPreview, @NonNull FontProgressView progress, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivPreview = ivPreview;
    this.progress = progress;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied, and the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypefaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, then added with
    // addView, so bind receives this layout's own root rather than the parent. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypefaceBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before its lookup, so after a break id still names the missing
    // view. For example, if iv_preview is absent, cl_bg was found and id holds R.id.iv_preview.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.progress;
      FontProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails with a
      // ClassCastException.
      return new ItemTypefaceBinding((ConstraintLayout) rootView, clBg, ivPreview, progress, tvDefault);
    }
    // getResourceName returns a name of the form package:type/entry, which makes the failure
    // message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
