/*
 * A discovery listener that also gets each found device, rssi and name.
 */
package com.pelrinia.printer.diy.ui

import android.bluetooth.BluetoothDevice
import printer.listener.DiscoveryListener

interface DeviceSearchView : DiscoveryListener {
    fun onFound(device: BluetoothDevice, rssi: Short, name: String)
}
