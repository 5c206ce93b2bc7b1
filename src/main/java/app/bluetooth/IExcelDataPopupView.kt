package app.bluetooth

/**
 * Connection events of the Bluetooth link.
 */
interface IExcelDataPopupView {
    fun onConnected()

    fun onDisconnected()

    fun onConnectFailed()
}
