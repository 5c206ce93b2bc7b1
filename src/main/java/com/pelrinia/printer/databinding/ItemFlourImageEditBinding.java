/*
 * Holds typed references to a row whose root is a LinearLayout containing one FlourEditView.
 * inflate builds the view tree and hands it to bind, which looks the child up by id and throws at
 * once if the child is absent.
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
import com.pelrinia.printer.flour.view.FlourEditView;

public final class ItemFlourImageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlourEditView ivAdapterFlourImage;

  private ItemFlourImageEditBinding(@NonNull LinearLayout rootView,
      @NonNull FlourEditView ivAdapterFlourImage) {
    this.rootView = rootView;
    this.ivAdapterFlourImage = ivAdapterFlourImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlourImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlourImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false and adds the view afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_flour_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlourImageEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, which reports
    // the resource name of the missing id.
    missingId: {
      id = R.id.iv_adapter_flour_image;
      FlourEditView ivAdapterFlourImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterFlourImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFlourImageEditBinding((LinearLayout) rootView, ivAdapterFlourImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
