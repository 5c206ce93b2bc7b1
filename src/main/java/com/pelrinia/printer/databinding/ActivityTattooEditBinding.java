/*
 * Holds direct references to the activity_tattoo_edit views: a back icon, the TattooEditView, and
 * the save and print labels. inflate builds the layout with no parent, and the constructor then
 * finds each view by id once. Callers use the public fields instead of searching the tree again.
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
import com.pelrinia.printer.tattoo.view.widget.TattooEditView;

/** View binding of activity_tattoo_edit (tattoo materials composed, saved or printed). */
public final class ActivityTattooEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TattooEditView tattooEditView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvPrint;

  /**
   * Each id is searched once, only under rootView, and the result is kept in a final field.
   */
  private ActivityTattooEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_tattoo_edit_back);
    this.tattooEditView = rootView.findViewById(R.id.tattoo_edit_view);
    this.tvSave = rootView.findViewById(R.id.tv_tattoo_edit_save);
    this.tvPrint = rootView.findViewById(R.id.tv_tattoo_edit_print);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root that contains every view referenced above.
    return rootView;
  }

  @NonNull
  public static ActivityTattooEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root are not resolved against a container and the
    // view stays detached.
    View root = inflater.inflate(R.layout.activity_tattoo_edit, null, false);
    // The cast requires the layout's root element to be a ConstraintLayout, and any other root
    // throws ClassCastException.
    return new ActivityTattooEditBinding((ConstraintLayout) root);
  }
}
