/*
 * Binds the window_line_style layout to typed references for its root and four required children,
 * one of which is a WheelSelectorView from the project's diy.view package. The inflate overloads
 * inflate the layout and delegate to bind. bind finds each child in a fixed order and builds the
 * binding only when all four exist; otherwise it throws and names the first absent id.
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
import com.pelrinia.printer.diy.view.WheelSelectorView;

public final class WindowLineStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelSelectorView wheelSelectorView;

  private WindowLineStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSure, @NonNull TextView tvTitle,
      @NonNull WheelSelectorView wheelSelectorView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSure = ivSure;
    this.tvTitle = tvTitle;
    this.wheelSelectorView = wheelSelectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLineStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLineStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A supplied parent only shapes the root's layout
    // parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.window_line_style, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLineStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelSelectorView;
      // The result must be a WheelSelectorView or one of its subclasses; otherwise the implicit
      // cast throws ClassCastException.
      WheelSelectorView wheelSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSelectorView == null) {
        break missingId;
      }

      return new WindowLineStyleBinding((ConstraintLayout) rootView, ivBack, ivSure, tvTitle,
          wheelSelectorView);
    }
    // id is the last value assigned before the break. If only iv_sure is missing, the message
    // names iv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
