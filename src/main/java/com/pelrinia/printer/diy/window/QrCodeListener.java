/*
 * Callback that delivers one content string through qrCode.
 */
package com.pelrinia.printer.diy.window;

public interface QrCodeListener {

    void qrCode(String content);
}
