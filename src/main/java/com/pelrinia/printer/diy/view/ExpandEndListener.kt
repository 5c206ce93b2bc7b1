/*
 * Animation listener that hands its stored position and element to
 * ExpandLayout.onExpandAnimationEnd when the animation ends. Start and repeat events are ignored.
 */
package com.pelrinia.printer.diy.view

import android.view.animation.Animation
import com.pelrinia.printer.diy.view.element.Element

class ExpandEndListener(
    private val expandLayout: ExpandLayout,
    private val position: Int,
    private val element: Element
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        expandLayout.onExpandAnimationEnd(position, element)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
