package androidx.camera.core.processing

import android.os.Handler
import android.util.Log

import androidx.camera.camera2.interop.c_2
import androidx.core.util.Consumer

import connection.ConnectionCallback

import listener.ConnectFailureListener
import listener.ConnectListener

import bluetooth.printer.PrintController

import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles one of several results, chosen by [a], with the captured values [b], [c] and [d].
 */
class h_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?
) : Consumer<Any?> {

    /**
     * o is a Boolean. (Kind 0, a CameraX-internal surface release that nothing in the app
     * creates, is not kept here.)
     */
    override fun accept(o: Any?) {
        when (a) {
            1 -> {
                val booleanValue = o as Boolean
                @Suppress("UNCHECKED_CAST")
                val timerRef = b as AtomicReference<Timer?>
                val finalHandler = c as Handler
                // Only acts while a timer is stored; setting it to null afterwards makes later
                // results for the same reference do nothing.
                if (timerRef.get() != null) {
                    // The result is handed on by posting to finalHandler, not run on the calling
                    // thread.
                    finalHandler.post(c_2(d as Consumer<*>, booleanValue, 3))
                    val timer = timerRef.get()
                    if (timer != null) {
                        timer.cancel()
                    }
                    timerRef.set(null)
                }
            }
            else -> {
                val booleanValue = o as Boolean
                val controller = b as PrintController
                val listener = c as ConnectionCallback
                val failureListener = d as ConnectFailureListener
                if (booleanValue) {
                    Log.i(controller.logTag, "连接成功")
                    // running is set before the status queries are written, in this order,
                    // and before listeners hear of the connection.
                    controller.running = true
                    controller.write(controller.task.queryBatteryInst)
                    controller.write(controller.task.queryShutdownTimeInst)
                    controller.write(controller.task.queryCoverStateInst)
                    controller.write(controller.task.queryPaperStateInst)
                    controller.write(controller.task.tempStateQueryInst)
                    // the firmware version and serial number, which the upgrade check and the
                    // serial record read
                    controller.write(controller.task.queryFirmwareVersionInst)
                    controller.write(controller.task.querySnInst)
                    (listener as ConnectListener).onConnected()
                    val printerListener = controller.callback
                    if (printerListener != null) {
                        printerListener.onConnectStateChange(true)
                    }
                } else {
                    // On failure the state is cleared and the service stopped before the failure
                    // is reported.
                    controller.state = null
                    controller.running = false
                    val bluetoothService = controller.service
                    if (bluetoothService != null) {
                        bluetoothService.stop()
                    }
                    failureListener.onConnectFailed()
                }
            }
        }
    }
}
