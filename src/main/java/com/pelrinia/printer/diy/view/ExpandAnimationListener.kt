package com.pelrinia.printer.diy.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation

/**
 * kind fixes both the target's type and the end action. Kind 0 posts the target task to the
 * main thread, and other kinds empty and hide the layout. Kind 1 was XUI ExpandableTextView's own
 * listener, merged in by the shrinker: the library runs its own, and nothing in the app uses it.
 */
class ExpandAnimationListener : Animation.AnimationListener {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> {
                Handler(Looper.getMainLooper()).post(target as Runnable)
            }
            else -> {
                val layout = target as ExpandLayout
                layout.removeAllViews()
                layout.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    private fun ignoreFirstAnimation(animation: Animation) {}

    private fun ignoreSecondAnimation(animation: Animation) {}

    private fun ignoreThirdAnimation(animation: Animation) {}
}
