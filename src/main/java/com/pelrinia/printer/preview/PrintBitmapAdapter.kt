package com.pelrinia.printer.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.util.UiUtils
import paper.model.PaperSelection

/**
 * Supplies the pages of a print job to the print preview: the caller draws them at the print
 * size, the preview cuts them to the paper's page height and applies the print mode.
 *
 * @param applyPrintMode whether the preview's gray/dither mode is applied to these pages
 */
abstract class PrintBitmapAdapter(private val applyPrintMode: Boolean) {

    abstract suspend fun onCreatePrintBitmap(printWidth: Int, printHeight: Int): MutableList<Bitmap>

    /** Whether continuous paper is printed in pages of the selected sheet size. */
    open fun isUseSheetFedSize(paper: PaperSelection?): Boolean = false

    /**
     * Print width in dots of the current model, and the page height in dots (8 dots a mm) of the
     * selected paper size; 0 for continuous paper, where a page is as long as it is drawn.
     */
    open fun getPrintSize(paper: PaperSelection?): Pair<Int, Int> {
        val width = UiUtils.printerProvider.getPrinterSpecification(PrinterConfig.model).type
        val paged = paper != null && (paper.paperType != Paper.Type.CONTINUOUS || isUseSheetFedSize(paper))
        val height = if (paged) (paper!!.size.heightMm * 8).toInt() else 0
        return width to height
    }

    /**
     * Cuts every bitmap taller than [printHeight] into pages of that height, the last one filled
     * up with white. A height of 0 or less leaves the list as it is.
     */
    open fun handleByHeight(
        context: Context,
        list: MutableList<Bitmap>,
        printHeight: Int,
        isAddBorder: Boolean
    ): MutableList<Bitmap> {
        if (printHeight <= 0) return list
        val pages = ArrayList<Bitmap>()
        for (bitmap in list) {
            if (bitmap.height <= printHeight) {
                pages.add(bitmap)
                continue
            }
            var top = 0
            while (top < bitmap.height) {
                val page = Bitmap.createBitmap(bitmap.width, printHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(page)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, -top.toFloat(), null)
                pages.add(page)
                top += printHeight
            }
        }
        return pages
    }

    fun isApplyPrintMode() = applyPrintMode

    /** Gray levels for IMG and DOC; Floyd–Steinberg black and white dots for Dither. */
    open fun applyPrintMode(list: MutableList<Bitmap>, mode: PrintMode): MutableList<Bitmap> =
        list.map { bitmap ->
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            // Transparent pixels count as white paper.
            val gray = FloatArray(w * h) {
                val c = pixels[it]
                val a = Color.alpha(c) / 255f
                (Color.red(c) * 0.299f + Color.green(c) * 0.587f + Color.blue(c) * 0.114f) * a + 255 * (1 - a)
            }
            for (i in gray.indices) {
                val value = if (mode == PrintMode.Dither) {
                    val old = gray[i]
                    val new = if (old < 128) 0f else 255f
                    val err = old - new
                    val x = i % w
                    if (x + 1 < w) gray[i + 1] += err * 7 / 16
                    if (i + w < gray.size) {
                        if (x > 0) gray[i + w - 1] += err * 3 / 16
                        gray[i + w] += err * 5 / 16
                        if (x + 1 < w) gray[i + w + 1] += err / 16
                    }
                    new
                } else {
                    gray[i]
                }
                val v = value.toInt().coerceIn(0, 255)
                pixels[i] = Color.rgb(v, v, v)
            }
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        }.toMutableList()
}
