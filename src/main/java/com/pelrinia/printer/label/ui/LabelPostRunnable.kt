package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.view.LabelViewGroup

/**
 * Posted after the selected element's content changed (2 barcode scanned, 3 QR scanned, 4 format,
 * 5 code typed): once laid out, the element list takes the change.
 */
class LabelPostRunnable(private val activity: LabelActivity, private val code: Int) : Runnable {
    override fun run() {
        val attribute = LabelViewGroup.selectedAttribute ?: return
        LabelViewGroup.updateAttribute(activity.mLabelView, attribute, code)
    }
}
