/*
 * Looks up the fragment_img_setting views by id and keeps typed references to them, with the
 * included size-setting layout wrapped in its own binding. inflate builds the view tree and hands
 * it to bind. bind checks each required child in a fixed order and either returns a fully filled
 * binding or throws with the name of the first id it could not find.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

/**
 * View binding of the fragment_img_setting layout.
 */
public final class FragmentImgSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final IncludeSizeSettingBinding includeSizeSetting;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final View view;

  private FragmentImgSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTutorial, @NonNull IncludeSizeSettingBinding includeSizeSetting, @NonNull ImageView ivImg, @NonNull View view) {
    this.rootView = rootView;
    this.clTutorial = clTutorial;
    this.includeSizeSetting = includeSizeSetting;
    this.ivImg = ivImg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards; when attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_img_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried; for
    // example, if cl_tutorial and include_size_setting are found but iv_img is not, the exception
    // message ends with the full resource name of iv_img.
    missingId: {
      id = R.id.cl_tutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.include_size_setting;
      View includeSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (includeSizeSetting == null) {
        break missingId;
      }
      // The included root is handed to IncludeSizeSettingBinding.bind, and only that nested
      // binding is kept, not the raw view.
      IncludeSizeSettingBinding binding_includeSizeSetting = IncludeSizeSettingBinding.bind(includeSizeSetting);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentImgSettingBinding((ConstraintLayout) rootView, clTutorial, binding_includeSizeSetting, ivImg, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
