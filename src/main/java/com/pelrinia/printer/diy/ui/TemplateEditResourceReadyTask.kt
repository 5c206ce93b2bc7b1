package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import com.pelrinia.printer.util.UiUtils

/**
 * Cuts a loaded template picture, scaled to [width] x [height], into its top band ([topBand]
 * high), its bottom band ([bottomBand] high) and the middle between them, and shows the three on
 * the edit page; a picture of another template than the one shown ([templateId]) is dropped.
 */
class TemplateEditResourceReadyTask(
    private val resource: Bitmap,
    private val width: Int,
    private val height: Int,
    private val fragment: TemplateEditFragment,
    private val templateId: Int,
    private val topBand: Int,
    private val bottomBand: Int
) : () -> Unit {

    override fun invoke() {
        if (width <= 0 || height <= 0 || fragment.templateId != templateId) return
        val (topBitmap, centerBitmap, bottomBitmap) = templateBands(resource, width, height, topBand, bottomBand)
        UiUtils.runOnUiThread {
            fragment.mStates.templateTop.set(topBitmap)
            fragment.mStates.templateCenter.set(centerBitmap)
            fragment.mStates.templateBottom.set(bottomBitmap)
        }
    }
}

/** [resource] scaled to [width] x [height] (both above 0), cut into its top band, middle and bottom band; a band 0 high is null. */
fun templateBands(resource: Bitmap, width: Int, height: Int, topBand: Int, bottomBand: Int): Triple<Bitmap?, Bitmap, Bitmap?> {
    val scaled = Bitmap.createScaledBitmap(resource, width, height, true)
    val top = topBand.coerceIn(0, height - 1)
    val bottom = bottomBand.coerceIn(0, height - 1 - top)
    val middle = height - top - bottom
    val topBitmap = if (top > 0) Bitmap.createBitmap(scaled, 0, 0, width, top) else null
    val centerBitmap = Bitmap.createBitmap(scaled, 0, top, width, middle)
    val bottomBitmap = if (bottom > 0) Bitmap.createBitmap(scaled, 0, height - bottom, width, bottom) else null
    return Triple(topBitmap, centerBitmap, bottomBitmap)
}
