/*
 * Binds the activity_main layout to typed view references and to two data-binding variables: a
 * MainActivity.MainActivityStates state object and a MainActivityClickHandler. Callers get an
 * instance through inflate or bind, and every overload passes the layout id R.layout.activity_main
 * to ViewDataBinding, which builds the concrete binding and hands its views to the constructor.
 * The vm and click variables are read through getters here, while their setters are abstract and
 * left to the concrete class, so layout expressions can use them only once setVm and setClick have
 * been called.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.begin.ui.MainActivity;
import com.pelrinia.printer.begin.ui.MainActivityClickHandler;
import com.pelrinia.printer.begin.view.DashedBorderLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding's references never
   * change after it is created.
   */
  @NonNull
  public final DashedBorderLayout dashedBorderLayout;

  @NonNull
  public final DashedBorderLayout dashedBorderLayoutAdd;

  @NonNull
  public final DashedBorderLayout dashedBorderLayoutPaper;

  /**
   * Group fields are ConstraintLayout groups, which apply a visibility change to all the views
   * they reference together.
   */
  @NonNull
  public final Group groupConnect;

  @NonNull
  public final Group groupPaper;

  @NonNull
  public final Group groupTutorial;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivConnectTutorial;

  @NonNull
  public final ImageView ivPaperTutorial;

  @NonNull
  public final ImageView ivRoundDown;

  @NonNull
  public final ImageView ivRoundUp;

  @NonNull
  public final ImageView ivRoundUpPaper;

  @NonNull
  public final ImageView ivTutorial;

  /**
   * The ViewPager2 and TabLayout are held as separate widgets; nothing in this class links the
   * tabs to the pager.
   */
  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TextView tvClickHint;

  @NonNull
  public final TextView tvClickKnow;

  @NonNull
  public final TextView tvConnect2;

  @NonNull
  public final TextView tvConnectClickKnow;

  @NonNull
  public final TextView tvConnectHint;

  @NonNull
  public final TextView tvPaperClickKnow;

  @NonNull
  public final TextView tvPaperHint;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  @Bindable
  protected MainActivity.MainActivityStates mVm;

  @Bindable
  protected MainActivityClickHandler mClick;

  /**
   * The view arguments arrive in the same order as the fields; _localFieldCount is the number of
   * observable local fields the base class tracks for change listening.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashedBorderLayout dashedBorderLayout, DashedBorderLayout dashedBorderLayoutAdd,
      DashedBorderLayout dashedBorderLayoutPaper, Group groupConnect, Group groupPaper,
      Group groupTutorial, ImageView ivAdd, ImageView ivConnect, ImageView ivConnectTutorial,
      ImageView ivPaperTutorial, ImageView ivRoundDown, ImageView ivRoundUp,
      ImageView ivRoundUpPaper, ImageView ivTutorial, ViewPager2 mainViewPager, TabLayout tabMain,
      TextView tvClickHint, TextView tvClickKnow, TextView tvConnect2, TextView tvConnectClickKnow,
      TextView tvConnectHint, TextView tvPaperClickKnow, TextView tvPaperHint, View viewBg,
      View viewBg2, View viewBg3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashedBorderLayout = dashedBorderLayout;
    this.dashedBorderLayoutAdd = dashedBorderLayoutAdd;
    this.dashedBorderLayoutPaper = dashedBorderLayoutPaper;
    this.groupConnect = groupConnect;
    this.groupPaper = groupPaper;
    this.groupTutorial = groupTutorial;
    this.ivAdd = ivAdd;
    this.ivConnect = ivConnect;
    this.ivConnectTutorial = ivConnectTutorial;
    this.ivPaperTutorial = ivPaperTutorial;
    this.ivRoundDown = ivRoundDown;
    this.ivRoundUp = ivRoundUp;
    this.ivRoundUpPaper = ivRoundUpPaper;
    this.ivTutorial = ivTutorial;
    this.mainViewPager = mainViewPager;
    this.tabMain = tabMain;
    this.tvClickHint = tvClickHint;
    this.tvClickKnow = tvClickKnow;
    this.tvConnect2 = tvConnect2;
    this.tvConnectClickKnow = tvConnectClickKnow;
    this.tvConnectHint = tvConnectHint;
    this.tvPaperClickKnow = tvPaperClickKnow;
    this.tvPaperHint = tvPaperHint;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied; the parameter
   * may be null.
   */
  public abstract void setVm(@Nullable MainActivity.MainActivityStates vm);

  @Nullable
  public MainActivity.MainActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MainActivityClickHandler click);

  @Nullable
  public MainActivityClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and, through the two-argument overload, inflates with no
    // parent and without attaching, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so changing the layout id in this call changes what all of
    // them inflate.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view should be the root of a hierarchy inflated from activity_main, because the lookup
    // below passes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
