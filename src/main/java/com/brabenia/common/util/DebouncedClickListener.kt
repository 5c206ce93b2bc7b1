package com.brabenia.common.util

import android.view.View

/**
 * @清單: 限制快速多次點擊事件
 */
class DebouncedClickListener(
	private val intervalMillis: Long,
	private val delegate: View.OnClickListener
): View.OnClickListener {

	/**
	 * 总开关
	 */
	private val useGlobalGate = false

	override fun onClick(v: View) {
		if(useGlobalGate) {
			// Global gate: one click blocks every instance until enableRunnable runs after
			// intervalMillis.
			if (!debounceReady) return

			debounceReady = false
			v.postDelayed(enableRunnable, intervalMillis)
		} else {
			val currentTime = System.currentTimeMillis()
			// the last click time is kept on the view under tag key -7
			val lastTime = v.getTag(-7) as? Long
			// A click exactly intervalMillis later is still dropped, e.g. interval 500, clicks at
			// 0 and 500.
			if(lastTime != null && currentTime -lastTime <= intervalMillis) return

			v.setTag(-7, currentTime)
		}

		delegate.onClick(v)
	}

	private companion object {
		private var debounceReady = true

		// prevent instantiation every time
		val enableRunnable = Runnable { debounceReady = true }
	}
}
