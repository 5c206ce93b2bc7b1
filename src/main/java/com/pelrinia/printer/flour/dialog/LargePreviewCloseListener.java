/*
 * Single-method callback notified when the large preview is closed.
 */
package com.pelrinia.printer.flour.dialog;

public interface LargePreviewCloseListener {
    void largePreviewClose();
}
