/*
 * Declares one no-argument hook, onConnected, for implementers to receive.
 */
package connection

interface ConnectionCallback {
    fun onConnected()
}
