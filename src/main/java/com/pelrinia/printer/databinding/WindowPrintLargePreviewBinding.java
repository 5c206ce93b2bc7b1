/*
 * Binds the window_print_large_preview layout, which has an ImageView and a ViewPager2 under a
 * ConstraintLayout root. inflate creates the tree and optionally attaches it to the parent, and
 * bind then finds both children by ID. If either child is absent, bind throws an exception that
 * names the missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelrinia.printer.R;

public final class WindowPrintLargePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLargePreviewBack;

  /**
   * Only the ViewPager2 reference is held; adapter and pages are set up by whoever uses this
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPagerLargePreview;

  private WindowPrintLargePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLargePreviewBack, @NonNull ViewPager2 viewPagerLargePreview) {
    this.rootView = rootView;
    this.ivLargePreviewBack = ivLargePreviewBack;
    this.viewPagerLargePreview = viewPagerLargePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPrintLargePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintLargePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only supplies layout params, and
    // attachToParent set to true needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.window_print_large_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintLargePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view;
    // ivLargePreviewBack is checked before viewPagerLargePreview.
    missingId: {
      id = R.id.ivLargePreviewBack;
      ImageView ivLargePreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePreviewBack == null) {
        break missingId;
      }

      id = R.id.viewPagerLargePreview;
      ViewPager2 viewPagerLargePreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLargePreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new WindowPrintLargePreviewBinding((ConstraintLayout) rootView, ivLargePreviewBack,
          viewPagerLargePreview);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
