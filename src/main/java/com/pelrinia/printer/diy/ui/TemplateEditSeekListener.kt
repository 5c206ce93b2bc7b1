/*
 * Applies seek bar progress as the template text adapter's text scale. It rebinds every item with
 * notifyDataSetChanged and mirrors the value into the fragment's seekBarValue state. Drag updates
 * and the final release do identical work, so the value at release is the one that stays.
 */
package com.pelrinia.printer.diy.ui

import android.os.Handler
import android.os.Looper
import com.pelrinia.printer.diy.view.SeekBarListener

class TemplateEditSeekListener : SeekBarListener {

    @JvmField
    val fragment: TemplateEditFragment

    constructor(fragment: TemplateEditFragment) {
        this.fragment = fragment
        Handler(Looper.getMainLooper())
    }

    override fun onProgressChanged(progress: Int) {
        fragment.mTemplateTextAdapter.textScale = progress.toFloat()
        fragment.mTemplateTextAdapter.notifyDataSetChanged()
        fragment.mStates.seekBarValue.set(progress.toFloat())
    }

    override fun onStopTrackingTouch(progress: Int) {
        fragment.mTemplateTextAdapter.textScale = progress.toFloat()
        fragment.mTemplateTextAdapter.notifyDataSetChanged()
        fragment.mStates.seekBarValue.set(progress.toFloat())
    }
}
