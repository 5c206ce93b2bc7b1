/*
 * Puts the `Printer` API over Bluetooth through one `PrintController` session. The session is
 * created on the first `connect` and reused afterwards, and it carries the connection, printer
 * info, print queue and pending reply callbacks. Most command and query methods store a callback
 * on the session and write an instruction from `session.task`, so they do nothing until `connect`
 * has run at least once. Discovery registers a `DiscoveryReceiver` and posts a timeout on the main
 * looper. `stopDiscovery` runs that timeout at once, cancels the scan and unregisters the
 * receiver.
 */
package com.pelrinia.printer.impl

import connect.ConnectCallback
import connect.ConnectListener

import printer.listener.ConnectedStateListener
import printer.listener.DiscoveryListener
import printer.listener.PrinterListener

import task.ScanTimeoutRunnable

import printer.api.Printer

import app.bluetooth.BluetoothService as BluetoothOperate
import app.bluetooth.ConnectionThread as ConnectThread

import printing.ControllerCallback
import bluetooth.printer.DiscoveryReceiver
import bluetooth.printer.DiscoveryState
import bluetooth.printer.PrintController
import bluetooth.printer.PrinterFilter
import bluetooth.printer.PrinterInfo
import printing.QueryStateTask

import timeout.DelayedTask

import printer.job.PrintJob

import androidx.camera.core.processing.h_2
import androidx.core.util.Consumer

import com.pelrinia.printer.diy.ui.FinishableDiscoveryListener
import com.pelrinia.printer.util.UiUtils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

class PrinterManagerImpl(private val mPrinterFilter: PrinterFilter) : Printer {

    /**
     * On first use this reads `UiUtils.appContext` with `!!`, so it throws if the context is still
     * null then. `connect` reads its `discoveredDevices` map, keyed by MAC, to recover a model
     * name.
     */
    private val printerScanHelper by lazy { DiscoveryState(UiUtils.appContext!!) }

    /**
     * Null until the first `connect`. `disconnect` does not clear it, so state-reading methods
     * still reach the old session afterwards.
     */
    private var session: PrintController? = null

    /**
     * Holds at most one pending scan timeout. `startDiscovery` replaces it and `stopDiscovery` or
     * the finish callback nulls it.
     */
    private var scanTimeoutTask: Runnable? = null

    private val mBluetoothAdapter: BluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    private val mConnectedStateListeners by lazy { mutableListOf<ConnectedStateListener>() }
    val connectedStateListeners get() = mConnectedStateListeners

    /**
     * Bound to the main looper, so the scan timeout runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val stateListeners = PrinterStateDispatcher()

    override fun connect(mac: String, model: String) {
        if (session == null) {
            session = PrintController()
        }
        // Set again on every connect, so state events always go to the current listener set.
        session!!.callback = stateListeners
        val controller = session!!
        var printerModel = model
        // Fall back to the model remembered while scanning
        if (printerModel.trim().isEmpty()) {
            // A blank model such as " " is replaced by the name stored for that MAC during
            // scanning. A MAC that is not in the map gives "", and the adapter's device name is
            // tried next.
            printerModel = printerScanHelper.discoveredDevices[mac] ?: ""
        }
        val callback = ConnectCallback()
        callback.controller = controller
        callback.manager = this
        callback.mac = mac
        callback.handler = Handler(Looper.getMainLooper())
        val filter = mPrinterFilter
        val tag = controller.tag
        // A previous `BluetoothOperate` is stopped before a new one is made. Its `connectListener`
        // is detached first, so it is no longer attached to the old link.
        if (controller.bluetoothOperate != null) {
            Log.i(tag, "\u65ad\u5f00\u4e0a\u4e00\u6b21\u8fde\u63a5")
            controller.bluetoothOperate?.let {
                it.connectListener = null
                it.stop()
            }
        }
        controller.bluetoothOperate = BluetoothOperate().apply {
            stateListener = ControllerCallback(controller, 0)
        }
        Log.d(tag, "\u8fde\u63a5\u9009\u4e2d\u7684\u673a\u5668")
        val deviceName = Ref.ObjectRef<String>()
        deviceName.element = printerModel
        if (TextUtils.isEmpty(printerModel)) {
            // `getRemoteDevice` throws `IllegalArgumentException` on a malformed MAC. A null
            // device name becomes "".
            deviceName.element = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).name ?: ""
        }
        val operate = controller.bluetoothOperate ?: return
        val name = deviceName.element
        operate.connectListener = ConnectListener(deviceName, mac, filter, controller, callback)
        val remoteDevice = operate.adapter.getRemoteDevice(mac)
        Log.d("BluetoothOperate", "connect to: $remoteDevice")
        // When `operate.state` is 2, any existing connect thread is cancelled and dropped before a
        // new one is started.
        if (operate.state == 2) {
            operate.connectThread?.let {
                it.cancel()
                operate.connectThread = null
            }
        }
        operate.connectedThread?.let {
            it.cancel()
            operate.connectedThread = null
        }
        // Unknown devices that are not bonded yet get paired first
        if (TextUtils.isEmpty(name) && remoteDevice.bondState != BluetoothDevice.BOND_BONDED) {
            Log.w("BluetoothOperate", "bonding")
            val deviceClass = remoteDevice.javaClass
            val args = arrayOfNulls<Any>(1)
            // The PIN is the current time in milliseconds as a decimal string. A failure in the
            // reflective `setPin` call is logged and the code goes on.
            val pin = "" + System.currentTimeMillis()
            try {
                val setPin = deviceClass.getDeclaredMethod("setPin", ByteArray::class.java)
                args[0] = pin.toByteArray()
                Log.e("returnValue", "" + (setPin.invoke(remoteDevice, *args) as Boolean?))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Unlike `setPin`, this reflective call is outside the `try`, so its exceptions reach
            // the caller. Its Boolean result is discarded.
            remoteDevice.javaClass.getMethod("createBond").invoke(remoteDevice) as Boolean
        }
        // `connect` returns as soon as the thread starts. The outcome arrives later through
        // `ConnectListener` and `ControllerCallback`.
        operate.connectThread = ConnectThread(operate, remoteDevice).also { it.start() }
    }

    /**
     * Clears the printer info and the running flag, so `isConnected` turns false while the session
     * object stays.
     */
    override fun disconnect() {
        session?.apply {
            printer = null
            running = false
            bluetoothOperate?.stop()
        }
    }

    override fun isPrinting(): Boolean = session?.hasPendingWork() ?: false

    override val isConnected: Boolean get() = session?.running ?: false

    override fun stopPrint() {
        session?.finishPrint(false, true)
    }

    override val printerInfo: PrinterInfo? get() = session?.printer

    override val printerMac: String?
        get() = session?.printer?.mac

    override fun registerConnectedStateListeners(listener: ConnectedStateListener) {
        // The lazily created list is guarded by its own monitor for both add and remove.
        synchronized(mConnectedStateListeners) { mConnectedStateListeners.add(listener) }
    }

    override fun unRegisterConnectedStateListeners(listener: ConnectedStateListener) {
        synchronized(mConnectedStateListeners) { mConnectedStateListeners.remove(listener) }
    }

    override fun registerStateChangeListener(listener: PrinterListener) {
        // Unlike the connected-state list, this goes to the dispatcher's list without locking.
        stateListeners.listeners.add(listener)
    }

    override fun unRegisterStateChangeListener(listener: PrinterListener) {
        stateListeners.listeners.remove(listener)
    }

    /**
     * A job is dropped silently when there is no session, no job, no bitmaps or no queue.
     */
    override fun print(job: PrintJob?) {
        val session = session ?: return
        job ?: return
        if (job.bitmapList.isEmpty()) return
        session.queue?.add(job)
    }

    override fun queryBattery(callback: Consumer<Int>?) {
        session?.apply {
            // This replaces any earlier battery callback.
            tempListener = callback
            connection?.also {
                // A still-pending timeout from an earlier query is unposted and run at once before
                // a new one is armed. This way at most one is pending.
                connection = null
                mainHandler.removeCallbacks(it)
                it.run()
            }
            // The new timeout fires after 5000 ms unless a reply cancels it first. The battery
            // instruction is written after it is armed.
            connection = DelayedTask(15, this).apply {
                mainHandler.postDelayed(this, 5000)
            }
        }
        session?.apply { write(task.queryBatteryInst) }
    }

    override fun setPowerOffTime(time: Int) {
        val session = session ?: return
        val printer = session.printer ?: return
        // `toByte()` keeps only the low 8 bits, so 300 is sent as 44 while 300 is the value stored
        // on the printer.
        printer.powerOffTime = time
        session.write(session.task.getSetupPowerOffTimeInst(time.toByte()))
    }

    override fun queryBusyState(consumer: Consumer<Boolean>?) {
        session?.apply {
            // With no connected printer, `consumer` is never called.
            printer?.also { p ->
                if (hasPendingWork()) {
                    consumer?.accept(true)
                    return
                }
                // A protocol with no busy query (the N40's text commands) can't be asked: not busy
                if (task.busyQueryStateInst.isEmpty()) {
                    consumer?.accept(false)
                    return
                }
                val model = p.model
                val version = p.version
                // Firmware at or below these versions is reported as not busy without a query
                if (version != null) {
                    // `PrintController.compareVersions` decides the cutoff. A result of 0 or below
                    // for these models answers false without writing anything.
                    val oldN20 = model == "N20" && PrintController.compareVersions(version, "1.0.0") <= 0
                    val oldN12 = model == "N12" && PrintController.compareVersions(version, "0.0.4") <= 0
                    if (oldN20 || oldN12) {
                        consumer?.accept(false)
                        return
                    }
                }
                val handler = Handler(Looper.getMainLooper())
                // The `Timer` is shared through an `AtomicReference` by `progressListener` and
                // `QueryStateTask`. The task first runs after 500 ms and then every 500 ms.
                val timer = AtomicReference<Timer>(Timer())
                progressListener = h_2(timer, handler, 1, consumer)
                timer.get()?.schedule(QueryStateTask(timer, handler, this, consumer), 500, 500)
                // The query is written after the polling task is scheduled.
                write(task.busyQueryStateInst)
            }
        }
    }

    override fun startDiscovery(listener: DiscoveryListener) {
        // A timeout left from an earlier scan is unposted so it cannot end the new one.
        scanTimeoutTask?.also { handler.removeCallbacks(it) }
        scanTimeoutTask = ScanTimeoutRunnable(this, listener, 4, false)
        val helper = printerScanHelper
        val onFinished = {
            scanTimeoutTask?.also {
                handler.removeCallbacks(it)
                scanTimeoutTask = null
                (listener as FinishableDiscoveryListener).onFinished()
            }
            Unit
        }
        val filter = mPrinterFilter
        val intentFilter = IntentFilter()
        // These strings are the values of `BluetoothDevice.ACTION_FOUND` and
        // `BluetoothAdapter.ACTION_DISCOVERY_STARTED`/`FINISHED`.
        intentFilter.addAction("android.bluetooth.device.action.FOUND")
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED")
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
        val context = helper.context
        // Any earlier receiver is unregistered before the new one, so only one receiver gets scan
        // broadcasts.
        helper.receiver?.also {
            context.unregisterReceiver(it)
            helper.receiver = null
        }
        helper.receiver = DiscoveryReceiver(helper, listener, filter, onFinished)
        context.registerReceiver(helper.receiver, intentFilter)
        scanTimeoutTask?.also {
            // The scan ends itself after 10 000 ms.
            handler.postDelayed(it, 1000 * 10)
        }
        // With the adapter off, the receiver and timeout are still set up, so the timeout still
        // fires after 10 s.
        if (isBluetoothEnable()) {
            mBluetoothAdapter.startDiscovery()
        }
    }

    override fun stopDiscovery() {
        // 清理时应将自动关闭的Runnable置空
        scanTimeoutTask?.also {
            // The timeout runnable is run directly, so listeners get the same end-of-scan handling
            // as on a timeout. Then it is unposted.
            it.run()
            scanTimeoutTask = null
            handler.removeCallbacks(it)
        }
        mBluetoothAdapter.cancelDiscovery()
        // The receiver holds the scan's listener, so it goes with the scan.
        printerScanHelper.receiver?.also {
            printerScanHelper.context.unregisterReceiver(it)
            printerScanHelper.receiver = null
        }
    }

    override fun isBluetoothEnable() = mBluetoothAdapter.isEnabled

    /**
     * 查询是否打开了上盖
     */
    override fun queryCoverState(callback: Consumer<Boolean>?) {
        session?.apply {
            // The callback waits on the session for the reply. A second call before the reply
            // replaces it.
            completeListener = callback
            write(task.queryCoverStateInst)
        }
    }

    override fun queryShutdownTime() {
        session?.apply { write(task.queryShutdownTimeInst) }
    }


    /**
     * 升级固件
     */
    override fun firmwareUpgrade(file: File, callback: Consumer<Boolean>) {
        val session = session?.apply {
            // The callback is stored before the file checks. Each failure below reports false to
            // it directly and sends nothing.
            statusListener = callback
        } ?: return
        val dir = file.parentFile ?: run {
            callback.accept(false)
            return
        }
        val files = dir.listFiles() ?: run {
            callback.accept(false)
            return
        }
        if (files.isEmpty()) {
            callback.accept(false)
            return
        }
        var binFile: File?
        var i = 0
        val len = files.size
        // A chosen file whose name ends in ".bin" is used itself. Otherwise this picks the first
        // file in the parent directory whose last dot-separated part is "bin".
        while (true) {
            if (i >= len) {
                binFile = null
                break
            }
            // A chosen `.bin` file still needs a non-empty parent directory. Matching is
            // case-sensitive: in `[a.txt, fw.BIN, fw.bin]`, `fw.bin` is picked. `x.bin.` also
            // matches, because trailing empty parts are dropped.
            binFile = if (file.name.endsWith(".bin")) file else files[i]
            val fileName = binFile.name
            val split = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (split[split.size - 1] == "bin") {
                break
            }
            i++
        }
        if (binFile == null) {
            callback.accept(false)
            return
        }
        val txt = try {
            val fi: InputStream = FileInputStream(binFile)
            val isr = InputStreamReader(fi, "ISO-8859-1")
            val br = BufferedReader(isr)
            val bout = ByteArrayOutputStream()
            val b = ByteArray(1024)
            var l: Int
            // The raw bytes are read in 1 KB chunks into memory. An `IOException` gives null,
            // which reports false.
            while (fi.read(b).also { l = it } != -1) {
                bout.write(b, 0, l)
            }
            fi.close()
            bout.close()
            val result = bout.toByteArray()
            br.close()
            isr.close()
            fi.close()
            result
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (txt == null) {
            callback.accept(false)
            return
        }
        val len2 = txt.size
        // The length header is sent only when the length is a multiple of 4. Otherwise just the
        // data is written.
        if (len2 % 4 == 0) {
            // Firmware length as little-endian bytes after the upgrade header
            val byte = ByteArray(4)
            for (w in 0..3) {
                // `shr` binds looser than `-`, so the shift is `24 - w*8`. For 4096 (0x1000), the
                // loop gives 00 00 10 00 and the swaps below give 00 10 00 00.
                byte[w] = (len2 shr 24 - w * 8).toByte()
            }
            val w = byte[0]
            byte[0] = byte[3]
            byte[3] = w
            val w2 = byte[1]
            byte[1] = byte[2]
            byte[2] = w2
            val array = byteArrayOf(31, 17, 20)
            // The fixed 3-byte header, the 4 length bytes and the data go out as three separate
            // writes, in that order.
            session.write(array)
            session.write(byte)
        }
        session.write(txt)
    }
}
