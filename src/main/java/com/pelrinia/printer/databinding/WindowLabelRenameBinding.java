/*
 * Binds the window_label_rename layout to typed references for its root and five required
 * children. Either inflate overload builds the view tree and hands it to bind, which can also wrap
 * a tree inflated elsewhere. bind calls the private constructor only after every child is found,
 * so each field of a returned binding is set once and is non-null.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowLabelRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRename;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvRenameNum;

  private WindowLabelRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etRename, @NonNull ImageView ivClose,
      @NonNull TextView tvRename, @NonNull TextView tvRenameNum) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRename = etRename;
    this.ivClose = ivClose;
    this.tvRename = tvRename;
    this.tvRenameNum = tvRenameNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLabelRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLabelRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build the root's layout parameters. Passing
    // false stops the inflater from adding the view, which is done below when requested.
    View root = inflater.inflate(R.layout.window_label_rename, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLabelRenameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The generic result is cast to Button, so a child that has this id but a different class
      // fails with ClassCastException instead of counting as missing.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_rename;
      EditText etRename = ViewBindings.findChildViewById(rootView, id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_rename_num;
      TextView tvRenameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameNum == null) {
        break missingId;
      }

      return new WindowLabelRenameBinding((ConstraintLayout) rootView, btnConfirm, etRename,
          ivClose, tvRename, tvRenameNum);
    }
    // id still holds the lookup that failed. If both et_rename and tv_rename are absent, et_rename
    // is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
