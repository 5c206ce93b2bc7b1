package com.pelrinia.printer.base.adapter;

/**
 * Row click of a BaseDataBindingAdapter: the row's item and its index.
 */
public interface OnItemClickListener<M> {
  void onItemClick(M item, int position);
}
