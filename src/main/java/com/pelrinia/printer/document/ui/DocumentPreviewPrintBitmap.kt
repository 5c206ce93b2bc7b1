/*
 * Renders the selected pageRange of the stored file at the print width on Dispatchers.IO. Both
 * states must be non-null or the !! throws.
 */
package com.pelrinia.printer.document.ui

import android.graphics.Bitmap
import com.brabenia.common.util.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 按所选页码范围渲染打印用的位图
suspend fun DocumentPreviewFragment.onCreatePrintBitmap(
    printWidth: Int
): ArrayList<Bitmap> = withContext(Dispatchers.IO) {
    val file = mStates.file.get()!!
    val pageRange: String = mStates.pageRange.get()!!
    AppUtil.renderPdfPageRange(file, printWidth, pageRange, false)
}
