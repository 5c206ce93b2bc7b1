package com.pelrinia.printer.preview.view.widget

import android.animation.ValueAnimator

/**
 * Moves the preview's matrix from its start scale and translation towards the end ones as the
 * rebound animation runs from 0 to 1.
 */
internal class ReboundUpdateListener(
    private val scaleRate: Float,
    private val startScale: Float,
    private val view: PrintPreviewView,
    private val transX: Float,
    private val startTransX: Float,
    private val transY: Float,
    private val startTransY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val scale = startScale * (1 + (scaleRate - 1) * fraction)
        view.matrix.setScale(scale, scale)
        view.matrix.postTranslate(startTransX + transX * fraction, startTransY + transY * fraction)
        view.invalidate()
    }
}
