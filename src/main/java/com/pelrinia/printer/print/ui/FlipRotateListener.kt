/*
 * A flip toggles a flag in the selected piece's edit record and keeps its bitmap, while a quarter
 * turn replaces the piece's bitmap with a rotated copy; both then redraw the piece through update.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import android.graphics.Matrix

/** The rotation popup's flips and quarter turns, applied to the selected puzzle piece. */
class FlipRotateListener(val activity: PuzzleActivity) : com.pelrinia.printer.print.window.FlipRotateListener {
    override fun onFlip(horizontal: Boolean) {
        val info = activity.mStates.modifyInfoList.get()?.getOrNull(index()) ?: return
        // Toggling means a second flip the same way restores the piece.
        if (horizontal) info.isFlipHorizontally = !info.isFlipHorizontally
        else info.isFlipVertically = !info.isFlipVertically
        update(null)
    }

    override fun onRotate(clockwise: Boolean) {
        val bitmap = activity.mStates.bitmaps.get()?.getOrNull(index()) ?: return
        // The rotated copy swaps width and height, so a 400x300 piece becomes 300x400.
        val matrix = Matrix().apply { postRotate(if (clockwise) 90f else -90f) }
        update(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
    }

    private fun index() = activity.mStates.selectedIndex.get() ?: 0

    /** Stores a rotated piece, then redraws the piece with its edits. */
    private fun update(rotated: Bitmap?) {
        val bitmaps = activity.mStates.bitmaps.get() ?: return
        val info = activity.mStates.modifyInfoList.get()?.getOrNull(index()) ?: return
        // Only a rotation replaces the stored bitmap, so later layout redraws also use the rotated
        // piece; a flip passes null and redraws the kept bitmap with its flags.
        if (rotated != null) {
            bitmaps[index()] = rotated
            activity.mStates.currentBitmap.set(rotated)
        }
        activity.mBinding.squarePuzzleView.updateImage(info.contrast, info.brightness, index(),
            info.isFlipVertically, info.isFlipHorizontally, bitmaps[index()])
    }
}
