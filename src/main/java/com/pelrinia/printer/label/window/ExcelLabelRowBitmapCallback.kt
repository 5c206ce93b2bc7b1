package com.pelrinia.printer.label.window

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.pelrinia.printer.label.adapter.ExcelDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.excel.ExcelItem

/**
 * Same as ExcelPreviewRowBitmapCallback: stores the bitmap on the row and refreshes the adapter on Main.
 */
class ExcelLabelRowBitmapCallback(
    private val view: ExcelDataPopupView,
    private val item: ExcelItem,
    private val adapter: ExcelDataAdapter
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // Switching to Main is needed because createBitmap calls this from Dispatchers.IO.
        view.lifecycleScope.launch(Dispatchers.Main) {
            item.bitmap = bitmap
            adapter.notifyDataSetChanged()
        }
    }
}
