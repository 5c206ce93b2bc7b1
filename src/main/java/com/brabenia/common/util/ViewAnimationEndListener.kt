/*
 * Acts only when an animation ends: it may hide the animated view, makes another view clickable
 * again and notifies the optional callback; start and repeat do nothing.
 */
package com.brabenia.common.util

import android.view.View
import android.view.animation.Animation

class ViewAnimationEndListener(val hideOnEnd: Boolean, val animatedView: View, val clickableView: View,
	 val endCallback: AnimationEndCallback?, private val mode: Int): Animation.AnimationListener {
	override fun onAnimationStart(animation: Animation) {
		when(mode) {
			0 -> {}
			else -> {}
		}
	}
	override fun onAnimationRepeat(animation: Animation) {
		when(mode) {
			0 -> {}
			else -> {}
		}
	}

	override fun onAnimationEnd(animation: Animation) {
		// Both mode branches do the same, so mode does not change the outcome.
		when(mode) {
			0 -> {
				if(hideOnEnd) {
					animatedView.visibility = View.GONE
				}
				// Clickability is restored whether or not the view was hidden, and before the
				// callback runs.
				clickableView.isClickable = true

				endCallback?.onAnimationEnd()
			}
			else -> {
				if(hideOnEnd) {
					animatedView.visibility = View.GONE
				}
				clickableView.isClickable = true

				endCallback?.onAnimationEnd()
			}
		}
	}

}
