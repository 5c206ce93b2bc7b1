package com.pelrinia.printer.diy.window;

/**
 * Receives the printer name confirmed in PrintNamePopupView.
 */
public interface PlainCallback {
    void onPrintName(String name);
}
