/*
 * Declares the view fields of a format row, an image marking selection and a name text, together
 * with the static entry points that create a binding for the row. Every inflate and bind overload
 * passes the item_format layout id to ViewDataBinding and fills in the default
 * DataBindingComponent when none is given. The library then returns the concrete subclass for that
 * layout. No bindable variable is declared, so callers work only with the two view fields.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;

public abstract class ItemFormatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivItemFormatSelect;

  @NonNull
  public final AppCompatTextView tvItemFormatName;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable fields
   * from it.
   */
  public ItemFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivItemFormatSelect, AppCompatTextView tvItemFormatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemFormatSelect = ivItemFormatSelect;
    this.tvItemFormatName = tvItemFormatName;
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false build the root detached, so the XML layout_ attributes of the root
    // are not applied until it is added to a container.
    return ViewDataBinding.<ItemFormatBinding>inflateInternal(inflater, R.layout.item_format, null, false, component);
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemFormatBinding>inflateInternal(inflater, R.layout.item_format, root, attachToRoot, component);
  }

  public static ItemFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for item_format from the view and casts it to this type.
    return (ItemFormatBinding)bind(component, view, R.layout.item_format);
  }
}
