/*
 * Handles taps in PdfPrintActivity's file list: outside manage mode it opens the file in
 * FlourEditActivity; otherwise it toggles that item's selection.
 */
package com.pelrinia.printer.flour.ui

import android.content.Intent
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.document.bean.DocFileItem

class PdfPrintItemClickListener(
  private val activity: PdfPrintActivity
) : OnItemClickListener<DocFileItem> {

  override fun onItemClick(item: DocFileItem, position: Int) {
    // Compares with false, so a null manageSwitch counts as manage mode and toggles selection.
    if (activity.states.manageSwitch.get() == false) {
      // 101 marks a PDF for the editor, which renders its pages.
      activity.startActivity(
        Intent(activity, FlourEditActivity::class.java)
          .putExtra("key_pdf_file_type", 101)
          .putExtra("key_pdf_file_path", item.uri)
      )
      return
    }
    PdfPrintActivity.toggleItemSelect(activity, position, item)
  }
}
