/*
 * Wraps the view tree of the activity_diy layout in an object whose final fields give typed access
 * to twenty-one of its views, with the root kept privately and returned by getRoot. It is built
 * either through inflate, which turns the layout resource into views, or through bind, which takes
 * an existing root, and inflate always ends by calling bind. bind looks up every view by id, stops
 * at the first one it cannot find and throws, so an instance only exists when all the views are
 * present. All fields are set once, in the private constructor.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.ExpandLayout;
import com.pelrinia.printer.diy.view.NoteLayout;

public final class ActivityDiyBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever root it receives to ConstraintLayout, so the
   * root must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clOperate;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final FrameLayout flStateBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final NoteLayout nlNote;

  @NonNull
  public final RadioButton rbGrid;

  @NonNull
  public final RadioButton rbImg;

  @NonNull
  public final RadioButton rbQr;

  @NonNull
  public final RadioButton rbSticker;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDiyBottom;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewBg;

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent still supplies
    // the root's layout params, and the attach is done by hand below so that bind receives root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any view is missing from the inflated layout, bind throws here, so a returned binding has
    // every field filled.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a ConstraintLayout that
   * holds every id looked up below.
   */
  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error code, with id still
    // holding the view that failed; reaching the constructor call returns from inside the block.
    // The order only matters for the report: if both cl_top and iv_back are missing, only cl_top
    // is named, because its lookup comes first.
    missingId: {
      id = R.id.barrier_bottom;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and it
      // returns null instead of throwing when the id is absent.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.cl_operate;
      ConstraintLayout clOperate = ViewBindings.findChildViewById(rootView, id);
      if (clOperate == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fl_state_bar;
      FrameLayout flStateBar = ViewBindings.findChildViewById(rootView, id);
      if (flStateBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.nl_note;
      NoteLayout nlNote = ViewBindings.findChildViewById(rootView, id);
      if (nlNote == null) {
        break missingId;
      }

      id = R.id.rb_grid;
      RadioButton rbGrid = ViewBindings.findChildViewById(rootView, id);
      if (rbGrid == null) {
        break missingId;
      }

      id = R.id.rb_img;
      RadioButton rbImg = ViewBindings.findChildViewById(rootView, id);
      if (rbImg == null) {
        break missingId;
      }

      id = R.id.rb_qr;
      RadioButton rbQr = ViewBindings.findChildViewById(rootView, id);
      if (rbQr == null) {
        break missingId;
      }

      id = R.id.rb_sticker;
      RadioButton rbSticker = ViewBindings.findChildViewById(rootView, id);
      if (rbSticker == null) {
        break missingId;
      }

      id = R.id.rb_text;
      RadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_diy_bottom;
      AppCompatTextView tvDiyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDiyBottom == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout and
      // also lacks a child reports the missing id, not a cast error.
      return new ActivityDiyBinding((ConstraintLayout) rootView, barrierBottom, clOperate, clTop,
          expandLayout, flStateBar, ivBack, ivHistory, ivPrint, ivSave, nlNote, rbGrid, rbImg,
          rbQr, rbSticker, rbText, scrollView, tvDiyBottom, tvHistory, tvPrint, tvSave, viewBg);
    }
    // getResourceName turns the numeric id into its resource name, so a missing ivSave is reported
    // under a name ending in id/iv_save instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so every instance passes through the checks in bind; it only stores the references it
   * is given.
   */
  private ActivityDiyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull ConstraintLayout clOperate, @NonNull ConstraintLayout clTop,
      @NonNull ExpandLayout expandLayout, @NonNull FrameLayout flStateBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivHistory, @NonNull ImageView ivPrint,
      @NonNull ImageView ivSave, @NonNull NoteLayout nlNote, @NonNull RadioButton rbGrid,
      @NonNull RadioButton rbImg, @NonNull RadioButton rbQr, @NonNull RadioButton rbSticker,
      @NonNull RadioButton rbText, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvDiyBottom, @NonNull TextView tvHistory,
      @NonNull TextView tvPrint, @NonNull TextView tvSave, @NonNull View viewBg) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clOperate = clOperate;
    this.clTop = clTop;
    this.expandLayout = expandLayout;
    this.flStateBar = flStateBar;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.ivPrint = ivPrint;
    this.ivSave = ivSave;
    this.nlNote = nlNote;
    this.rbGrid = rbGrid;
    this.rbImg = rbImg;
    this.rbQr = rbQr;
    this.rbSticker = rbSticker;
    this.rbText = rbText;
    this.scrollView = scrollView;
    this.tvDiyBottom = tvDiyBottom;
    this.tvHistory = tvHistory;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received; every public field above lies beneath it.
    return rootView;
  }
}
