/*
 * Supplies print bitmaps for either the picture screen or the puzzle screen, based on the mode
 * given at construction. Each page is built by that screen's companion onCreatePrintBitmap on the
 * IO dispatcher. The adapter also decides whether sheet-fed sizing applies.
 */
package com.pelrinia.printer.print.ui

import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.util.PrinterConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paper.model.PaperSelection

class ModeBitmapAdapter(
    val activity: ViewBindingActivity<*>,
    mode: Int
) : PrintBitmapAdapter(false) {

    /**
     * Mode 0 selects the picture path and any other value selects the puzzle path.
     */
    val mode = mode

    override suspend fun onCreatePrintBitmap(
        pageNo: Int,
        pager: Int
    ) = when (mode) {
        0 -> {
            withContext(Dispatchers.IO) {
                PictureActivity.onCreatePrintBitmap(activity as PictureActivity, pageNo)
            }
        }
        else -> {
            withContext(Dispatchers.IO) {
                PuzzleActivity.onCreatePrintBitmap(activity as PuzzleActivity, pageNo)
            }
        }
    }

    /**
     * True only for models D80, N80 and D80W with continuous paper; a null paper gives false.
     */
    override fun isUseSheetFedSize(paper: PaperSelection?) = arrayListOf(
        "D80", "N80", "D80W"
    ).contains(PrinterConfig.model) && paper?.paperType == Paper.Type.CONTINUOUS
}
