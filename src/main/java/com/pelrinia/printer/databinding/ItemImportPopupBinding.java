/*
 * Declares a popup row for one ImportAppData, made up of an icon view and a title text view, along
 * with the static factories for the item_import_popup layout. The item sits in the bindable field
 * mData. setData is abstract, so the subclass decides how a new item is handled, and getData
 * returns whatever was last stored, or null before any set. Each inflate and bind overload goes to
 * ViewDataBinding, using the default DataBindingComponent when none is passed.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.flour.bean.ImportAppData;

public abstract class ItemImportPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdapterImportIcon;

  @NonNull
  public final AppCompatTextView ivAdapterImportTitle;

  @Bindable
  protected ImportAppData mData;

  /**
   * Both views are supplied by the subclass constructor, which reads them from the mapped bindings
   * array.
   */
  public ItemImportPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAdapterImportIcon, AppCompatTextView ivAdapterImportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdapterImportIcon = ivAdapterImportIcon;
    this.ivAdapterImportTitle = ivAdapterImportTitle;
  }

  public abstract void setData(@Nullable ImportAppData data);

  @Nullable
  public ImportAppData getData() {
    return mData;
  }

  @NonNull
  public static ItemImportPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is used, so binding adapters installed through DataBindingUtil apply
    // to this row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemImportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImportPopupBinding>inflateInternal(inflater, R.layout.item_import_popup, null, false, component);
  }

  @NonNull
  public static ItemImportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemImportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemImportPopupBinding>inflateInternal(inflater, R.layout.item_import_popup, root, attachToRoot, component);
  }

  public static ItemImportPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemImportPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for item_import_popup from the view and casts it to this
    // type.
    return (ItemImportPopupBinding)bind(component, view, R.layout.item_import_popup);
  }
}
