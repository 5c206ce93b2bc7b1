package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.document.bean.DocFileItem

class PdfPrintItemClickListener(
  private val activity: PdfPrintActivity
) : OnItemClickListener<DocFileItem> {

  override fun onItemClick(item: DocFileItem, position: Int) {
    // Only an explicit false opens the item. true, or an unset null, toggles its selection
    // instead.
    if (activity.states.manageSwitch.get() == false) {
      com.bumptech.glide.f_2.Z(activity, 101, item.uri)
      return
    }
    PdfPrintActivity.toggleItemSelect(activity, position, item)
  }
}
