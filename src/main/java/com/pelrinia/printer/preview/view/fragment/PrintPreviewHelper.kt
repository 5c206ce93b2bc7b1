package com.pelrinia.printer.preview.view.fragment

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.PrintMode

/** Makes the print preview of a screen, ready to be shown with showPreview/launch. */
object PrintPreviewHelper {
    fun attach(fm: FragmentManager, mode: PrintMode, printBitmapAdapter: PrintBitmapAdapter): PrintPreviewFragment =
        PrintPreviewFragment.create(fm, printBitmapAdapter).apply { printMode = mode }

    /** For callers that draw their pages from the print width only. */
    fun createPrintPreviewFragment(fm: FragmentManager, printPreviewListener: PrintPreviewListener): PrintPreviewFragment =
        PrintPreviewFragment.create(fm, object : PrintBitmapAdapter(false) {
            override suspend fun onCreatePrintBitmap(printWidth: Int, printHeight: Int): MutableList<Bitmap> =
                printPreviewListener.onCreatePrintBitmap(printWidth).toMutableList()
        })
}
