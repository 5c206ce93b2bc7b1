/*
 * Callback for a single event: a connection attempt that failed.
 */
package listener

interface ConnectFailureListener {
    fun onConnectFailed()
}
