package com.pelrinia.printer.print.ui

import com.xiaopo.flying.puzzle.SquarePuzzleView

/** A tapped piece of the puzzle becomes the one the rotate, filter and adjust popups edit. */
class PuzzlePieceSelectedListener(val activity: PuzzleActivity) : SquarePuzzleView.OnPieceSelectedListener {
    override fun onPieceSelected(position: Int) {
        val bitmaps = activity.mStates.bitmaps.get() ?: return
        if (position >= bitmaps.size) return
        activity.mStates.selectedIndex.set(position)
        activity.mStates.currentBitmap.set(bitmaps[position])
    }
}
