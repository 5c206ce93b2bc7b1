/*
 * Holds the Bluetooth adapter, the connection state and the worker threads: two AcceptThreads, a
 * dialing ConnectionThread and a reading ConnectionThread. The threads write the state themselves
 * when they are constructed. connected() cancels every other thread and starts the reading one,
 * while stop() cancels all of them and resets the state. The instance is also the lock the threads
 * synchronize on.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import base.BaseService
import java.util.UUID

/**
 * 蓝牙连接服务
 */
class BluetoothService : BaseService() {

    companion object {
        const val NAME_SECURE = "BluetoothChatSecure"
        const val NAME_INSECURE = "BluetoothChatInsecure"

        /**
         * A session moves from NONE to LISTEN when an AcceptThread is built, to CONNECTING when a
         * dialing ConnectionThread is built, and to CONNECTED when connected() builds the reading
         * one.
         */
        const val STATE_NONE = 0
        const val STATE_LISTEN = 1
        const val STATE_CONNECTING = 2
        const val STATE_CONNECTED = 3

        val secureUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        val insecureUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, and storing null in this
     * non-null property throws during construction.
     */
    val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    var secureAcceptThread: AcceptThread? = null
    var insecureAcceptThread: AcceptThread? = null
    var connectThread: ConnectionThread? = null
    var connectedThread: ConnectionThread? = null


    var state = 0

    /**
     * Locks on this instance, the same monitor the threads enter with synchronized(service).
     */
    @Synchronized
    fun connected(socket: BluetoothSocket, device: BluetoothDevice, socketType: String) {
        Log.d(
            "BluetoothOperate", "connected, Socket Type:" +
                    socketType)
        // 取消完成连接的线程
        connectThread?.let {
            // A dialing thread that succeeded has already cleared this field, so its own socket is
            // not closed here.
            it.cancel()
            connectThread = null
        }
        // 取消完成的连接线程
        connectedThread?.let {
            it.cancel()
            connectedThread = null
        }
        // 取消接受线程，因为我们只想连接到一个设备
        secureAcceptThread?.let {
            it.cancel()
            secureAcceptThread = null
        }
        insecureAcceptThread?.let {
            it.cancel()
            insecureAcceptThread = null
        }
        // 开始线程管理连接并执行传输
        connectedThread = ConnectionThread(this, socket, socketType)
        connectedThread?.start()
        (listener as IExcelDataPopupView?)?.onConnected()
    }

    fun stop() {
        Log.d(
            "BluetoothOperate", "stop")
        connectThread?.let {
            it.cancel()
            connectThread = null
        }
        connectedThread?.let {
            it.cancel()
            connectedThread = null
        }
        secureAcceptThread?.let {
            it.cancel()
            secureAcceptThread = null
        }
        insecureAcceptThread?.let {
            it.cancel()
            insecureAcceptThread = null
        }
        state = STATE_NONE
        (listener as IExcelDataPopupView?)?.onDisconnected()
        state = 0
    }
}
