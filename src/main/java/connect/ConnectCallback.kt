/*
 * Passes connect outcomes to the manager's connected-state listeners, posting each event to
 * handler.
 */
package connect

import android.os.Handler
import bluetooth.printer.PrintController
import com.pelrinia.printer.impl.PrinterManagerImpl
import listener.ConnectFailureListener
import printer.listener.ConnectedStateListener
import listener.ConnectListener as ConnectResultListener

/**
 * Tells the manager's connected-state listeners, on [handler], how a connect ended.
 */
class ConnectCallback : ConnectResultListener, ConnectFailureListener {
    var controller: PrintController? = null
    var manager: PrinterManagerImpl? = null
    var mac: String? = null
    var handler: Handler? = null

    private fun notify(action: (ConnectedStateListener) -> Unit) {
        // Nothing is sent while manager or handler is null. The list is locked while it is walked,
        // so code that changes it must lock the same object.
        val listeners = manager?.connectedStateListeners ?: return
        handler?.post { synchronized(listeners) { listeners.forEach(action) } }
    }

    /**
     * A missing printer name or MAC is sent as an empty string.
     */
    override fun onConnected() = notify { it.onConnected(controller?.printer?.name ?: "", mac ?: "") }

    override fun onConnectFailed() = notify { it.onConnectFailed() }

    fun onDisconnected() = notify { it.onDisconnected() }
}
