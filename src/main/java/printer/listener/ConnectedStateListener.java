/*
 * Reports the printer link: connected with name and MAC, disconnected, or failed.
 */
package printer.listener;

public interface ConnectedStateListener {
    void onConnected(String name, String mac);

    void onDisconnected();

    void onConnectFailed();
}
