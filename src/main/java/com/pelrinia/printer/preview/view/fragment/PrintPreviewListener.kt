package com.pelrinia.printer.preview.view.fragment

import android.graphics.Bitmap

/** Draws the pages of a print job at the printer's print width. */
interface PrintPreviewListener {
    suspend fun onCreatePrintBitmap(printWidth: Int): List<Bitmap>
}
