/*
 * Binds the fragment_toolbox layout to three card views with their images, two labels, and a
 * nested binding for the included toolbar. It exposes two variables, a back handler and the
 * toolbox state holder. Instances come only from the static inflate and bind methods keyed to that
 * layout resource. Values enter through the abstract setters and are read back through the
 * getters.
 */
package com.pelrinia.printer.databinding;

import com.pelrinia.printer.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.diy.ui.ToolboxFragment;
import com.pelrinia.printer.diy.ui.ToolboxBackHandler;

public abstract class FragmentToolboxBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final CardView cvRuler;

  @NonNull
  public final CardView cvSmallCharacters;

  /**
   * Unlike the other fields, this is the binding of an included layout rather than a view. The
   * toolbar's own views and variables are therefore reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivRuler;

  @NonNull
  public final ImageView ivSmallCharacters;

  /**
   * Labels are held for the ruler and small-characters cards only; the banner card is exposed
   * through its card and image alone.
   */
  @NonNull
  public final TextView tvRuler;

  @NonNull
  public final TextView tvSmallCharacters;

  /**
   * Null until setClick stores a handler. getClick returns whatever was stored last, including
   * null.
   */
  @Bindable
  protected ToolboxBackHandler mClick;

  @Bindable
  protected ToolboxFragment.ToolboxStates mVm;

  /**
   * The caller passes in an include binding that is already built, so both bindings cover parts of
   * the single view tree that starts at _root.
   */
  public FragmentToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBanner, CardView cvRuler, CardView cvSmallCharacters,
      IncludeToolbarBinding includeTitle, ImageView ivBanner, ImageView ivRuler,
      ImageView ivSmallCharacters, TextView tvRuler, TextView tvSmallCharacters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBanner = cvBanner;
    this.cvRuler = cvRuler;
    this.cvSmallCharacters = cvSmallCharacters;
    this.includeTitle = includeTitle;
    this.ivBanner = ivBanner;
    this.ivRuler = ivRuler;
    this.ivSmallCharacters = ivSmallCharacters;
    this.tvRuler = tvRuler;
    this.tvSmallCharacters = tvSmallCharacters;
  }

  public abstract void setClick(@Nullable ToolboxBackHandler click);

  @Nullable
  public ToolboxBackHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ToolboxFragment.ToolboxStates vm);

  @Nullable
  public ToolboxFragment.ToolboxStates getVm() {
    return mVm;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns null when no default component has been installed.
   * The four-argument overload accepts that null.
   */
  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because no parent is given, the inflated root is left detached for the caller to attach.
   */
  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this method can only ever produce a toolbox binding.
    return ViewDataBinding.<FragmentToolboxBinding>inflateInternal(inflater, R.layout.fragment_toolbox, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolboxBinding>inflateInternal(inflater, R.layout.fragment_toolbox, null, false, component);
  }

  /**
   * The view argument must be the root of a fragment_toolbox tree.
   */
  public static FragmentToolboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is given R.layout.fragment_toolbox.
    return (FragmentToolboxBinding)bind(component, view, R.layout.fragment_toolbox);
  }
}
