/*
 * Keeps typed references to the views of activity_tattoo_material_preview: a back icon, the
 * material image, and save, edit and print labels. Either inflate overload creates the tree and
 * can add it to a parent. The constructor then resolves each view by id a single time, so callers
 * reach the views through fields.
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

import com.pelrinia.printer.R;

/** View binding of activity_tattoo_material_preview (a tattoo material, saved or printed). */
public final class ActivityTattooMaterialPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPrint;

  /**
   * Ids are resolved in one pass at construction, searching only beneath rootView.
   */
  private ActivityTattooMaterialPreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_tattoo_back);
    this.ivMaterial = rootView.findViewById(R.id.iv_tattoo_material);
    this.tvSave = rootView.findViewById(R.id.tv_tattoo_save);
    this.tvEdit = rootView.findViewById(R.id.tv_tattoo_edit);
    this.tvPrint = rootView.findViewById(R.id.tv_tattoo_print);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTattooMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTattooMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout parameters
    // and the attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_tattoo_material_preview, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // Holds only when the layout's root element is a ConstraintLayout. Otherwise the cast throws
    // ClassCastException.
    return new ActivityTattooMaterialPreviewBinding((ConstraintLayout) root);
  }
}
