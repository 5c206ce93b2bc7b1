/*
 * Binds the window_label_spec layout, giving typed references to its ConstraintLayout root and
 * twenty-three required child views. Either inflate overload builds the view tree from that layout
 * and passes it to bind, which can also wrap a tree inflated elsewhere. bind checks the children
 * one at a time in a fixed order and throws on the first absent id, so the private constructor
 * runs only once all twenty-three are found. The constructor stores each reference once in a
 * public final field, and getRoot exposes the root that bind received.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowLabelSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as CardView, not Button. A child with this id of any class outside
   * CardView makes bind fail with ClassCastException.
   */
  @NonNull
  public final CardView btnConfirm;

  @NonNull
  public final ConstraintLayout clPaperTypeH;

  @NonNull
  public final ConstraintLayout clPaperTypeV;

  @NonNull
  public final CardView cvMenu;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final EditText etLabelHeight;

  @NonNull
  public final EditText etLabelName;

  @NonNull
  public final EditText etLabelWidth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout lyLabelHeight;

  @NonNull
  public final ConstraintLayout lyLabelShape;

  @NonNull
  public final RecyclerView rvOrientation;

  @NonNull
  public final RecyclerView rvShape;

  /**
   * Both tcvSpec fields are RecyclerViews. bind finds them under the ids tcv_spec and tcv_spec_2,
   * so the field suffix and the id suffix differ.
   */
  @NonNull
  public final RecyclerView tcvSpec;

  @NonNull
  public final RecyclerView tcvSpec2;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabelWidth;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPaperType2;

  @NonNull
  public final TextView tvTitle;

  /**
   * view2 and view3 are typed as plain View, so a child of any class with those ids is accepted.
   * Only the absence of the id makes bind fail.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameters arrive in the same order in which bind passes them. Several share a type, such as
   * the five TextViews, so swapping two of them would still compile but would bind the wrong
   * fields.
   */
  private WindowLabelSpecBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnConfirm,
      @NonNull ConstraintLayout clPaperTypeH, @NonNull ConstraintLayout clPaperTypeV,
      @NonNull CardView cvMenu, @NonNull CardView cvPreview, @NonNull EditText etLabelHeight,
      @NonNull EditText etLabelName, @NonNull EditText etLabelWidth, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout lyLabelHeight, @NonNull ConstraintLayout lyLabelShape,
      @NonNull RecyclerView rvOrientation, @NonNull RecyclerView rvShape,
      @NonNull RecyclerView tcvSpec, @NonNull RecyclerView tcvSpec2,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvLabelWidth, @NonNull TextView tvPaperType, @NonNull TextView tvPaperType2,
      @NonNull TextView tvTitle, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clPaperTypeH = clPaperTypeH;
    this.clPaperTypeV = clPaperTypeV;
    this.cvMenu = cvMenu;
    this.cvPreview = cvPreview;
    this.etLabelHeight = etLabelHeight;
    this.etLabelName = etLabelName;
    this.etLabelWidth = etLabelWidth;
    this.ivClose = ivClose;
    this.lyLabelHeight = lyLabelHeight;
    this.lyLabelShape = lyLabelShape;
    this.rvOrientation = rvOrientation;
    this.rvShape = rvShape;
    this.tcvSpec = tcvSpec;
    this.tcvSpec2 = tcvSpec2;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvLabelWidth = tvLabelWidth;
    this.tvPaperType = tvPaperType;
    this.tvPaperType2 = tvPaperType2;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, which narrows the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static WindowLabelSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLabelSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it is used only to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.window_label_spec, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLabelSpecBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // Each lookup searches the children below rootView and casts the result to the declared
      // type. A view of the wrong class therefore surfaces as ClassCastException, not as a missing
      // view.
      CardView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_paper_type_h;
      ConstraintLayout clPaperTypeH = ViewBindings.findChildViewById(rootView, id);
      if (clPaperTypeH == null) {
        break missingId;
      }

      id = R.id.cl_paper_type_v;
      ConstraintLayout clPaperTypeV = ViewBindings.findChildViewById(rootView, id);
      if (clPaperTypeV == null) {
        break missingId;
      }

      id = R.id.cv_menu;
      CardView cvMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvMenu == null) {
        break missingId;
      }

      id = R.id.cv_preview;
      CardView cvPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPreview == null) {
        break missingId;
      }

      id = R.id.et_label_height;
      EditText etLabelHeight = ViewBindings.findChildViewById(rootView, id);
      if (etLabelHeight == null) {
        break missingId;
      }

      id = R.id.et_label_name;
      EditText etLabelName = ViewBindings.findChildViewById(rootView, id);
      if (etLabelName == null) {
        break missingId;
      }

      id = R.id.et_label_width;
      EditText etLabelWidth = ViewBindings.findChildViewById(rootView, id);
      if (etLabelWidth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly_label_height;
      ConstraintLayout lyLabelHeight = ViewBindings.findChildViewById(rootView, id);
      if (lyLabelHeight == null) {
        break missingId;
      }

      id = R.id.ly_label_shape;
      ConstraintLayout lyLabelShape = ViewBindings.findChildViewById(rootView, id);
      if (lyLabelShape == null) {
        break missingId;
      }

      id = R.id.rv_orientation;
      RecyclerView rvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (rvOrientation == null) {
        break missingId;
      }

      id = R.id.rv_shape;
      RecyclerView rvShape = ViewBindings.findChildViewById(rootView, id);
      if (rvShape == null) {
        break missingId;
      }

      id = R.id.tcv_spec;
      RecyclerView tcvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tcvSpec == null) {
        break missingId;
      }

      id = R.id.tcv_spec_2;
      RecyclerView tcvSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tcvSpec2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label_width;
      TextView tvLabelWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWidth == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_paper_type_2;
      TextView tvPaperType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups succeed. The root itself is cast
      // to ConstraintLayout, so a root of any other class throws ClassCastException here.
      return new WindowLabelSpecBinding((ConstraintLayout) rootView, btnConfirm, clPaperTypeH,
          clPaperTypeV, cvMenu, cvPreview, etLabelHeight, etLabelName, etLabelWidth, ivClose,
          lyLabelHeight, lyLabelShape, rvOrientation, rvShape, tcvSpec, tcvSpec2, titleBar,
          tvConfirm, tvLabelWidth, tvPaperType, tvPaperType2, tvTitle, view2, view3);
    }
    // id holds whichever lookup failed first in the order above. For example, if both cv_menu and
    // view3 are absent, cv_menu is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
