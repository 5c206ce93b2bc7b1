/*
 * Declares the data-binding class for the item_print_details layout. It holds an arrow image, a
 * content text view, a name text view and a bindable PrintDetailsItem, and leaves setData to a
 * subclass. All four inflate overloads end in inflateInternal with this layout id. Both bind
 * overloads cast the result of ViewDataBinding.bind, and they fall back to the default component
 * when none is passed.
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
import com.pelrinia.printer.diy.bean.PrintDetailsItem;

public abstract class ItemPrintDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by a subclass's setData and read back by getData; it is null until set.
   */
  @Bindable
  protected PrintDetailsItem mData;

  /**
   * The views come in already found, in the order arrow, content, name. A caller passing them in
   * another order would swap the text fields.
   */
  public ItemPrintDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable PrintDetailsItem data);

  @Nullable
  public PrintDetailsItem getData() {
    return mData;
  }

  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_print_details, attaches it to root only if attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<ItemPrintDetailsBinding>inflateInternal(inflater, R.layout.item_print_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrintDetailsBinding>inflateInternal(inflater, R.layout.item_print_details, null, false, component);
  }

  public static ItemPrintDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view before the cast.
    return (ItemPrintDetailsBinding)bind(component, view, R.layout.item_print_details);
  }
}
