/*
 * Declares the view holder for the item_operate layout: a card, a banner image and a name label,
 * plus a bindable LabelElementItem. Subclasses supply setData. The static inflate and bind methods
 * fill in the default component when none is given and hand off to the data binding base class,
 * which builds the concrete holder for this layout.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.R;
import com.pelrinia.printer.label.bean.LabelElementItem;

public abstract class ItemOperateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivLabelBanner;

  @NonNull
  public final TextView tvName;

  /**
   * Bindable item that getData reads back; it is null until a subclass's setData stores one.
   */
  @Bindable
  protected LabelElementItem mData;

  public ItemOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, ImageView ivLabelBanner, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.ivLabelBanner = ivLabelBanner;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable LabelElementItem data);

  @Nullable
  public LabelElementItem getData() {
    return mData;
  }

  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_operate and returns the holder the base class creates
    // for it; when attachToRoot is true and root is non-null, the view is added to that root.
    return ViewDataBinding.<ItemOperateBinding>inflateInternal(inflater, R.layout.item_operate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOperateBinding>inflateInternal(inflater, R.layout.item_operate, null, false, component);
  }

  public static ItemOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the holder by layout ID, and the cast assumes the view came from
    // item_operate.
    return (ItemOperateBinding)bind(component, view, R.layout.item_operate);
  }
}
