/*
 * Declares the data-binding class for the item_print_device layout. It holds a device image, a
 * device name text view, a background view and a bindable EquipmentResponse.Equipment, and leaves
 * setData to a subclass. Every inflate overload ends in inflateInternal with this layout id. Each
 * bind overload casts the result of ViewDataBinding.bind, using the default component unless one
 * is given.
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
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse;

public abstract class ItemPrintDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDevice;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Written only by a subclass's setData; getData returns it unchanged, or null before any set.
   */
  @Bindable
  protected EquipmentResponse.Equipment mData;

  /**
   * The views must arrive in the order image, text, background to land in the right fields.
   */
  public ItemPrintDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevice, TextView tvDevice, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.tvDevice = tvDevice;
    this.viewBg = viewBg;
  }

  public abstract void setData(@Nullable EquipmentResponse.Equipment data);

  @Nullable
  public EquipmentResponse.Equipment getData() {
    return mData;
  }

  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_print_device and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPrintDeviceBinding>inflateInternal(inflater, R.layout.item_print_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrintDeviceBinding>inflateInternal(inflater, R.layout.item_print_device, null, false, component);
  }

  public static ItemPrintDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class for this view; the result is
    // then cast to this type.
    return (ItemPrintDeviceBinding)bind(component, view, R.layout.item_print_device);
  }
}
