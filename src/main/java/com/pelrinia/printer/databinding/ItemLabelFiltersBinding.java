/*
 * Declares a label filter row bound to one FiltersItem, made up of an image and a text view, along
 * with the static factories for the item_label_filters layout. The item lives in the bindable
 * field mData. setData is abstract, so a subclass decides how the item reaches the two views, and
 * getData returns the stored value, which is null before any set. Each inflate and bind overload
 * passes the layout id and a DataBindingComponent to ViewDataBinding, using the default component
 * when none is given.
 */
package com.pelrinia.printer.databinding;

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

import com.pelrinia.printer.R;
import com.pelrinia.printer.print.bean.FiltersItem;

public abstract class ItemLabelFiltersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final TextView tvTemplate;

  @Bindable
  protected FiltersItem mData;

  public ItemLabelFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTemplate, TextView tvTemplate) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplate = ivTemplate;
    this.tvTemplate = tvTemplate;
  }

  public abstract void setData(@Nullable FiltersItem data);

  @Nullable
  public FiltersItem getData() {
    return mData;
  }

  @NonNull
  public static ItemLabelFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLabelFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false build the root detached, so the XML layout_ attributes of the root
    // are not applied until it is added to a container.
    return ViewDataBinding.<ItemLabelFiltersBinding>inflateInternal(inflater, R.layout.item_label_filters, null, false, component);
  }

  @NonNull
  public static ItemLabelFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLabelFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemLabelFiltersBinding>inflateInternal(inflater, R.layout.item_label_filters, root, attachToRoot, component);
  }

  public static ItemLabelFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLabelFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for item_label_filters from the view and casts it to this
    // type.
    return (ItemLabelFiltersBinding)bind(component, view, R.layout.item_label_filters);
  }
}
