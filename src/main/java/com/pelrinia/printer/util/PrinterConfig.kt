/*
 * Holds process-wide printer state as mutable singleton fields and offers model checks and a print
 * entry point. The model string drives isN40Model and isN20Series, and updatePaperLevel looks the
 * model up in the shared PrinterSpecProvider. printBitmaps turns a paper type and a level into
 * numeric codes, fills a PrintJob and hands it to the global Printer instance.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import com.pelrinia.printer.impl.PrinterImpl
import com.pelrinia.printer.paper.model.entity.Paper
import printer.api.Printer
import printer.job.PrintJob

object PrinterConfig {
    var model: String = "N20"

    val isN40Model: Boolean
        get() = "N40" == model

    /**
     * Unlike isD2Series and isEightySeries, this reads the stored model rather than taking one as
     * an argument.
     */
    val isN20Series: Boolean
        get() = when (model) {
            "N20", "N21", "N12", "N15" -> true
            else -> false
        }

    fun isD2Series(model: String): Boolean =
        when (model) {
            "D20", "D21" -> true
            else -> false
        }

    fun isEightySeries(model: String): Boolean =
        when (model) {
            "D80", "D80W", "N80" -> true
            else -> false
        }

    fun printBitmaps(bitmapList: List<Bitmap>, paperType: Paper.Type, level: Int,copies:Int, callback: (() -> Unit)?) {
        // The callback is launched as a Main-dispatcher coroutine, so it may run before or after
        // the job is sent; it does not signal that printing finished.
        UiUtils.runOnUiThread { callback?.invoke() }
        // Codes follow the enum order, e.g. GAP gives 1 and TATTOO gives 4.
        val paperCode = when (paperType) {
            Paper.Type.CONTINUOUS -> 0
            Paper.Type.GAP -> 1
            Paper.Type.BLACK_MARK -> 2
            Paper.Type.SHEET_FED -> 3
            Paper.Type.TATTOO -> 4
        }

        // Any level outside 1 to 3 falls back to 1; for example, level 0 or 5 prints with
        // concentration 1.
        val mode = when (level) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 1
        }
        // The as cast throws ClassCastException if the registered printer is not a PrinterImpl.
        val printer = Printer.requireInstance() as PrinterImpl
        val job = PrintJob()
        job.bitmapList = bitmapList
        job.copies = copies
        job.paperType = paperCode
        job.concentration = mode
        printer.print(job)
    }

    var printerName:String = ""

    var paperLevel: Int = 0

    /** [paperLevel] for [model]: its print width in dots, by which note and template text sizes scale. */
    fun updatePaperLevel() {
        // This must be called again after model changes; an unrecognised model yields 384 through
        // the provider's fallback, while "N40" yields 800.
        paperLevel = UiUtils.printerProvider.getPrinterSpecification(model).type
    }

    var printDensity: Float = 0f

    var cutterEnabled:Boolean = false

    var printerStatus: Int = -1

    var serialNumber: String = ""

    var firmwareVersion: String = ""

    var printCount: Int = 0



}
