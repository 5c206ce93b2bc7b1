package com.pelrinia.printer.util

/**
 * The answer to a confirm popup: its confirm or its cancel button.
 */
interface ConfirmCallback {
    fun confirm()

    fun cancel()
}
