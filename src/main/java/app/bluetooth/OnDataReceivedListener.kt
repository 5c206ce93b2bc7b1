/*
 * Callback handed raw bytes received from the connection.
 */
package app.bluetooth

interface OnDataReceivedListener {
    fun onDataReceived(data: ByteArray)
}
