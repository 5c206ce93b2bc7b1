/*
 * Hides the animated view at animation end when asked, then notifies the optional callback; start
 * and repeat do nothing.
 */
package com.brabenia.common.util

import android.view.View
import android.view.animation.Animation

class ViewAnimationHideListener(val hideOnEnd: Boolean, val animatedView: View,
	 val endCallback: AnimationEndCallback?): Animation.AnimationListener {
	override fun onAnimationStart(animation: Animation) {

	}
	override fun onAnimationRepeat(animation: Animation) {

	}

	override fun onAnimationEnd(animation: Animation) {
		if(hideOnEnd) {
			animatedView.visibility = View.GONE
		}

		// The callback runs even when hideOnEnd is false.
		endCallback?.onAnimationEnd()
	}

}
