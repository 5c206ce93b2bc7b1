/*
 * Forwards each frame of a ValueAnimator to the callback as the animation's elapsed fraction, from
 * 0 to 1. Every value of type, unknown ones included, takes the same path, so type only labels the
 * listener.
 */
package com.pelrinia.printer.flour.view

import android.animation.ValueAnimator

class AnimationProgressListener(private val type: Int, private val callback: (Float) -> Unit) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                callback.invoke(animation.animatedFraction)
            }

            1 -> {
                callback.invoke(animation.animatedFraction)
            }
            2->{
                callback.invoke(animation.animatedFraction)
            }
            else -> {
                callback.invoke(animation.animatedFraction)
            }
        }
    }

}
