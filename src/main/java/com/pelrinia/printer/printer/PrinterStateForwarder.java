/*
 * Adapts the printer driver's PrinterListener callbacks into PrinterEvent objects. Each callback
 * wraps its arguments in the matching event and hands it to the static
 * PrinterEventDispatcher.dispatchPrinterEvent. The class holds no state, so one instance can serve
 * any number of registrations.
 */
package com.pelrinia.printer.printer;

import printer.listener.PrinterListener;

public final class PrinterStateForwarder implements PrinterListener {
    @Override
    public final void onConnectStateChange(boolean isConnected) {
        PrinterEventDispatcher.dispatchPrinterEvent(new ConnectEvent(isConnected));
    }

    @Override
    public final void onPrintComplete(boolean isSuccess, boolean isCancel) {
        PrinterEventDispatcher.dispatchPrinterEvent(new PrintCompleteEvent(isSuccess, isCancel));
    }

    @Override
    public final void onPaperStateChange(boolean hasPaper) {
        // Inverts the flag because PaperEvent records a lack of paper: hasPaper false becomes
        // isLack true.
        PrinterEventDispatcher.dispatchPrinterEvent(new PaperEvent(!hasPaper));
    }

    @Override
    public final void onCoverStateChange(boolean isOpen) {
        PrinterEventDispatcher.dispatchPrinterEvent(new CoverEvent(isOpen));
    }

    @Override
    public final void onTempStateChange(boolean isOverheat) {
        PrinterEventDispatcher.dispatchPrinterEvent(new TempEvent(isOverheat));
    }

    @Override
    public final void onPowerChanged(int battery, boolean isWarning) {
        PrinterEventDispatcher.dispatchPrinterEvent(new PowerEvent(battery, isWarning));
    }
}
