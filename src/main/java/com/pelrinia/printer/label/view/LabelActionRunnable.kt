package com.pelrinia.printer.label.view

/**
 * Posted after an element was resized, rotated or redrawn (code tells which), so the canvas
 * redraws the selection frame once the new size is laid out.
 */
class LabelActionRunnable(private val group: LabelViewGroup, val code: Int) : Runnable {
    override fun run() {
        group.refreshLayout()
    }
}
