/*
 * Immutable printer event reporting whether the cover is open, created by PrinterStateForwarder
 * from cover callbacks; instances with the same flag are equal and share a hash.
 */
package com.pelrinia.printer.printer;

public final class CoverEvent implements PrinterEvent {
    public final boolean isOpen;

    public CoverEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverEvent)) {
            return false;
        }
        return this.isOpen == ((CoverEvent) obj).isOpen;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isOpen);
    }

    public final String toString() {
        return "CoverEvent(isOpen=" + this.isOpen + ")";
    }
}
