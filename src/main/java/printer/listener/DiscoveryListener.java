package printer.listener;

/**
 * Scan listener; it gets found devices as a DeviceSearchView and the end of the scan as a
 * FinishableDiscoveryListener.
 */
public interface DiscoveryListener {
}
