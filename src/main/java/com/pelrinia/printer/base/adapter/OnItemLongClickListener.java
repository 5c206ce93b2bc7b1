/*
 * Single-method callback that receives an item object and its integer index.
 */
package com.pelrinia.printer.base.adapter;

public interface OnItemLongClickListener {
  void onItemLongClick(Object item, int index);
}
