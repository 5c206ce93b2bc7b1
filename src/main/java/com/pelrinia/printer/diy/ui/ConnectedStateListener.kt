package com.pelrinia.printer.diy.ui

/** The details screen's link listener: once the printer is gone, it can no longer be disconnected. */
class ConnectedStateListener(private val fragment: PrintDetailsFragment) : printer.listener.ConnectedStateListener {
    override fun onConnected(name: String, mac: String) {}

    override fun onDisconnected() {
        fragment.view?.post { fragment.mBinding?.tvDisconnect?.isEnabled = false }
    }

    override fun onConnectFailed() {}
}
