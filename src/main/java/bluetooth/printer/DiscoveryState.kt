/*
 * Shared scan state: found device names by address, and the active receiver.
 */
package bluetooth.printer

import android.content.BroadcastReceiver
import android.content.Context

class DiscoveryState(mContext: Context) {
    val context = mContext
    val discoveredDevices = HashMap<String, String>()
    var receiver: BroadcastReceiver? = null
}
