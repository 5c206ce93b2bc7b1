/*
 * Callback interface with a single no-argument onClose method.
 */
package com.pelrinia.printer.diy.view;

public interface OnCloseListener {
    void onClose();
}
