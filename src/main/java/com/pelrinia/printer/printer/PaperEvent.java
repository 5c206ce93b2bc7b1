/*
 * Immutable printer event about the paper supply, with value equality on its single flag.
 */
package com.pelrinia.printer.printer;

public final class PaperEvent implements PrinterEvent {
    /**
     * True when paper is missing; the forwarder fills it by inverting the driver's hasPaper flag,
     * so false means paper is present.
     */
    public final boolean isLack;

    public PaperEvent(boolean isLack) {
        this.isLack = isLack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaperEvent)) {
            return false;
        }
        return this.isLack == ((PaperEvent) obj).isLack;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLack);
    }

    @Override
    public final String toString() {
        return "PaperEvent(isLack=" + this.isLack + ")";
    }
}
