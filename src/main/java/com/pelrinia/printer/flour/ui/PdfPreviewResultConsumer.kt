/*
 * Chains two printer checks before printing. Any nonzero mode takes the first result: true shows a
 * printer status hint, false queries the busy state with a new mode-0 consumer. Mode 0 then shows
 * a not-ready toast on true, or runs the print on false.
 */
package com.pelrinia.printer.flour.ui

import android.content.Context
import android.widget.Toast
import androidx.core.util.Consumer
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.printer.PrinterEventHintManager
import printer.api.Printer

internal class PdfPreviewResultConsumer(
  private val target: Any, private val proxy: ClickPdfPreviewProxy, private val mode: Int
) : Consumer<Boolean> {

  override fun accept(t: Boolean) {
    when (mode) {
      0 -> {
        // Mode 0 expects target to be a PdfPreviewFragment and other modes a Context; any other
        // type throws ClassCastException.
        val fragment = target as PdfPreviewFragment
        if (t) {
          val status = fragment.getString(R.string.print_printer_no_ready)
          if (status.isNotEmpty()) {
            AppUtil.messageView.text = status
            AppUtil.toast.duration = Toast.LENGTH_SHORT
            AppUtil.toast.show()
          }
        } else {
          // The print runs through proxy.fragment, not through target.
          proxy.fragment.ClickPdfPreviewProxy().executePrint()
        }
      }

      else -> {
        val context = target as Context
        if (t) {
          PrinterEventHintManager.showPrinterStatusHint(context)
        } else {
          val printer = Printer.requireInstance()
          printer.queryBusyState(
            PdfPreviewResultConsumer(
              proxy.fragment, proxy, 0
            )
          )
        }
      }
    }
  }
}
