/*
 * Immutable printer event carrying whether the printer link is up. PrinterStateForwarder builds
 * one for each connection change, and equality and hashing depend only on that flag, so two events
 * with the same state compare equal.
 */
package com.pelrinia.printer.printer;

public final class ConnectEvent implements PrinterEvent {
    public final boolean isConnected;

    public ConnectEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectEvent)) {
            return false;
        }
        return this.isConnected == ((ConnectEvent) obj).isConnected;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isConnected);
    }

    public final String toString() {
        return "ConnectEvent(isConnected=" + this.isConnected + ")";
    }
}
