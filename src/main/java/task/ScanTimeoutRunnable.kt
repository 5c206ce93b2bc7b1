package task

import com.pelrinia.printer.diy.ui.FinishableDiscoveryListener
import com.pelrinia.printer.impl.PrinterManagerImpl
import printer.listener.DiscoveryListener

/**
 * Ends a scan once, on timeout or on stopDiscovery: tells the listener and stops the discovery.
 */
class ScanTimeoutRunnable(
    val manager: PrinterManagerImpl,
    val listener: DiscoveryListener,
    val kind: Int,
    var done: Boolean,
) : Runnable {
    override fun run() {
        if (done) return
        done = true
        (listener as FinishableDiscoveryListener).onFinished()
        manager.stopDiscovery()
    }
}
