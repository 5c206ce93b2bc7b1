package com.pelrinia.printer.label.ui

/**
 * A no-argument callback whose invoke body performs no work.
 */
internal object LabelOperateOnItemClickAction : () -> Unit {

    override fun invoke() {
    }
}
