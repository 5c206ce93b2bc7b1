/*
 * Fans out every printer event it receives to each registered PrinterListener, forwarding the
 * arguments unchanged and in list order. Listeners are registered by editing the public listeners
 * list directly. With an empty list, each event is simply dropped.
 */
package com.pelrinia.printer.impl;

import printer.listener.PrinterListener;

import java.util.ArrayList;

public final class PrinterStateDispatcher
        implements PrinterListener {

    /**
     * Iterated with for-each on every event. Adding or removing a listener from inside a callback
     * therefore throws ConcurrentModificationException, and an exception from one listener skips
     * those after it.
     */
    public final ArrayList<PrinterListener> listeners = new ArrayList<>();

    @Override
    public final void onCoverStateChange(boolean isOpen) {
        for(PrinterListener listener : this.listeners)
            listener.onCoverStateChange(isOpen);
    }

    @Override
    public final void onPaperStateChange(boolean hasPaper) {
        for(PrinterListener listener : this.listeners)
            listener.onPaperStateChange(hasPaper);
    }

    @Override
    public final void onConnectStateChange(boolean connected) {
        for(PrinterListener listener : this.listeners)
            listener.onConnectStateChange(connected);
    }

    @Override
    public final void onPrintComplete(boolean isFinished, boolean isOverTime) {
        for(PrinterListener listener : this.listeners)
            listener.onPrintComplete(isFinished, isOverTime);
    }

    @Override
    public final void onTempStateChange(boolean overTemp) {
        for(PrinterListener listener : this.listeners)
            listener.onTempStateChange(overTemp);
    }

    @Override
    public final void onPowerChanged(int level, boolean usbPowered) {
        for(PrinterListener listener : this.listeners)
            listener.onPowerChanged(level, usbPowered);
    }
}
