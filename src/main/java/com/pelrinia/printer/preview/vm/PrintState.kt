/*
 * Bundles read-only LiveData views of the print preview settings and images with a mutable
 * isPrinting flag that starts false; PrintViewModel builds one from its own LiveData fields.
 */
package com.pelrinia.printer.preview.vm

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.pelrinia.printer.preview.PrintMode
import paper.model.PaperSelection

data class State(
    val printModeLD: LiveData<PrintMode>,
    val paperLD: LiveData<PaperSelection?>,
    val paperWidthLD: LiveData<String?>,
    val paperLengthLD: LiveData<String?>,
    val printBitmapListLD: LiveData<MutableList<Bitmap>?>,
    val printCountLD: LiveData<Int>,
    val concentrationLD: LiveData<Int>,
    val addBorderLD: LiveData<Boolean>,
    var isPrinting: Boolean = false
)
