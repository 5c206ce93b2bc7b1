package printing

import app.bluetooth.OnDataReceivedListener
import bluetooth.printer.PrintController

/**
 * Hands the bytes read from the printer to the session's protocol.
 */
class ControllerCallback(val controller: PrintController, val kind: Int) : OnDataReceivedListener {
    override fun onDataReceived(data: ByteArray) {
        controller.task.parse(data)
    }
}
