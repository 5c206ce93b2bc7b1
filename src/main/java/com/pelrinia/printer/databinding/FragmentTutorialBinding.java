/*
 * Binds the fragment_tutorial layout to a banner pager and four text views, plus a click target, a
 * page click listener and the tutorial state holder. Its shape matches FragmentTutorial2Binding
 * except that it has no logo image. Static inflate and bind methods create an instance for that
 * resource, and variables pass through abstract setters and plain getters.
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

import com.zhpan.bannerview.BannerViewPager;
import com.pelrinia.printer.begin.ui.TutorialFragment;
import com.pelrinia.printer.begin.ui.TutorialClick;
import com.pelrinia.printer.begin.ui.PageClickListener;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  /**
   * Typed as a raw BannerViewPager, so any item type is not checked by this field.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStartLink;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcome2;

  /**
   * Shares the TutorialClick type with the second tutorial binding, so one handler object can
   * serve either layout.
   */
  @Bindable
  protected TutorialClick mClick;

  @Bindable
  protected PageClickListener mPageClickListener;

  /**
   * Null until setVm runs, and null can also be stored on purpose.
   */
  @Bindable
  protected TutorialFragment.TutorialStates mVm;

  /**
   * super must run first because ViewDataBinding sets up the root view and its field tracking
   * before the subclass keeps its own references.
   */
  public FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, TextView tvSkip, TextView tvStartLink, TextView tvWelcome,
      TextView tvWelcome2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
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

  public abstract void setPageClickListener(@Nullable PageClickListener pageClickListener);

  @Nullable
  public PageClickListener getPageClickListener() {
    return mPageClickListener;
  }

  /**
   * Implemented by the concrete subclass; the getter below only reads what that setter stored.
   */
  public abstract void setVm(@Nullable TutorialFragment.TutorialStates vm);

  @Nullable
  public TutorialFragment.TutorialStates getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view later.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so layout attributes on the root element are not applied at this point.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to R.layout.fragment_tutorial; choosing the other tutorial screen needs
    // FragmentTutorial2Binding instead.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  /**
   * Used when the view tree already exists; its root must belong to fragment_tutorial.
   */
  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result, which is typed as ViewDataBinding, to this class.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
