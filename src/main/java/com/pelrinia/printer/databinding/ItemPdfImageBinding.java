/*
 * Wraps the item_pdf_image layout, whose LinearLayout root holds a single PdfImageEditView. The
 * inflate overloads end in bind, which throws with the resource name of the absent ID if that view
 * cannot be found.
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

import com.pelrinia.printer.R;
import com.pelrinia.printer.flour.view.PdfImageEditView;

public final class ItemPdfImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PdfImageEditView ivAdapterPdfImage;

  private ItemPdfImageBinding(@NonNull LinearLayout rootView,
      @NonNull PdfImageEditView ivAdapterPdfImage) {
    this.rootView = rootView;
    this.ivAdapterPdfImage = ivAdapterPdfImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_image, parent, false);
    // Attaching is done by hand after inflating unattached, so passing true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfImageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set, so the throw below can report which ID was
    // absent.
    missingId: {
      id = R.id.iv_adapter_pdf_image;
      PdfImageEditView ivAdapterPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterPdfImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPdfImageBinding((LinearLayout) rootView, ivAdapterPdfImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
