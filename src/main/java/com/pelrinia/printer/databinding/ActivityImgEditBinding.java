/*
 * Declares the binding for the activity_img_edit layout: typed references to its root
 * ConstraintLayout, kept as main, and to a FragmentContainerView, with no bindable variables. The
 * static inflate overloads build the views through ViewDataBinding.inflateInternal. The bind
 * overloads attach to an existing tree. Both fill in DataBindingUtil's default component when none
 * is given.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrinia.printer.R;

public abstract class ActivityImgEditBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout main;

  public ActivityImgEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ConstraintLayout main) {
    // _localFieldCount is passed up so that ViewDataBinding can size its tracking of observed
    // fields; the two views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
  }

  @NonNull
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which stays null unless the app sets one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it receives the new views only if attachToRoot is true.
    return ViewDataBinding.<ActivityImgEditBinding>inflateInternal(inflater, R.layout.activity_img_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImgEditBinding>inflateInternal(inflater, R.layout.activity_img_edit, null, false, component);
  }

  public static ActivityImgEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImgEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for activity_img_edit over view and casts it, so view should come from
    // that layout.
    return (ActivityImgEditBinding)bind(component, view, R.layout.activity_img_edit);
  }
}
