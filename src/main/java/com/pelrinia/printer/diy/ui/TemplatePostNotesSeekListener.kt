/*
 * Debounces slider moves. Each change updates sliderValue at once, but DispatchRunnable(16, this,
 * fragment) runs only 300 ms after the last change. progress holds the latest value for that
 * runnable to read.
 */
package com.pelrinia.printer.diy.ui

import android.os.Handler
import android.os.Looper
import com.pelrinia.printer.diy.view.SeekBarListener
import app.ui.callback.DispatchRunnable

class TemplatePostNotesSeekListener(private val fragment: TemplatePostNotesFragment) : SeekBarListener {

    var progress = 0
        private set
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 300L
    private val updateRunnable: Runnable = DispatchRunnable(16, this, fragment)
    override fun onProgressChanged(progress: Int) {
        this.progress = progress
        fragment.mStates.sliderValue.set(progress.toFloat())
        // For example, changes at 0, 100 and 200 ms each cancel the earlier post, so the update
        // runs once, near 500 ms.
        handler.removeCallbacks(updateRunnable)
        handler.postDelayed(updateRunnable, delayMillis)
    }

    override fun onStopTrackingTouch(progress: Int) {
    }

}
