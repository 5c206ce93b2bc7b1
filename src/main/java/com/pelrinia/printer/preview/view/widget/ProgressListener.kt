package com.pelrinia.printer.preview.view.widget

/** The print progress popup's buttons. */
interface ProgressListener {
    fun onPrintNext()
    fun onCancelPrint()
}
