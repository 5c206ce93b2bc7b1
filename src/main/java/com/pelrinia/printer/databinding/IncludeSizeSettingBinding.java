/*
 * Holds typed references to the size settings views: a panel, height and width inputs, two icons
 * and four labels. bind looks up each child by id in turn and builds the object only when every
 * one is found. The first missing id ends the search and is reported by its resource name. Both
 * inflate overloads end in bind after inflating include_size_setting, so the same checks apply to
 * a new view and to one already on screen.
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

/**
 * View binding of the include_size_setting layout.
 */
public final class IncludeSizeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImgSize;

  @NonNull
  public final EditText etHeightValue;

  @NonNull
  public final EditText etWidthValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvHeightScope2;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final TextView tvResize;

  @NonNull
  public final TextView tvWidthScope2;

  private IncludeSizeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImgSize, @NonNull EditText etHeightValue, @NonNull EditText etWidthValue, @NonNull ImageView ivClose, @NonNull ImageView ivSure, @NonNull TextView tvHeightScope2, @NonNull TextView tvImageSize, @NonNull TextView tvResize, @NonNull TextView tvWidthScope2) {
    this.rootView = rootView;
    this.clImgSize = clImgSize;
    this.etHeightValue = etHeightValue;
    this.etWidthValue = etWidthValue;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.tvHeightScope2 = tvHeightScope2;
    this.tvImageSize = tvImageSize;
    this.tvResize = tvResize;
    this.tvWidthScope2 = tvWidthScope2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated layout
    // itself; with attach true, inflate would return the parent, and bind would search from the
    // wrong view.
    View root = inflater.inflate(R.layout.include_size_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSizeSettingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each break jumps past the return to the error path below; only a run where every view is
    // found reaches the constructor.
    missingId: {
      id = R.id.cl_img_size;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      ConstraintLayout clImgSize = ViewBindings.findChildViewById(rootView, id);
      if (clImgSize == null) {
        break missingId;
      }

      id = R.id.et_height_value;
      EditText etHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (etHeightValue == null) {
        break missingId;
      }

      id = R.id.et_width_value;
      EditText etWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (etWidthValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.tv_height_scope2;
      TextView tvHeightScope2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightScope2 == null) {
        break missingId;
      }

      id = R.id.tv_image_size;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.tv_resize;
      TextView tvResize = ViewBindings.findChildViewById(rootView, id);
      if (tvResize == null) {
        break missingId;
      }

      id = R.id.tv_width_scope2;
      TextView tvWidthScope2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthScope2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new IncludeSizeSettingBinding((ConstraintLayout) rootView, clImgSize, etHeightValue, etWidthValue, ivClose, ivSure, tvHeightScope2, tvImageSize, tvResize, tvWidthScope2);
    }
    // getResourceName turns the id into package:type/entry form; for example, if the first lookup
    // fails, the message ends in id/cl_img_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
