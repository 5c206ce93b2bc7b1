/*
 * Binds the fragment_tutorial2 layout to a banner pager, a logo image and four text views,
 * together with three variables: a click target, a page click listener and the tutorial state
 * holder. The three variable types are the same ones FragmentTutorialBinding uses, so the same
 * objects can be set on either layout. Instances are created by the static inflate and bind
 * methods, and the abstract setters are implemented by the concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;
import com.pelrinia.printer.begin.ui.TutorialFragment;
import com.pelrinia.printer.begin.ui.TutorialClick;
import com.pelrinia.printer.begin.ui.PageClickListener;

public abstract class FragmentTutorial2Binding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  /**
   * ivStartLogo is the one view field this layout has that FragmentTutorialBinding lacks.
   */
  @NonNull
  public final ImageView ivStartLogo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStartLink;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcome2;

  @Bindable
  protected TutorialClick mClick;

  /**
   * Starts as null. getPageClickListener returns whatever was last stored here.
   */
  @Bindable
  protected PageClickListener mPageClickListener;

  @Bindable
  protected TutorialFragment.TutorialStates mVm;

  /**
   * Stores the six view references in order. The BannerViewPager is held as a raw type, so any
   * type argument is left unchecked here.
   */
  public FragmentTutorial2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, ImageView ivStartLogo, TextView tvSkip, TextView tvStartLink,
      TextView tvWelcome, TextView tvWelcome2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.ivStartLogo = ivStartLogo;
    this.tvSkip = tvSkip;
    this.tvStartLink = tvStartLink;
    this.tvWelcome = tvWelcome;
    this.tvWelcome2 = tvWelcome2;
  }

  public abstract void setClick(@Nullable TutorialClick click);

  @Nullable
  public TutorialClick getClick() {
    return mClick;
  }

  /**
   * Abstract, so it is implemented by the concrete subclass that inflate or bind returns.
   */
  public abstract void setPageClickListener(@Nullable PageClickListener pageClickListener);

  @Nullable
  public PageClickListener getPageClickListener() {
    return mPageClickListener;
  }

  public abstract void setVm(@Nullable TutorialFragment.TutorialStates vm);

  @Nullable
  public TutorialFragment.TutorialStates getVm() {
    return mVm;
  }

  /**
   * Uses the default component and then delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because root is null, attachToRoot is false and nothing is attached.
   */
  @NonNull
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.fragment_tutorial2, whatever component is passed.
    return ViewDataBinding.<FragmentTutorial2Binding>inflateInternal(inflater, R.layout.fragment_tutorial2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorial2Binding>inflateInternal(inflater, R.layout.fragment_tutorial2, null, false, component);
  }

  /**
   * The view must come from fragment_tutorial2, not fragment_tutorial, even though the two
   * bindings share their variable types.
   */
  public static FragmentTutorial2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorial2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this class.
    return (FragmentTutorial2Binding)bind(component, view, R.layout.fragment_tutorial2);
  }
}
