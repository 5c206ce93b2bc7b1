/*
 * Binds the window_live_chat layout, exposing its ConstraintLayout root and eight required
 * children as public final fields. Both inflate overloads inflate that layout and route the result
 * through bind, which can also wrap a view tree built elsewhere. bind looks the children up in a
 * fixed order and stops at the first absent one, throwing with its resource name. A binding is
 * therefore created only when all eight children are present.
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

public final class WindowLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clEmail is a ConstraintLayout found below the root, so it is a separate view from the root
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvChatDescribe;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailContent;

  /**
   * Six of the eight child parameters are TextViews, so the argument order in bind must match this
   * list exactly. A swap would compile and bind the wrong views.
   */
  private WindowLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmail, @NonNull ImageView ivChat,
      @NonNull TextView tvChatDescribe, @NonNull TextView tvChatTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvCopy, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailContent) {
    this.rootView = rootView;
    this.clEmail = clEmail;
    this.ivChat = ivChat;
    this.tvChatDescribe = tvChatDescribe;
    this.tvChatTitle = tvChatTitle;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
    this.tvEmail = tvEmail;
    this.tvEmailContent = tvEmailContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A supplied parent only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.window_live_chat, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLiveChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_describe;
      TextView tvChatDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDescribe == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_content;
      TextView tvEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A root of the
      // wrong type is therefore reported as ClassCastException, not as a missing id.
      return new WindowLiveChatBinding((ConstraintLayout) rootView, clEmail, ivChat, tvChatDescribe,
          tvChatTitle, tvConfirm, tvCopy, tvEmail, tvEmailContent);
    }
    // Because id is reassigned before every lookup, it names the first failure. If tv_copy and
    // tv_email are both absent, tv_copy is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
