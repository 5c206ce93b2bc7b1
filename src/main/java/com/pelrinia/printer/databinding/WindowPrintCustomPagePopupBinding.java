/*
 * Binds the window_print_custom_page_popup layout. That layout has two image views, two
 * LinearLayoutCompat containers, two NumberPickers and a title text view under a ConstraintLayout
 * root. Both inflate overloads create the tree with attachment deferred, optionally add it to the
 * parent, and hand it to bind. bind looks up the seven views in a fixed order, stops at the first
 * missing one and throws with that view's resource name. A returned binding always has every field
 * non-null.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * Final fields only: once built, the binding always refers to the same views, and it holds no
 * state apart from those references.
 */
public final class WindowPrintCustomPagePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrintCustomPageClose;

  @NonNull
  public final AppCompatImageView ivPrintCustomPageSure;

  @NonNull
  public final LinearLayoutCompat llPrintCustomPageBottom;

  @NonNull
  public final LinearLayoutCompat llPrintCustomPageTop;

  /**
   * Only the reference to the picker is held here; its range and current value are whatever the
   * layout and later callers set on the NumberPicker itself.
   */
  @NonNull
  public final NumberPicker numberPickerCustomPageLeft;

  @NonNull
  public final NumberPicker numberPickerCustomPageRight;

  @NonNull
  public final AppCompatTextView tvPrintCustomPageTitle;

  /**
   * Reachable only from bind, which guarantees that all seven views exist before construction.
   */
  private WindowPrintCustomPagePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPrintCustomPageClose,
      @NonNull AppCompatImageView ivPrintCustomPageSure,
      @NonNull LinearLayoutCompat llPrintCustomPageBottom,
      @NonNull LinearLayoutCompat llPrintCustomPageTop,
      @NonNull NumberPicker numberPickerCustomPageLeft,
      @NonNull NumberPicker numberPickerCustomPageRight,
      @NonNull AppCompatTextView tvPrintCustomPageTitle) {
    this.rootView = rootView;
    this.ivPrintCustomPageClose = ivPrintCustomPageClose;
    this.ivPrintCustomPageSure = ivPrintCustomPageSure;
    this.llPrintCustomPageBottom = llPrintCustomPageBottom;
    this.llPrintCustomPageTop = llPrintCustomPageTop;
    this.numberPickerCustomPageLeft = numberPickerCustomPageLeft;
    this.numberPickerCustomPageRight = numberPickerCustomPageRight;
    this.tvPrintCustomPageTitle = tvPrintCustomPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout root, which contains every view exposed by the fields.
    return rootView;
  }

  @NonNull
  public static WindowPrintCustomPagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintCustomPagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false to the inflater; attaching, if requested, happens in the
    // next step by calling addView.
    View root = inflater.inflate(R.layout.window_print_custom_page_popup, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintCustomPagePopupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, it names the view that
    // failed.
    int id;
    // The labeled block acts as an early exit: any null lookup jumps past the constructor call to
    // the error path. With both pickers missing, for example, numberPickerCustomPageLeft is
    // reported because it is checked first.
    missingId: {
      id = R.id.ivPrintCustomPageClose;
      AppCompatImageView ivPrintCustomPageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintCustomPageClose == null) {
        break missingId;
      }

      id = R.id.ivPrintCustomPageSure;
      AppCompatImageView ivPrintCustomPageSure = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintCustomPageSure == null) {
        break missingId;
      }

      id = R.id.llPrintCustomPageBottom;
      LinearLayoutCompat llPrintCustomPageBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPrintCustomPageBottom == null) {
        break missingId;
      }

      id = R.id.llPrintCustomPageTop;
      LinearLayoutCompat llPrintCustomPageTop = ViewBindings.findChildViewById(rootView, id);
      if (llPrintCustomPageTop == null) {
        break missingId;
      }

      id = R.id.numberPickerCustomPageLeft;
      NumberPicker numberPickerCustomPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerCustomPageLeft == null) {
        break missingId;
      }

      id = R.id.numberPickerCustomPageRight;
      NumberPicker numberPickerCustomPageRight = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerCustomPageRight == null) {
        break missingId;
      }

      id = R.id.tvPrintCustomPageTitle;
      AppCompatTextView tvPrintCustomPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCustomPageTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new WindowPrintCustomPagePopupBinding((ConstraintLayout) rootView,
          ivPrintCustomPageClose, ivPrintCustomPageSure, llPrintCustomPageBottom,
          llPrintCustomPageTop, numberPickerCustomPageLeft, numberPickerCustomPageRight,
          tvPrintCustomPageTitle);
    }
    // Turns the recorded numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
