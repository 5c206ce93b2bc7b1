/*
 * Wraps one row of the item_pdf_preview_image layout and exposes its PhotoView. Both inflate
 * overloads hand the new root to bind, which looks up iv_adapter_pdf_preview_image, stores it next
 * to the root and throws a NullPointerException naming the id when the child cannot be found.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.pelrinia.printer.R;

public final class ItemPdfPreviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivAdapterPdfPreviewImage;

  @NonNull
  public static ItemPdfPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. addView then attaches it only on request, and it throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pdf_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPreviewImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.iv_adapter_pdf_preview_image;
      PhotoView ivAdapterPdfPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterPdfPreviewImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ItemPdfPreviewImageBinding((LinearLayout) rootView, ivAdapterPdfPreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name of the id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemPdfPreviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView ivAdapterPdfPreviewImage) {
    this.rootView = rootView;
    this.ivAdapterPdfPreviewImage = ivAdapterPdfPreviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
