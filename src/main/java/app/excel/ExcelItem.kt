/*
 * Holds a list of strings, a mutable selection flag and an optional bitmap.
 */
package app.excel

import android.graphics.Bitmap

data class ExcelItem(
    val data: List<String>,
    var isSelect: Boolean,
    var bitmap: Bitmap? = null,
)
