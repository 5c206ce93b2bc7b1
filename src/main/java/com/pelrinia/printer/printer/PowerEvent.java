/*
 * Immutable printer event holding the battery reading and a warning flag, passed through unchanged
 * from the power callback; equality compares both fields.
 */
package com.pelrinia.printer.printer;

public final class PowerEvent implements PrinterEvent {
    public final int battery;
    public final boolean isWarning;

    public PowerEvent(int battery, boolean isWarning) {
        this.battery = battery;
        this.isWarning = isWarning;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PowerEvent)) return false;
        PowerEvent that = (PowerEvent) other;
        if (this.battery != that.battery) return false;
        return this.isWarning == that.isWarning;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(battery) + hash(isWarning); for battery 50 and
        // isWarning true that is 31*50 + 1231 = 2781.
        int hash = Integer.hashCode(this.battery);
        return Boolean.hashCode(this.isWarning) + (hash * 31);
    }

    @Override
    public final String toString() {
        return "PowerEvent(battery=" + this.battery + ", isWarning=" + this.isWarning + ")";
    }
}
