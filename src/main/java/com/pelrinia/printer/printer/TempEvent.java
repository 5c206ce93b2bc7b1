/*
 * Immutable printer event flagging overheating, built by PrinterStateForwarder from temperature
 * callbacks; instances with the same flag are equal and share a hash code.
 */
package com.pelrinia.printer.printer;

public final class TempEvent implements PrinterEvent {
    public final boolean isOverheat;

    public TempEvent(boolean isOverheat) {
        this.isOverheat = isOverheat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TempEvent)) {
            return false;
        }
        return this.isOverheat == ((TempEvent) obj).isOverheat;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values exist.
        return Boolean.hashCode(this.isOverheat);
    }

    @Override
    public final String toString() {
        return "TempEvent(isOverheat=" + this.isOverheat + ")";
    }
}
