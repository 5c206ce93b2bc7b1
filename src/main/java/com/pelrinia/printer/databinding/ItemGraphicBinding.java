/*
 * Declares a graphic row bound to one CategoryPageBean and shown in a single ImageView, along with
 * the static factories that create a binding for the item_graphic layout. The bean is held in the
 * bindable field mData. setData is abstract, so the concrete subclass decides how a new bean
 * reaches the view, and getData returns the last stored value, which is null before any set. Every
 * inflate and bind overload reaches ViewDataBinding with the default DataBindingComponent unless
 * one is passed.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse;

public abstract class ItemGraphicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTemplate;

  @Bindable
  protected CategoryPageResponse.Data.CategoryPageBean mData;

  public ItemGraphicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplate = ivTemplate;
  }

  public abstract void setData(@Nullable CategoryPageResponse.Data.CategoryPageBean data);

  @Nullable
  public CategoryPageResponse.Data.CategoryPageBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is built detached; the caller adds it to a container
    // later.
    return ViewDataBinding.<ItemGraphicBinding>inflateInternal(inflater, R.layout.item_graphic, null, false, component);
  }

  @NonNull
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component overrides the default one for binding adapters used by this layout.
    return ViewDataBinding.<ItemGraphicBinding>inflateInternal(inflater, R.layout.item_graphic, root, attachToRoot, component);
  }

  public static ItemGraphicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGraphicBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for item_graphic from the view and casts it to this type.
    return (ItemGraphicBinding)bind(component, view, R.layout.item_graphic);
  }
}
