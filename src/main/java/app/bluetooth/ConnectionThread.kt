/*
 * Runs one RFCOMM connection in one of two roles, fixed by the constructor and kept in mode: mode
 * 0 dials a device, and mode 1 reads from an established socket. Two untyped fields change meaning
 * with the role, so every cast in run depends on mode. A successful dial hands the socket to
 * BluetoothService.connected, which builds a mode 1 thread; a failed dial restarts both
 * AcceptThreads. Each constructor writes service.state, so building a thread already changes what
 * the other threads' loops see.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 连接线程
 */
class ConnectionThread : Thread {
    private val service: BluetoothService
    /**
     * In mode 0 this is the target BluetoothDevice; in mode 1 it is the socket's InputStream, or
     * null if obtaining it failed.
     */
    private var inputStreamOrDevice: Any? = null
    /**
     * In mode 0 this is the string "Secure"; in mode 1 it is the OutputStream, or null.
     */
    private var outputStreamOrSocketType: Any? = null
    private var socket: BluetoothSocket? = null
    // 0：连接设备，1：已连接并读取数据
    private val mode: Int
    /**
     * Yields an OutputStream only in mode 1; in mode 0 it returns the socket type string, so
     * callers must check the type.
     */
    val outputStream: Any? get() = outputStreamOrSocketType

    constructor(service: BluetoothService, device: BluetoothDevice) : super() {
        mode = 0
        this.service = service
        inputStreamOrDevice = device
        outputStreamOrSocketType = "Secure"
        var tmp: BluetoothSocket? = null
        try {
            // Always uses the secure UUID, matching the fixed "Secure" type. A failure leaves
            // socket null, which run treats as a failed connect.
            tmp = (inputStreamOrDevice as BluetoothDevice?)!!.createRfcommSocketToServiceRecord(BluetoothService.secureUuid)
        } catch (e: IOException) {
            Log.e("BluetoothOperate", "Socket Type: " + outputStreamOrSocketType + " create() failed", e)
        }
        socket = tmp
        // AcceptThreads still hand over sockets in CONNECTING, so an incoming connection can
        // overtake this dial.
        service.state = BluetoothService.STATE_CONNECTING
    }

    constructor(service: BluetoothService, mmSocket: BluetoothSocket, socketType: String) : super() {
        mode = 1
        this.service = service
        this.socket = mmSocket
        Log.d("BluetoothOperate", "create ConnectedThread: $socketType")
        var tmpIn: InputStream? = null
        var tmpOut: OutputStream? = null

        try {
            tmpIn = this.socket!!.inputStream
            tmpOut = this.socket!!.outputStream
        } catch (e: IOException) {
            Log.e("BluetoothOperate", "temp sockets not created", e)
        }
        inputStreamOrDevice = tmpIn
        outputStreamOrSocketType = tmpOut
        // This is set before start, which ends the AcceptThread loops and lets the read loop in
        // run begin.
        service.state = BluetoothService.STATE_CONNECTED
    }

    override fun run() {
        when (mode) {
            0 -> {
                Log.i("BluetoothOperate", "BEGIN mConnectThread SocketType:" +
                        outputStreamOrSocketType
                )
                name = "ConnectThread" + outputStreamOrSocketType
                // An ongoing device scan slows connect(), so it is stopped first.
                service.adapter.cancelDiscovery()
                try {
                    Log.w("BluetoothOperate", "connecting")
                    (socket ?: throw IOException("socket not created")).connect()
                    Log.w("BluetoothOperate", "connect success")
                    // 阻塞直到连接成功或者连接失败
                } catch (e: IOException) {
                    try {
                        socket?.close()
                    } catch (e2: IOException) {
                        Log.e(
                            "BluetoothOperate", "unable to close() " +
                                    outputStreamOrSocketType + " socket during connection failure", e2
                        )
                    }
                    // An incoming connection may already have replaced this dial attempt.
                    if (synchronized(service) { service.state == BluetoothService.STATE_CONNECTED }) return
                    (service.listener as IExcelDataPopupView?)?.onConnectFailed()
                    service.state = BluetoothService.STATE_NONE
                    // 连接失败，重新开始监听
                    synchronized(service) {
                        Log.d("BluetoothOperate", "start")
                        service.connectThread?.let {
                            it.cancel()
                            service.connectThread = null
                        }
                        service.connectedThread?.let {
                            it.cancel()
                            service.connectedThread = null
                        }
                        // Only missing listeners are created, so a listener that is still running
                        // is not duplicated.
                        if (service.secureAcceptThread == null) {
                            service.secureAcceptThread = AcceptThread(service, true)
                            service.secureAcceptThread?.start()
                        }
                        if (service.insecureAcceptThread == null) {
                            service.insecureAcceptThread = AcceptThread(service, false)
                            service.insecureAcceptThread?.start()
                        }
                    }
                    return
                }
                // 重置锚点线程，因为我们已经完成
                synchronized(service) { service.connectThread = null }
                socket?.let {
                    service.connected(it, inputStreamOrDevice as BluetoothDevice, outputStreamOrSocketType as String)
                }
            }
            1 -> {
                Log.i("BluetoothOperate", "BEGIN mConnectedThread")
                // Each read fills up to 1024 bytes. copyOf(bytes) gives the listener only what
                // arrived; for example, a 17-byte read yields a 17-byte array, so reusing the
                // buffer on the next read cannot alter it.
                val buffer = ByteArray(1024)
                var bytes: Int

                // 在输入流上监听，只要没有出现异常就一直运行
                while (service.state == BluetoothService.STATE_CONNECTED) {
                    try {
                        (inputStreamOrDevice as InputStream?)?.let { input ->
                            // 从InputStream读取
                            bytes = input.read(buffer)
                            // read returns -1 once the remote end closes the stream, and that is
                            // handled like a read error.
                            if (bytes < 0) throw IOException("end of stream")
                            // 发送获取到的byte到UI Activity
                            (service.dataListener as OnDataReceivedListener?)?.onDataReceived(buffer.copyOf(bytes))
                        }
                    } catch (e: IOException) {
                        (service.listener as IExcelDataPopupView?)?.onDisconnected()
                        service.state = BluetoothService.STATE_NONE
                        break
                    }
                }
            }
        }
    }

    /** 取消套接字  */
    fun cancel() {
        // Closing the socket aborts a blocked connect() or read() in run with an IOException.
        when (mode) {
            0 -> {
                try {
                    socket?.close()
                } catch (e: IOException) {
                    Log.e(
                        "BluetoothOperate", "close() of connect " +
                                outputStreamOrSocketType + " socket failed", e
                    )
                }
            }
            1 -> {
                try {
                    // The mode 1 constructor always sets socket, so the assertion holds.
                    socket!!.close()
                } catch (e: IOException) {
                    Log.e("BluetoothOperate", "close() of connect socket failed", e)
                }
            }
        }
    }
}
