package callbacks

import com.pelrinia.printer.bluetooth.protocol.n40.DeviceInfoListener
import com.pelrinia.printer.bluetooth.protocol.n40.N40Protocol

/**
 * Kind 22: the N40 version and serial replies go into the printer state.
 */
class IndexedPopupListener(val kind: Int, val target: Any) : DeviceInfoListener {
    override fun onReceiveVersion(version: String) {
        (target as N40Protocol).printer.state?.firmwareVersion = version
    }

    override fun onReceiveSN(sn: String) {
        (target as N40Protocol).printer.state?.serialNumber = sn
    }
}
