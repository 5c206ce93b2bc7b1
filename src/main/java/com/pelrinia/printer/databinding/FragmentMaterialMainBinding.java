/*
 * Declares the typed binding for the fragment_material_main layout: four view references fixed at
 * construction, plus eight bindable variables whose setters a subclass must supply. Callers obtain
 * an instance through inflate or bind, both of which delegate to the base class with that layout
 * id, and then set variables. Each getter only returns what the last setter stored.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.material.adapter.GraphicContentAdapter;
import com.pelrinia.printer.material.ui.MaterialMainFragment;
import com.pelrinia.printer.material.ui.IExcelDataPopupView;
import com.pelrinia.printer.material.ui.MultipleStatusViewListener;
import com.pelrinia.printer.material.ui.ButtonTapState;
import com.pelrinia.printer.material.ui.LabelPostRunnable;
import com.pelrinia.printer.material.ui.TabSelectedListener;
import com.pelrinia.printer.material.ui.AdjustmentPopupCallback;

public abstract class FragmentMaterialMainBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshSticker;

  @NonNull
  public final TabLayout tabGraphic1;

  @NonNull
  public final TabLayout tabGraphic2;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MaterialMainFragment.MaterialMainStates mVm;

  @Bindable
  protected ButtonTapState mLoadMoreSticker;

  @Bindable
  protected LabelPostRunnable mRefreshStickerListener;

  @Bindable
  protected TabSelectedListener mTabSelectedListener;

  @Bindable
  protected AdjustmentPopupCallback mTabSelectedListener2;

  @Bindable
  protected IExcelDataPopupView mClick;

  @Bindable
  protected MultipleStatusViewListener mMultipleStatusViewListener;

  @Bindable
  protected GraphicContentAdapter mAdapter;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields; the subclass
   * passes the four views after mapping the layout.
   */
  public FragmentMaterialMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshSticker, TabLayout tabGraphic1, TabLayout tabGraphic2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshSticker = refreshSticker;
    this.tabGraphic1 = tabGraphic1;
    this.tabGraphic2 = tabGraphic2;
    this.tvTitle = tvTitle;
  }

  /**
   * Each abstract setter is where the subclass stores the value and schedules a rebind; the paired
   * getter returns that value, or null.
   */
  public abstract void setVm(@Nullable MaterialMainFragment.MaterialMainStates vm);

  @Nullable
  public MaterialMainFragment.MaterialMainStates getVm() {
    return mVm;
  }

  public abstract void setLoadMoreSticker(@Nullable ButtonTapState loadMoreSticker);

  @Nullable
  public ButtonTapState getLoadMoreSticker() {
    return mLoadMoreSticker;
  }

  public abstract void setRefreshStickerListener(
      @Nullable LabelPostRunnable refreshStickerListener);

  @Nullable
  public LabelPostRunnable getRefreshStickerListener() {
    return mRefreshStickerListener;
  }

  public abstract void setTabSelectedListener(@Nullable TabSelectedListener tabSelectedListener);

  @Nullable
  public TabSelectedListener getTabSelectedListener() {
    return mTabSelectedListener;
  }

  /**
   * tabSelectedListener and tabSelectedListener2 are separate variables of different types, so
   * setting one leaves the other unchanged.
   */
  public abstract void setTabSelectedListener2(
      @Nullable AdjustmentPopupCallback tabSelectedListener2);

  @Nullable
  public AdjustmentPopupCallback getTabSelectedListener2() {
    return mTabSelectedListener2;
  }

  public abstract void setClick(@Nullable IExcelDataPopupView click);

  @Nullable
  public IExcelDataPopupView getClick() {
    return mClick;
  }

  public abstract void setMultipleStatusViewListener(
      @Nullable MultipleStatusViewListener multipleStatusViewListener);

  @Nullable
  public MultipleStatusViewListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  public abstract void setAdapter(@Nullable GraphicContentAdapter adapter);

  @Nullable
  public GraphicContentAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and returns a binding with no parent that is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated layout's own layout parameters are not resolved against any
    // parent until it is added somewhere.
    return ViewDataBinding.<FragmentMaterialMainBinding>inflateInternal(inflater, R.layout.fragment_material_main, null, false, component);
  }

  @NonNull
  public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets layout parameters be built for that parent, even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaterialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMaterialMainBinding>inflateInternal(inflater, R.layout.fragment_material_main, root, attachToRoot, component);
  }

  public static FragmentMaterialMainBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be of this type.
    return (FragmentMaterialMainBinding)bind(component, view, R.layout.fragment_material_main);
  }
}
