/*
 * Listens for incoming RFCOMM connections on one server socket, secure or insecure, and passes
 * each accepted socket to BluetoothService.connected while the service is listening or dialing.
 * The constructor opens the server socket and sets the service state to STATE_LISTEN. run then
 * loops on a blocking accept() until the state becomes STATE_CONNECTED, accept fails, or cancel()
 * closes the server socket from another thread. Each hand-off runs under the service's monitor,
 * which is the same lock connected() holds.
 */
package app.bluetooth

import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.IOException

/**
 * 服务监听线程
 */
class AcceptThread(private val service: BluetoothService, secure: Boolean) : Thread() {
    /**
     * Stays null when listen failed; run then ends at once, and cancel has nothing to close.
     */
    private var serverSocket: BluetoothServerSocket? = null
    private var socketType: String

    init {
        socketType = if (secure) "Secure" else "Insecure"
        var tmp: BluetoothServerSocket? = null
        try {
            tmp = if (secure) {
                service.adapter.listenUsingRfcommWithServiceRecord(BluetoothService.NAME_SECURE, BluetoothService.secureUuid)
            } else {
                service.adapter.listenUsingInsecureRfcommWithServiceRecord(BluetoothService.NAME_INSECURE, BluetoothService.insecureUuid)
            }
        } catch (e: IOException) {
            Log.e("BluetoothOperate", "Socket Type: " + socketType + " listen() failed", e)
        }
        serverSocket = tmp
        // Set even when listen failed.
        service.state = BluetoothService.STATE_LISTEN
    }

    override fun run() {
        Log.d("BluetoothOperate", "Socket Type: " + socketType + " BEGIN mAcceptThread " + this)
        name = "AcceptThread$socketType"
        var socket: BluetoothSocket?
        while (service.state != BluetoothService.STATE_CONNECTED) {
            socket = try {
                // With no server socket (listen() failed) there is nothing to wait on.
                (serverSocket ?: break).accept() // 阻塞直到被连接
            } catch (e: IOException) {
                Log.e("BluetoothOperate", "Socket Type: " + socketType + " accept() failed", e)
                break
            }

            // 连接被接收
            if (socket != null) {
                synchronized(service) {
                    when (service.state) {
                        // A socket is wanted only while the service is listening or dialing.
                        // connected() then cancels this thread, closing its server socket, and the
                        // loop ends.
                        BluetoothService.STATE_LISTEN, BluetoothService.STATE_CONNECTING -> {
                            service.connected(socket, socket.remoteDevice,
                                socketType)
                        }
                        else -> {
                            try {
                                socket.close()
                            } catch (e: IOException) {
                                Log.e("BluetoothOperate", "Could not close unwanted socket", e)
                            }
                        }
                    }
                }
            }
        }
        Log.i("BluetoothOperate", "END mAcceptThread, socket Type: $socketType")
    }

    /**
     * Called from other threads by connected() and stop(); closing the server socket makes a
     * blocked accept() throw.
     */
    fun cancel() {
        Log.d("BluetoothOperate", "Socket Type" + socketType + " cancel " + this)
        try {
            serverSocket?.close()
        } catch (e: IOException) {
            Log.e("BluetoothOperate", "Socket Type" + socketType + " close() of server failed", e)
        }
    }
}
