/*
 * Holds typed references to the four views of the fragment_template_market_content layout (a
 * refresh header, a status view, the refresh container and the template list) and the variables
 * its expressions read: a template adapter, load-more and refresh listeners, and the fragment's
 * state holder. FragmentTemplateMarketContentBindingImpl implements the abstract setters; each
 * stores its value, marks it dirty and requests a rebind, after which the listeners go onto
 * refreshLayout and the adapter and visibility onto rvTemplate. Inflate and bind overloads create
 * or wrap the hierarchy for R.layout.fragment_template_market_content.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.TemplateAdapter;
import com.pelrinia.printer.diy.ui.TemplateMarketContentFragment;
import com.pelrinia.printer.diy.ui.TemplateMarketLoadMoreListener;
import com.pelrinia.printer.diy.ui.TemplateMarketRefreshListener;
import com.pelrinia.printer.util.view.MyMultipleStatusView;

public abstract class FragmentTemplateMarketContentBinding extends ViewDataBinding {
  /**
   * header and multipleStatusView are looked up by id; refreshLayout and rvTemplate are the views
   * that the variables drive.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final MyMultipleStatusView multipleStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * Each variable starts null; setting one through the subclass reapplies only the view updates
   * tied to its dirty bit.
   */
  @Bindable
  protected TemplateAdapter mAdapter;

  @Bindable
  protected TemplateMarketLoadMoreListener mLoadMoreListener;

  @Bindable
  protected TemplateMarketRefreshListener mRefreshListener;

  @Bindable
  protected TemplateMarketContentFragment.TemplateMarketContentStates mVm;

  /**
   * _localFieldCount sizes the table of observed fields; the subclass passes 1, for the observed
   * vm.isDataEmpty.
   */
  public FragmentTemplateMarketContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsHeader header, MyMultipleStatusView multipleStatusView,
      SmartRefreshLayout refreshLayout, RecyclerView rvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rvTemplate = rvTemplate;
  }

  public abstract void setAdapter(@Nullable TemplateAdapter adapter);

  @Nullable
  public TemplateAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLoadMoreListener(@Nullable TemplateMarketLoadMoreListener loadMoreListener);

  @Nullable
  public TemplateMarketLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setRefreshListener(@Nullable TemplateMarketRefreshListener refreshListener);

  @Nullable
  public TemplateMarketRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  /**
   * The subclass reads and observes vm.isDataEmpty from this holder, so rvTemplate visibility
   * follows later changes without another setVm call.
   */
  public abstract void setVm(@Nullable TemplateMarketContentFragment.TemplateMarketContentStates vm);

  @Nullable
  public TemplateMarketContentFragment.TemplateMarketContentStates getVm() {
    return mVm;
  }

  /**
   * Forwards with the default binding component.
   */
  @NonNull
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_template_market_content into parent, attaching it
    // when attachToParent is true, and returns the binding cast to this type.
    return ViewDataBinding.<FragmentTemplateMarketContentBinding>inflateInternal(inflater, R.layout.fragment_template_market_content, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached.
    return ViewDataBinding.<FragmentTemplateMarketContentBinding>inflateInternal(inflater, R.layout.fragment_template_market_content, null, false, component);
  }

  public static FragmentTemplateMarketContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateMarketContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the base bind creates, which makes the cast valid.
    return (FragmentTemplateMarketContentBinding)bind(component, view, R.layout.fragment_template_market_content);
  }
}
