/*
 * Binding class for the activity_crop_image layout, holding typed references to the root
 * ConstraintLayout and fourteen required children: the CropImageView, a HorizontalScrollView, two
 * ImageViews, seven RadioButtons in the rbCrop fields, a RadioGroup, a TextView and a plain View.
 * The fields are final and set once in the private constructor, so an instance can only come from
 * bind, either directly or through an inflate overload. bind checks every ID in declaration order
 * and throws on the first one that is absent. A layout change that drops or renames any of these
 * views therefore surfaces as an exception at inflation time.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.crop.CropImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final RadioButton rbCrop11;

  @NonNull
  public final RadioButton rbCrop169;

  @NonNull
  public final RadioButton rbCrop34;

  @NonNull
  public final RadioButton rbCrop43;

  @NonNull
  public final RadioButton rbCrop916;

  @NonNull
  public final RadioButton rbCropFree;

  @NonNull
  public final RadioButton rbCropOri;

  @NonNull
  public final RadioGroup rgOperate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so the lookup matches whatever widget class carries this ID.
   */
  @NonNull
  public final View vBottomBar;

  /**
   * Private so that instances are built only after bind has confirmed all fourteen views exist.
   */
  private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropView, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivClose, @NonNull ImageView ivSure, @NonNull RadioButton rbCrop11,
      @NonNull RadioButton rbCrop169, @NonNull RadioButton rbCrop34, @NonNull RadioButton rbCrop43,
      @NonNull RadioButton rbCrop916, @NonNull RadioButton rbCropFree,
      @NonNull RadioButton rbCropOri, @NonNull RadioGroup rgOperate, @NonNull TextView tvTitle,
      @NonNull View vBottomBar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.hsv = hsv;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.rbCrop11 = rbCrop11;
    this.rbCrop169 = rbCrop169;
    this.rbCrop34 = rbCrop34;
    this.rbCrop43 = rbCrop43;
    this.rbCrop916 = rbCrop916;
    this.rbCropFree = rbCropFree;
    this.rbCropOri = rbCropOri;
    this.rgOperate = rgOperate;
    this.tvTitle = tvTitle;
    this.vBottomBar = vBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below so that bind always
    // receives the inflated root and not the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.hsv;
      // findChildViewById searches the children beneath rootView, so these IDs must belong to
      // descendants of the root, not to the root itself.
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.rbCrop11;
      RadioButton rbCrop11 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop11 == null) {
        break missingId;
      }

      id = R.id.rbCrop169;
      RadioButton rbCrop169 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop169 == null) {
        break missingId;
      }

      id = R.id.rbCrop34;
      RadioButton rbCrop34 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop34 == null) {
        break missingId;
      }

      id = R.id.rbCrop43;
      RadioButton rbCrop43 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop43 == null) {
        break missingId;
      }

      id = R.id.rbCrop916;
      RadioButton rbCrop916 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop916 == null) {
        break missingId;
      }

      id = R.id.rbCropFree;
      RadioButton rbCropFree = ViewBindings.findChildViewById(rootView, id);
      if (rbCropFree == null) {
        break missingId;
      }

      id = R.id.rbCropOri;
      RadioButton rbCropOri = ViewBindings.findChildViewById(rootView, id);
      if (rbCropOri == null) {
        break missingId;
      }

      id = R.id.rgOperate;
      RadioGroup rgOperate = ViewBindings.findChildViewById(rootView, id);
      if (rgOperate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottomBar;
      View vBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBar == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout, and any other
      // type throws ClassCastException.
      return new ActivityCropImageBinding((ConstraintLayout) rootView, cropView, hsv, ivClose,
          ivSure, rbCrop11, rbCrop169, rbCrop34, rbCrop43, rbCrop916, rbCropFree, rbCropOri,
          rgOperate, tvTitle, vBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, so a missing view is identified
    // by name rather than by its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
