/*
 * Holds typed references to the views of the fragment_template_market layout and stores the
 * variables its expressions read: a back-click handler, a tab listener, a tab adapter, a page
 * callback and the fragment's state holder. The toolbar arrives as its own nested binding, so its
 * views are reached through includeTitle rather than directly. Setters are abstract and left to a
 * concrete subclass; getters return the stored fields. The inflate overloads create the hierarchy
 * from R.layout.fragment_template_market and bind wraps an existing one, with overloads lacking a
 * component using DataBindingUtil.getDefaultComponent().
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.TemplateTabAdapter;
import com.pelrinia.printer.diy.ui.TemplateMarketFragment;
import com.pelrinia.printer.diy.ui.TemplateMarketBackHandler;
import com.pelrinia.printer.diy.ui.TemplateMarketTabListener;

public abstract class FragmentTemplateMarketBinding extends ViewDataBinding {
  /**
   * A binding for the included toolbar layout rather than a View, so that layout's views and
   * variables are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivTemplateEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalTabLayout tabTemplate;

  @NonNull
  public final TextView tvTemplateEmpty;

  @NonNull
  public final TextView tvTemplateLoading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each variable starts null and changes through the abstract setters below; the getters return
   * the fields as stored, possibly null.
   */
  @Bindable
  protected TemplateMarketBackHandler mClick;

  @Bindable
  protected TemplateMarketTabListener mTabSelectedListener;

  @Bindable
  protected TemplateTabAdapter mTemplateTabAdapter;

  @Bindable
  protected TemplateMarketFragment.ViewPagerCallback mViewPagerCallback;

  @Bindable
  protected TemplateMarketFragment.TemplateMarketStates mVm;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the seven views are copied
   * into the final fields.
   */
  public FragmentTemplateMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeTitle, ImageView ivTemplateEmpty, ProgressBar progressBar,
      VerticalTabLayout tabTemplate, TextView tvTemplateEmpty, TextView tvTemplateLoading,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivTemplateEmpty = ivTemplateEmpty;
    this.progressBar = progressBar;
    this.tabTemplate = tabTemplate;
    this.tvTemplateEmpty = tvTemplateEmpty;
    this.tvTemplateLoading = tvTemplateLoading;
    this.viewPager = viewPager;
  }

  public abstract void setClick(@Nullable TemplateMarketBackHandler click);

  @Nullable
  public TemplateMarketBackHandler getClick() {
    return mClick;
  }

  public abstract void setTabSelectedListener(@Nullable TemplateMarketTabListener tabSelectedListener);

  @Nullable
  public TemplateMarketTabListener getTabSelectedListener() {
    return mTabSelectedListener;
  }

  public abstract void setTemplateTabAdapter(@Nullable TemplateTabAdapter templateTabAdapter);

  @Nullable
  public TemplateTabAdapter getTemplateTabAdapter() {
    return mTemplateTabAdapter;
  }

  public abstract void setViewPagerCallback(@Nullable TemplateMarketFragment.ViewPagerCallback viewPagerCallback);

  @Nullable
  public TemplateMarketFragment.ViewPagerCallback getViewPagerCallback() {
    return mViewPagerCallback;
  }

  /**
   * Null is accepted, so getVm may return null both before the first call and after a reset.
   */
  public abstract void setVm(@Nullable TemplateMarketFragment.TemplateMarketStates vm);

  @Nullable
  public TemplateMarketFragment.TemplateMarketStates getVm() {
    return mVm;
  }

  /**
   * Forwards with the default binding component.
   */
  @NonNull
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_template_market into parent, attaching it when
   * attachToParent is true, and returns the binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateMarketBinding>inflateInternal(inflater, R.layout.fragment_template_market, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the root for the caller to place.
   */
  @NonNull
  @Deprecated
  public static FragmentTemplateMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateMarketBinding>inflateInternal(inflater, R.layout.fragment_template_market, null, false, component);
  }

  /**
   * Wraps an already inflated hierarchy with the default component instead of inflating again.
   */
  public static FragmentTemplateMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base bind creates, which is why the cast to
    // this type holds.
    return (FragmentTemplateMarketBinding)bind(component, view, R.layout.fragment_template_market);
  }
}
