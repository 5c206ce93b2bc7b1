/*
 * Binds the fragment_tutorial_print layout, keeping two text views and three variables: a graphic
 * content adapter, a click target and the print tutorial state holder. Callers obtain an instance
 * through the static inflate or bind methods keyed to that layout. Afterwards they pass the
 * adapter, click target and state in through the abstract setters, which the concrete subclass
 * implements.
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

import com.pelrinia.printer.begin.ui.TutorialPrintFragment;
import com.pelrinia.printer.begin.ui.TutorialPrintClick;
import com.pelrinia.printer.material.adapter.GraphicContentAdapter;

public abstract class FragmentTutorialPrintBinding extends ViewDataBinding {
  /**
   * Only two views are exposed as fields, so any other view in this layout has no direct reference
   * in this class.
   */
  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTutorialPrint;

  /**
   * Unlike the other tutorial bindings, this one also takes an adapter. It stays null until
   * setAdapter stores one.
   */
  @Bindable
  protected GraphicContentAdapter mAdapter;

  @Bindable
  protected TutorialPrintClick mClick;

  @Bindable
  protected TutorialPrintFragment.TutorialPrintStates mVm;

  /**
   * Takes the two text views after the base class has been initialised.
   */
  public FragmentTutorialPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSkip, TextView tvTutorialPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkip = tvSkip;
    this.tvTutorialPrint = tvTutorialPrint;
  }

  /**
   * The parameter is nullable, so passing null clears the stored adapter value.
   */
  public abstract void setAdapter(@Nullable GraphicContentAdapter adapter);

  @Nullable
  public GraphicContentAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable TutorialPrintClick click);

  @Nullable
  public TutorialPrintClick getClick() {
    return mClick;
  }

  public abstract void setVm(
      @Nullable TutorialPrintFragment.TutorialPrintStates vm);

  @Nullable
  public TutorialPrintFragment.TutorialPrintStates getVm() {
    return mVm;
  }

  /**
   * Passes DataBindingUtil's default component, which may be null, to the four-argument overload.
   */
  @NonNull
  public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is not attached to any parent.
   */
  @NonNull
  public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tutorial_print under the given component.
    return ViewDataBinding.<FragmentTutorialPrintBinding>inflateInternal(inflater, R.layout.fragment_tutorial_print, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialPrintBinding>inflateInternal(inflater, R.layout.fragment_tutorial_print, null, false, component);
  }

  /**
   * The view must be the root of a fragment_tutorial_print tree.
   */
  public static FragmentTutorialPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to the base bind.
    return (FragmentTutorialPrintBinding)bind(component, view, R.layout.fragment_tutorial_print);
  }
}
