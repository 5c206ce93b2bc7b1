/*
 * Immutable printer event describing how a print job ended, as success and cancel flags, with
 * value equality over both.
 */
package com.pelrinia.printer.printer;

public final class PrintCompleteEvent implements PrinterEvent {
    public final boolean isCancel;
    public final boolean isSuccess;

    /**
     * Argument order is success then cancel; because both are booleans, swapping them at a call
     * site would still compile.
     */
    public PrintCompleteEvent(boolean isSuccess, boolean isCancel) {
        this.isSuccess = isSuccess;
        this.isCancel = isCancel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrintCompleteEvent)) return false;
        PrintCompleteEvent that = (PrintCompleteEvent) other;
        if (this.isSuccess != that.isSuccess) return false;
        return this.isCancel == that.isCancel;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * hash(isSuccess) + hash(isCancel); for success true and cancel false:
        // 31*1231 + 1237 = 39398.
        int hash = Boolean.hashCode(this.isSuccess);
        return Boolean.hashCode(this.isCancel) + (hash * 31);
    }

    @Override
    public final String toString() {
        return "PrintCompleteEvent(isSuccess=" + this.isSuccess + ", isCancel=" + this.isCancel + ")";
    }
}
