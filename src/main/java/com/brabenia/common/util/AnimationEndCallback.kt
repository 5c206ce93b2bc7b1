package com.brabenia.common.util

/**
 * Called when a slide animation of AppUtil has ended.
 */
fun interface AnimationEndCallback {
    fun onAnimationEnd()
}
