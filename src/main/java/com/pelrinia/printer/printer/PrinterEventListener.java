/*
 * Single-method callback for receiving printer events, returning a boolean to its caller.
 */
package com.pelrinia.printer.printer;

public interface PrinterEventListener {
    boolean onPrinterEvent(PrinterEvent printerEvent);
}
