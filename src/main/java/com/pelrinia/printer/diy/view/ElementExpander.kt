/*
 * Base class for panels that slide inside an ExpandLayout. Subclasses supply the heights and bind
 * an Element, while this class runs the vertical slide. Both animations move by translateDistance
 * over 200 ms, so it must be set before expand or collapse is called.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.view.View
import android.view.animation.TranslateAnimation
import com.pelrinia.printer.diy.view.element.Element

abstract class ElementExpander {

    var noteLayout: NoteLayout? = null

    lateinit var context: Context

    var visible = false

    var translateDistance = 0

    abstract fun getLayoutHeight(): Int

    abstract fun getContentHeight(): Int

    abstract fun bindElement(element: Element?)

    /**
     * With animation, the layout slides from 0 to translateDistance and ExpandAnimationListener
     * handles the end. Without animation, the children are removed and the layout is hidden at
     * once.
     */
    open fun collapse(expandLayout: ExpandLayout, animation: Boolean) {
        if (animation) {
            val collapseAnimation = TranslateAnimation(
                0F, 0F, 0F,
                translateDistance.toFloat()
            ).also {
                it.duration = 200L
                it.setAnimationListener(ExpandAnimationListener(2, expandLayout))
            }
            expandLayout.startAnimation(collapseAnimation)
        } else {
            expandLayout.removeAllViews()
            expandLayout.visibility = View.GONE
        }
    }

    open fun expand(expandLayout: ExpandLayout, element: Element?) {
        val expandAnimation = TranslateAnimation(
            0F, 0F, translateDistance.toFloat(),
            0F
        ).also {
            it.duration = 200L
        }
        expandLayout.startAnimation(expandAnimation)
    }


}
