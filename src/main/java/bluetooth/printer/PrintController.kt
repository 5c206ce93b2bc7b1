/*
 * Drives a print job over a Bluetooth connection and counts down its pages. write sends bytes on
 * the service's connected thread and turns a write failure into a failed job. finishPrint handles
 * each page result, wakes the printer thread and reports completion through the callback. A
 * 60-second timer is restarted between pages and held off while the printer is temporary.
 */
package bluetooth.printer

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.util.Consumer
import app.bluetooth.BluetoothService
import bluetooth.protocol.PrinterProtocol
import printer.job.PrintJob
import printer.listener.PrinterListener
import timeout.DelayedTask
import java.io.OutputStream
import java.util.Timer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.locks.LockSupport
import kotlin.math.min

class PrintController {

    // ==================== 成员变量 ====================
    var running = false

    var printerInfo: PrinterInfo? = null
    /**
     * Both state and printer are aliases that read and write printerInfo itself.
     */
    var state by ::printerInfo
    var printer by ::printerInfo
    var callback: PrinterListener? = null

    var statusListener: Consumer<Boolean>? = null
    var progressListener: Consumer<Any?>? = null
    var completeListener: Consumer<Boolean>? = null
    var tempListener: Consumer<Int>? = null

    var connection: DelayedTask? = null
    var socket: BluetoothService? = null
    var service by ::socket
    var bluetoothOperate by ::socket

    var printerThread: PrintJobThread? = null

    var queue: BlockingQueue<PrintJob>? = null
    @Volatile
    var job: PrintJob? = null
    var timer: Timer? = null

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Pages still expected for the current job. A value of -1 means there is no job or the job
     * failed, and only values above 0 count as pending work.
     */
    @Volatile
    var remaining = -1

    val timeoutMs = 60000L

    var task: PrinterProtocol = ProtocolCodec(this)

    val logTag: String = "InstructionPrinter"
    val tag get() = logTag

    fun hasPendingWork(): Boolean {
        return (queue?.isEmpty() == false) || (job?.isCancelled == false) || (remaining > 0)
    }

    fun cancelTimer() {
        timer?.let { current ->
            synchronized(current) {
                Log.i(logTag, "cancelTimer")
                timer = null
                current.cancel()
            }
        }
    }

    // Synchronized: a page reply's decrement racing a cancel's reset left pages "remaining" for good.
    @Synchronized
    fun finishPrint(ok: Boolean, canceled: Boolean) {
        cancelTimer()
        if (ok) {
            // Example: with remaining at 3, a good reply leaves 2, wakes the print thread and
            // restarts the timeout. The third good reply reaches 0 and reports success.
            --remaining
            LockSupport.unpark(printerThread)
            if (remaining == 0) {
                callback?.onPrintComplete(true, false)
            } else if (printerInfo?.temporary != true && printerInfo?.pending != true) {
                startTimer()
            }
        } else {
            // The failure path resets the count and marks the job cancelled. It unparks the thread
            // so the thread can see the cancellation, then drops any queued jobs.
            remaining = -1
            job?.let {
                it.isCancelled = true
                LockSupport.unpark(printerThread)
            }
            queue?.clear()
            callback?.onPrintComplete(false, canceled)
        }
    }

    fun updateTempState(isTemp: Boolean) {
        // Listeners hear only real changes. If work is pending, the timer is then stopped while
        // the printer is temporary and restarted otherwise.
        if (printerInfo?.temporary != isTemp) {
            printerInfo?.temporary = isTemp
            callback?.onTempStateChange(isTemp)
        }
        if (isTemp && hasPendingWork()) {
            cancelTimer()
        } else if (hasPendingWork()) {
            startTimer()
        }
    }

    // ==================== 定时器 ====================
    fun startTimer() {
        cancelTimer()
        Log.i(logTag, "startTimer")
        val newTimer = Timer().apply {
            schedule(TapState(1, this@PrintController), timeoutMs)
        }
        timer = newTimer
    }

    companion object {
        // 按 "." 分段比较版本号，v1 较新返回 1，较旧返回 -1，相同返回 0
        @JvmStatic
        fun compareVersions(v1: String, v2: String): Int {
            // Segments are compared as integers, so "1.10" is newer than "1.9". When the shared
            // segments match, the longer string wins, so "1.2" against "1.2.1" gives -1. A
            // non-numeric segment throws NumberFormatException.
            if (v1 == v2) return 0
            val arr1 = v1.split(".")
            val arr2 = v2.split(".")
            var diff = arr1[0].toInt() - arr2[0].toInt()
            val min = min(arr1.size, arr2.size)
            for (i in 1 until min) {
                if (diff != 0) break
                diff = arr1[i].toInt() - arr2[i].toInt()
            }
            if (diff == 0) {
                return if (arr1.size == arr2.size) 0 else if (arr1.size > arr2.size) 1 else -1
            }
            return if (diff > 0) 1 else -1
        }
    }

    fun write(bytes: ByteArray) {
        // Returns without writing unless the service state is 3. The connected thread is read
        // under the service lock, but the write itself happens outside it, and empty arrays are
        // skipped.
        socket?.let { service ->
            val connectedThread = synchronized(service) {
                if (service.state != 3) return
                service.connectedThread!!
            }
            if (bytes.isNotEmpty()) {
                try {
                    val out = connectedThread.outputStream as OutputStream?
                    out?.write(bytes)
                } catch (e: Exception) {
                    Log.e("BluetoothOperate", "Exception during write", e)
                    if (hasPendingWork()) {
                        finishPrint(false, false)
                    }
                }
            }
        }
    }

}
