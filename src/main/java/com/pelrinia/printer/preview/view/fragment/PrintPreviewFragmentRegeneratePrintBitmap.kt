/*
 * Rebuilds the print bitmaps for the current paper. Bitmaps are created at the adapter's print
 * size. On the IO dispatcher they are then adjusted by height using the border flag and, if
 * enabled, converted by print mode. After the await, the list, width and length texts and size
 * name go to the view model, and the loading popup closes.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.paper.PaperManager
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun PrintPreviewFragment.regeneratePrintBitmap(scope: CoroutineScope) {
    val paperSelection = PaperManager.currentPaper
    val adapter = printBitmapAdapter

    val (printWidth, printHeight) = adapter.getPrintSize(paperSelection)
    var bitmapList = adapter.onCreatePrintBitmap(printWidth, printHeight)

    // Height handling and print-mode conversion run on Dispatchers.IO. The list is published only after
    // await.
    val deferred = scope.async(Dispatchers.IO) {
        bitmapList = adapter.handleByHeight(
            requireContext(), bitmapList, printHeight,
            printVM.state.addBorderLD.value == true
        )
        if (adapter.isApplyPrintMode()) {
            // A null print mode throws here when print mode is applied.
            val printMode = printVM.state.printModeLD.value!!
            bitmapList = adapter.applyPrintMode(bitmapList, printMode)
        }
    }
    deferred.await()
    printVM.printBitmapListLD.value = bitmapList
    
    // Width is the widest bitmap and height is the sum of all heights. For example, widths 384 and
    // 320 with heights 400 and 240 give 384 and 640, shown as 4.8 and 8.0.
    var width = 0
    var height = 0
    bitmapList.forEach {
        width = max(width, it.width)
        height += it.height
    }

    val widthText = if (PrinterConfig.model == "D20" || PrinterConfig.model == "D21") {
        "5.7"
    } else {
        String.format(Locale.US, "%.1f", width / 8f / 10)
    }

    printVM.paperWidthLD.value = widthText

    printVM.paperLengthLD.value = String.format(Locale.US, "%.1f", height / 8f / 10)
    printVM.paperSizeLD.value = paperSelection?.size?.name
    PopupUtil.dismissLoadingPopupView()
}
