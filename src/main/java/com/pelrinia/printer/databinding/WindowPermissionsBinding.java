/*
 * Binds the window_permissions layout: inflate builds the tree and bind finds thirteen descendants
 * by ID and keeps them in final fields. There are four image views, eight text views and one
 * nested ConstraintLayout. bind checks them in a fixed order and stops at the first one missing,
 * throwing an exception that names it. Once built, a binding never changes which views it points
 * to, so callers can keep it for as long as the view tree lives.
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
 * Holds direct references to views inside one inflated window_permissions tree; a binding is only
 * valid for the tree it was built from.
 */
public final class WindowPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root, distinct from rootView; it is found by ID like the
   * other children rather than by position.
   */
  @NonNull
  public final ConstraintLayout clPermissions;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothTip;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvCountersign;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTip;

  /**
   * Private, so the only caller is bind, after every lookup has returned non-null; the argument
   * order matches the order of the lookups in bind.
   */
  private WindowPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPermissions, @NonNull ImageView ivBluetooth,
      @NonNull ImageView ivClose, @NonNull ImageView ivImg, @NonNull ImageView ivPosition,
      @NonNull TextView tvBluetooth, @NonNull TextView tvBluetoothTip,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvCountersign, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionTip) {
    this.rootView = rootView;
    this.clPermissions = clPermissions;
    this.ivBluetooth = ivBluetooth;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivPosition = ivPosition;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothTip = tvBluetoothTip;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvCountersign = tvCountersign;
    this.tvPosition = tvPosition;
    this.tvPositionTip = tvPositionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not clPermissions, so adding this view to a container
    // brings in the whole layout.
    return rootView;
  }

  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller is then responsible for
    // placing getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params suited to that parent, while false
    // keeps the inflater from attaching it so the decision stays with attachToParent.
    View root = inflater.inflate(R.layout.window_permissions, parent, false);
    if (attachToParent) {
      // Only safe when parent is non-null; calling the no-parent overload avoids this branch
      // entirely.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPermissionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be used to
    // build the error message.
    int id;
    // Every lookup below follows the same pattern: record the ID, search for it, and break on
    // null. A layout missing both ivImg and tvContent2 therefore reports ivImg, because ivImg is
    // checked first.
    missingId: {
      id = R.id.clPermissions;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // a view matching only the root itself is not returned.
      ConstraintLayout clPermissions = ViewBindings.findChildViewById(rootView, id);
      if (clPermissions == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvBluetoothTip;
      TextView tvBluetoothTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothTip == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvCountersign;
      TextView tvCountersign = ViewBindings.findChildViewById(rootView, id);
      if (tvCountersign == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionTip;
      TextView tvPositionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTip == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new WindowPermissionsBinding((ConstraintLayout) rootView, clPermissions, ivBluetooth,
          ivClose, ivImg, ivPosition, tvBluetooth, tvBluetoothTip, tvContent1, tvContent2,
          tvContent3, tvCountersign, tvPosition, tvPositionTip);
    }
    // The ID from the failed step is resolved to its full resource name so that the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; a caller inflating a layout that lacks any of these IDs sees
    // this at bind time, not later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
