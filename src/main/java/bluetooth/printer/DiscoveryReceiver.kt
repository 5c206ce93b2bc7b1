/*
 * Turns Bluetooth discovery broadcasts into printer search results. A found device is dropped
 * unless the filter, used as a PrinterSpecProvider, accepts its name and its address is not yet in
 * the shared DiscoveryState map. Accepted devices are recorded there and passed, with their signal
 * strength, to the listener used as a DeviceSearchView. When discovery finishes, the completion
 * action runs first, and then the receiver held in the state is unregistered.
 */
package bluetooth.printer

import action.ActionCallback
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelrinia.printer.diy.ui.DeviceSearchView
import com.pelrinia.printer.util.PrinterSpecProvider
import printer.listener.DiscoveryListener

class DiscoveryReceiver(
    val jobState: DiscoveryState,
    val callback: DiscoveryListener,
    val deviceFilter: PrinterFilter,
    val onDiscoveryFinished: ActionCallback,
) : BroadcastReceiver() {

    /**
     * The map lives in the shared state, so clearing it here makes a new receiver report every
     * device again, including ones seen in an earlier scan.
     */
    init {
        jobState.discoveredDevices.clear()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                val device = checkNotNull(intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE))
                val deviceName = device.name

                // 检查设备名称是否受支持
                if (!(deviceFilter as PrinterSpecProvider).isSupport(deviceName) || deviceName == null) return

                // 避免重复添加同一个硬件地址
                if (jobState.discoveredDevices.containsKey(device.address)) return

                jobState.discoveredDevices[device.address] = device.name
                val signalRssi = intent.extras!!.getShort(BluetoothDevice.EXTRA_RSSI)

                // 回调发现的设备
                (callback as DeviceSearchView).onFound(device, signalRssi, deviceName)
            }

            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {

            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                onDiscoveryFinished.invoke()

                // 扫描结束后注销当前的广播接收器
                jobState.receiver?.let {
                    context.unregisterReceiver(it)
                    jobState.receiver = null
                }
            }
        }
    }
}
