/*
 * Callback for a dialog's cancel and delete buttons, one method each.
 */
package com.pelrinia.printer.flour.dialog;

public interface CancelDeleteListener {
    void cancelClick();
    void deleteClick();
}
