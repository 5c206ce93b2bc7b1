/*
 * Adapts a Kotlin Boolean callback to the androidx Consumer interface by passing each accepted
 * value straight to it.
 */
package com.pelrinia.printer.preview.vm

import androidx.core.util.Consumer

class BusyCallbackConsumer(val busyCallback: (Boolean) -> Unit) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        busyCallback(t)
    }
}
