package com.pelrinia.printer.diy.ui

/** Bluetooth is on: the connect button goes on to the device scan screen. */
class ConnectClickBluetoothCallback(private val fragment: PrintMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleConnectAction(0)
    }
}
