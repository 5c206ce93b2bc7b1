/*
 * Switches a frame between its own children and one centred status line that covers them.
 * setStatus adds that line on first use, sets its text, and then hides either the line or every
 * other child. The retry listener can be set before or after, because a click reads it only when
 * it happens.
 */
package com.pelrinia.printer.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Container that shows its content, or in its place a line for the loading, empty, error and
 * no-network states; tapping that line calls the retry listener.
 */
class MyMultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
        const val STATUS_NO_NETWORK = 4
    }

    var viewStatus = STATUS_CONTENT
        private set
    private var retryListener: OnClickListener? = null
    private val statusText = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
        setOnClickListener { retryListener?.onClick(it) }
    }

    fun setStatus(status: Int) {
        viewStatus = status
        // addView appends, so the line becomes the last child and draws over the content.
        if (statusText.parent == null) addView(statusText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        statusText.text = when (status) {
            STATUS_LOADING -> "Loading…"
            STATUS_EMPTY -> "No content"
            STATUS_ERROR -> "Error, tap to retry"
            STATUS_NO_NETWORK -> "No network, tap to retry"
            else -> ""
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child is visible when being the status line matches being in a non-content state.
            // STATUS_LOADING shows only the line, and STATUS_CONTENT shows every other child. An
            // unlisted status shows an empty line and hides the content.
            child.visibility = if ((child === statusText) == (status != STATUS_CONTENT)) View.VISIBLE else View.GONE
        }
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        retryListener = listener
    }
}
