/*
 * Reacts to the outcome of one connection. On success it fills the controller with the printer's
 * info, the model's protocol and a print queue, then reports true through h_2. A failure reports
 * false through h_2, and a disconnect goes to ConnectCallback.
 */
package connect

import androidx.camera.core.processing.h_2
import app.bluetooth.IExcelDataPopupView
import bluetooth.printer.PrintController
import bluetooth.printer.PrintJobThread
import bluetooth.printer.PrinterFilter
import bluetooth.printer.PrinterInfo
import bluetooth.printer.ProtocolCodec
import com.pelrinia.printer.bluetooth.protocol.n40.N40Protocol
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.Ref

/**
 * Connection events of one connect attempt: on success it records the printer, picks the model's
 * protocol, starts the print queue and runs the after-connect queries (h_2 kind 2).
 */
class ConnectListener(
    val deviceName: Ref.ObjectRef<String>,
    val mac: String,
    val filter: PrinterFilter,
    val controller: PrintController,
    val callback: ConnectCallback,
) : IExcelDataPopupView {

    override fun onConnected() {
        val name = deviceName.element ?: ""
        val model = filter.getPrinterSpecification(name).model
        controller.printer = PrinterInfo(name, mac, model)
        // Only the N40 model gets N40Protocol; any other model, including the one found for an
        // empty name, gets ProtocolCodec.
        controller.task = if (model == "N40") N40Protocol(controller) else ProtocolCodec(controller)
        // The queue and its PrintJobThread are made once per controller, so a later connect reuses
        // them instead of starting a second thread.
        if (controller.queue == null) {
            controller.queue = LinkedBlockingQueue()
            controller.printerThread = PrintJobThread(controller).also { it.start() }
        }
        h_2(controller, callback, 2, callback).accept(true)
    }

    override fun onConnectFailed() {
        h_2(controller, callback, 2, callback).accept(false)
    }

    override fun onDisconnected() {
        // The controller's callback hears false only when the controller goes from running to
        // stopped, so a repeated disconnect is not reported twice; ConnectCallback is told every
        // time.
        if (controller.running) {
            controller.running = false
            controller.callback?.onConnectStateChange(false)
        }
        callback.onDisconnected()
    }
}
