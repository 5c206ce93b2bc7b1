/*
 * Animates a GestureBitmapView's bitmapMatrix on each ValueAnimator frame, moving linearly with
 * the animated fraction. Scale goes from startScale to startScale*scale, translation goes from
 * start to start+delta, and the view then redraws.
 */
package com.pelrinia.printer.print.view

import android.animation.ValueAnimator

class MatrixAnimationListener(
    val scale: Float,
    val startScaleX: Float,
    val startScaleY: Float,
    val view: GestureBitmapView,
    val deltaX: Float,
    val startX: Float,
    val deltaY: Float,
    val startY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val fraction = valueAnimator.animatedFraction
        // For example, startScaleX 2 and scale 1.5 give 2, 2.5 and 3 at fractions 0, 0.5 and 1.
        val scaleXOffset = startScaleX * (scale - 1) * fraction + startScaleX
        val scaleYOffset = startScaleY * (scale - 1) * fraction + startScaleY
        val translateXOffset = deltaX * fraction + startX
        val translateYOffset = deltaY * fraction + startY

        view.bitmapMatrix.run {
            // setScale resets the matrix, so each frame rebuilds it from scratch and translation
            // is applied after scaling.
            setScale(scaleXOffset, scaleYOffset)
            postTranslate(translateXOffset, translateYOffset)
        }
        view.run { invalidate() }
    }
}
