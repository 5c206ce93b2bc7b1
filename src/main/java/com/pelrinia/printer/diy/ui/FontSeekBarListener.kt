package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.view.SeekBarListener

/** The template decorate screen's font size bar: sets the text size as the bar moves. */
class FontSeekBarListener(@JvmField val fragment: TemplateDecorateFragment) : SeekBarListener {
    var progress = 0
        private set

    override fun onProgressChanged(progress: Int) {
        this.progress = progress
        fragment.setFontSize(progress.toFloat())
    }

    override fun onStopTrackingTouch(progress: Int) {}
}
