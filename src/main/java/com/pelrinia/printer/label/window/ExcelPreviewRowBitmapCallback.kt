/*
 * Carries a finished row bitmap back to the grid: invoke switches to the main dispatcher on the
 * popup's lifecycleScope, stores the bitmap on its ExcelItem, then redraws the whole adapter.
 */
package com.pelrinia.printer.label.window

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.pelrinia.printer.label.adapter.ExcelDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.excel.ExcelItem

class ExcelPreviewRowBitmapCallback(
    private val view: ExcelDataPopupView, private val item: ExcelItem, private val adapter: ExcelDataAdapter
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        view.lifecycleScope.launch(Dispatchers.Main) {
            item.bitmap = bitmap
            adapter.notifyDataSetChanged()
        }
    }
}
