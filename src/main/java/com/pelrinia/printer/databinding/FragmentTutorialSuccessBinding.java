/*
 * Binds the fragment_tutorial_success layout, keeping two text views and two variables, a click
 * target and the success state holder. Instances come from the static inflate methods or from bind
 * on an existing view of that layout. Values enter through the abstract setters and are read back
 * through the matching getters.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.begin.ui.TutorialSuccessFragment;
import com.pelrinia.printer.begin.ui.TutorialSuccessClick;

public abstract class FragmentTutorialSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrintSuccess;

  @NonNull
  public final TextView tvStartLink;

  /**
   * Null until setClick stores a target; getClick returns that stored value.
   */
  @Bindable
  protected TutorialSuccessClick mClick;

  /**
   * The state type is nested in TutorialSuccessFragment, and null is a legal value.
   */
  @Bindable
  protected TutorialSuccessFragment.TutorialSuccessStates mVm;

  /**
   * super runs first, before the two view references are kept in their final fields.
   */
  public FragmentTutorialSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrintSuccess, TextView tvStartLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrintSuccess = tvPrintSuccess;
    this.tvStartLink = tvStartLink;
  }

  public abstract void setClick(@Nullable TutorialSuccessClick click);

  @Nullable
  public TutorialSuccessClick getClick() {
    return mClick;
  }

  public abstract void setVm(
      @Nullable TutorialSuccessFragment.TutorialSuccessStates vm);

  @Nullable
  public TutorialSuccessFragment.TutorialSuccessStates getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; when attachToRoot is true, root must not be null for the
   * attach to take place.
   */
  @NonNull
  public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves attaching the result to the caller.
   */
  @NonNull
  public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to R.layout.fragment_tutorial_success.
    return ViewDataBinding.<FragmentTutorialSuccessBinding>inflateInternal(inflater, R.layout.fragment_tutorial_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialSuccessBinding>inflateInternal(inflater, R.layout.fragment_tutorial_success, null, false, component);
  }

  /**
   * The view must be the root of a fragment_tutorial_success tree.
   */
  public static FragmentTutorialSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for that layout id.
    return (FragmentTutorialSuccessBinding)bind(component, view, R.layout.fragment_tutorial_success);
  }
}
