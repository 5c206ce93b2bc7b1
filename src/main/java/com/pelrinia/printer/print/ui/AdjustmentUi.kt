/*
 * Each seek-bar value is written into the edit record of the piece at position, then the piece is
 * redrawn from the filtered bitmap given at construction, with its stored flips kept.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.window.AdjustmentCallback

/** The adjustment popup's brightness and contrast, kept for the piece at [position] and drawn on its filtered [bitmap]. */
class AdjustmentUi(
    val infoList: List<ImgModifyInfo>,
    val position: Int,
    val activity: PuzzleActivity,
    val bitmap: Bitmap
) : AdjustmentCallback {
    override fun setContrast(contrast: Int) {
        infoList[position].contrast = contrast
        update()
    }

    override fun setBrightness(brightness: Int) {
        infoList[position].brightness = brightness
        update()
    }

    /**
     * Redraws with both stored values, so changing one keeps the other; position must be within
     * infoList, else the lookup throws.
     */
    private fun update() {
        val info = infoList[position]
        activity.mBinding.squarePuzzleView.updateImage(info.contrast, info.brightness, position,
            info.isFlipVertically, info.isFlipHorizontally, bitmap)
        activity.mStates.modifyInfoList.set(infoList)
    }
}
