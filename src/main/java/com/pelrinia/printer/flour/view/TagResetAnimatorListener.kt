/*
 * Two callbacks do work and two are empty: end and cancel both null a tag, and start and repeat do
 * nothing. Kinds 0 and 1 take the same path. Since `Animator.cancel()` also calls `onAnimationEnd`
 * after `onAnimationCancel`, a cancelled animation clears the tag twice, which leaves it null.
 */
package com.pelrinia.printer.flour.view

import android.animation.Animator
import android.view.View
import android.widget.ImageView

/**
 * Clears the tag of the animated view once its animation ends or is cancelled.
 * Kinds 0 and 1 animate a [PdfEditPaperView], any other kind an [ImageView].
 */
class TagResetAnimatorListener(
    private val kind: Int,
    private val target: View,
) : Animator.AnimatorListener {
    /**
     * Nothing happens at start, so a tag set before the animation stays in place while it runs.
     */
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                // The cast throws `ClassCastException` when `kind` is 0 or 1 but `target` is not a
                // `PdfEditPaperView`. The tag is cleared on its `contentView`, not on `target`
                // itself.
                val view = target as PdfEditPaperView
                view.contentView.tag = null
            }

            1 -> {
                (target as PdfEditPaperView).let {
                    it.contentView.tag = null
                }
            }

            else -> {
                (target as ImageView).tag = null
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {
                val view = target as PdfEditPaperView
                view.contentView.tag = null
            }

            1 -> {
                val view = target as PdfEditPaperView
                view.contentView.tag = null
            }

            else -> {
                (target as ImageView).tag = null
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
