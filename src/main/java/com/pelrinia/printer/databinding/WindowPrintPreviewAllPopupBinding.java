/*
 * Binds the window_print_preview_all_popup layout: an AppCompatImageView, a LinearLayoutCompat and
 * a RecyclerView under a LinearLayout root. Both inflate overloads defer attachment, add the root
 * to the parent only on request, and end in bind. bind looks the three views up by ID in a fixed
 * order. It returns a binding with every field set, or it throws with the name of the first
 * missing view.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowPrintPreviewAllPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreviewAllSure;

  @NonNull
  public final LinearLayoutCompat llPreviewAllTop;

  /**
   * Holds only the RecyclerView reference; its adapter and layout manager are left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerPreviewAll;

  /**
   * Private, so construction goes through bind, which has checked all three views.
   */
  private WindowPrintPreviewAllPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPreviewAllSure,
      @NonNull LinearLayoutCompat llPreviewAllTop,
      @NonNull RecyclerView recyclerPreviewAll) {
    this.rootView = rootView;
    this.ivPreviewAllSure = ivPreviewAllSure;
    this.llPreviewAllTop = llPreviewAllTop;
    this.recyclerPreviewAll = recyclerPreviewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which contains the three bound views.
    return rootView;
  }

  @NonNull
  public static WindowPrintPreviewAllPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach, so the returned tree is detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrintPreviewAllPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.window_print_preview_all_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrintPreviewAllPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID first, so breaking out on a null result leaves id naming the
    // missing view. ivPreviewAllSure is reported ahead of the other two when several are absent.
    missingId: {
      id = R.id.ivPreviewAllSure;
      AppCompatImageView ivPreviewAllSure = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewAllSure == null) {
        break missingId;
      }

      id = R.id.llPreviewAllTop;
      LinearLayoutCompat llPreviewAllTop = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewAllTop == null) {
        break missingId;
      }

      id = R.id.recyclerPreviewAll;
      RecyclerView recyclerPreviewAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPreviewAll == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a LinearLayout root.
      return new WindowPrintPreviewAllPopupBinding((LinearLayout) rootView, ivPreviewAllSure,
          llPreviewAllTop, recyclerPreviewAll);
    }
    // Resolves the failing numeric ID to its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
