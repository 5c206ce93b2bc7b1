/*
 * Binds the window_size_setting layout through ViewBinding: inflate creates the view tree, and
 * bind finds the included size-setting block by id, wraps it in its own binding and keeps the root
 * as a ConstraintLayout. A missing include ends in a NullPointerException naming the id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * View binding of the window_size_setting layout.
 */
public final class WindowSizeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSizeSettingBinding includeSizeSetting;

  private WindowSizeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeSizeSettingBinding includeSizeSetting) {
    this.rootView = rootView;
    this.includeSizeSetting = includeSizeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; attaching is done
    // next, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.window_size_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSizeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out to the exception below, while success returns from
    // inside the block.
    missingId: {
      id = R.id.include_size_setting;
      View includeSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (includeSizeSetting == null) {
        break missingId;
      }
      IncludeSizeSettingBinding binding_includeSizeSetting = IncludeSizeSettingBinding.bind(includeSizeSetting);

      // The cast requires the root of window_size_setting to be a ConstraintLayout.
      return new WindowSizeSettingBinding((ConstraintLayout) rootView, binding_includeSizeSetting);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
