/*
 * Callback that passes a URL and a normalQrCode string to addWebUrl.
 */
package com.pelrinia.printer.diy.window;

public interface WebUrlListener {

    void addWebUrl(String url, String normalQrCode);
}
