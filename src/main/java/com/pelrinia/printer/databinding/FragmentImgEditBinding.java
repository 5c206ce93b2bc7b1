/*
 * Holds direct references to the views of the fragment_img_edit layout, each looked up by id once
 * when the binding is built. Unlike the data-binding classes here, it has no variables and no
 * rebinding. inflate builds the view tree, attaches it when asked and wraps the root. The three
 * included panels are exposed as ViewBinding objects whose getRoot returns the panel's root view.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.tattoo.view.widget.GuidesView;
import com.pelrinia.printer.tattoo.view.widget.ImgEditView;
import com.pelrinia.printer.tattoo.view.widget.RulerView;

/**
 * View binding of the fragment_img_edit layout (the tattoo image editor); the three panels are
 * bound by their root only.
 */
public final class FragmentImgEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull public final TextView tvBack;
  @NonNull public final TextView tvPrint;
  @NonNull public final TextView tvSize;
  @NonNull public final TextView tvCrop;
  @NonNull public final RulerView vRulerHor;
  @NonNull public final RulerView vRulerVer;
  @NonNull public final ImgEditView imgEditLayout;
  @NonNull public final GuidesView guidesView;
  @NonNull public final View vLineImgHandle;
  @NonNull public final LinearLayout clOperate;
  @NonNull public final RadioGroup rgTab;
  @NonNull public final ViewBinding includeRotation;
  @NonNull public final ViewBinding includeFilter;
  @NonNull public final ViewBinding includeAdjust;

  /**
   * Each lookup searches the root's subtree once, so views added or replaced later are not
   * reflected in these fields.
   */
  private FragmentImgEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    tvBack = rootView.findViewById(R.id.tv_back);
    tvPrint = rootView.findViewById(R.id.tv_print);
    tvSize = rootView.findViewById(R.id.tv_size);
    tvCrop = rootView.findViewById(R.id.tv_crop);
    vRulerHor = rootView.findViewById(R.id.v_ruler_hor);
    vRulerVer = rootView.findViewById(R.id.v_ruler_ver);
    imgEditLayout = rootView.findViewById(R.id.img_edit_layout);
    guidesView = rootView.findViewById(R.id.guides_view);
    vLineImgHandle = rootView.findViewById(R.id.v_line_img_handle);
    clOperate = rootView.findViewById(R.id.cl_operate);
    rgTab = rootView.findViewById(R.id.rg_tab);
    View rotation = rootView.findViewById(R.id.include_rotation);
    View filter = rootView.findViewById(R.id.include_filter);
    View adjust = rootView.findViewById(R.id.include_adjust);
    // ViewBinding has the single method getRoot, so each lambda is a binding that returns the
    // captured panel view.
    includeRotation = () -> rotation;
    includeFilter = () -> filter;
    includeAdjust = () -> adjust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false applies the parent's layout params without
    // adding the view; it is added below only when asked.
    View root = inflater.inflate(R.layout.fragment_img_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a ConstraintLayout.
    return new FragmentImgEditBinding((ConstraintLayout) root);
  }
}
