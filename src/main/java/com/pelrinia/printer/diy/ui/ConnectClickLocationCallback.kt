package com.pelrinia.printer.diy.ui

/**
 * The answer of the location settings request made by the connect button. Nothing follows from it:
 * the next tap on connect checks the location again.
 */
object ConnectClickLocationCallback : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}
