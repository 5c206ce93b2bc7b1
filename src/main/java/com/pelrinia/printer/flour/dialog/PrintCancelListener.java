/*
 * Single-method callback invoked when printing is cancelled.
 */
package com.pelrinia.printer.flour.dialog;

public interface PrintCancelListener {
    void onPrintCancel();
}
