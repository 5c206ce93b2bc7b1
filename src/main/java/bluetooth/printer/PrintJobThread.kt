/*
 * Drains the printer's job queue on its own thread, taking one job at a time and printing its
 * bitmaps. printBitmaps first sends paper type, concentration and data mode. It then encodes every
 * bitmap before writing any, and writes the pages copy after copy, parking between pages. The
 * remaining field, shared with the printer, starts at the page total and is set to -1 on every
 * early exit.
 */
package bluetooth.printer

import java.util.concurrent.locks.LockSupport

/**
 * 打印后台线程
 * Print Job Thread.
 */
class PrintJobThread(val printer: PrintController) : Thread() {
    fun printBitmaps() {
        val bitmaps = printer.job?.bitmapList ?: ArrayList()
        // An empty bitmap list or a stopped printer ends the job at once with the -1 marker.
        if (bitmaps.isEmpty() || !printer.running) {
            printer.job = null
            printer.remaining = -1
            return
        }

        // With no copies the total is 0, so no timer starts and the write loop never runs.
        val copyCount = printer.job?.copies ?: 0
        val total = bitmaps.size * copyCount
        printer.remaining = total

        // 本次打印任务设置
        printer.write(printer.task.getSetupPaperTypeInst((printer.job?.paperType ?: 0).toByte()))
        printer.write(printer.task.getConcentrationSetInst(printer.job?.concentration ?: 0))
        val compression = printer.state != null && printer.state!!.dataMode
        printer.write(printer.task.getDataModeSetInst(compression))

        val byteArrays = ArrayList<ByteArray>(bitmaps.size)
        for (bitmap in bitmaps) {
            if (printer.job?.isCancelled == true || !printer.running) {
                printer.job = null
                printer.remaining = -1
                return
            }
            byteArrays.add(printer.task.getPrintInst(bitmap, compression))
        }

        if (total > 0) printer.startTimer()

        for (r in 0 until (printer.job?.copies ?: 0)) {
            for (i in byteArrays.indices) {
                // 等待打印机处理进度跟上已发送的数据
                while (byteArrays.size * r + i > total - printer.remaining + 1) {
                    // Page k = bitmaps * r + i is sent only when done pages (total - remaining)
                    // reach k - 1. For example, with 2 bitmaps and 3 copies the total is 6: page 2
                    // parks while remaining is 6 and goes out once it drops to 5, so at most two
                    // pages are outstanding.
                    LockSupport.park()
                }
                if (printer.job?.isCancelled == true || !printer.running) {
                    printer.job = null
                    printer.remaining = -1
                    return
                }
                printer.write(byteArrays[i])
                // The N40's text protocol sends no page-finished reply: a page written is a page done
                if (printer.task.busyQueryStateInst.isEmpty() && printer.hasPendingWork()) printer.finishPrint(true, false)
            }
        }

        val cutBeforePrint = printer.job?.paperType ?: 0
        printer.job = null
    }

    override fun run() {
        while (printer.queue != null) {
            try {
                printer.job = printer.queue!!.take()
                if (printer.job?.isCancelled == false) printBitmaps()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception drops the queue, which ends the loop and then clears
                // printerThread.
                if (printer.queue != null) printer.queue!!.clear()
                printer.queue = null
            }
        }
        printer.printerThread = null
    }
}
