/*
 * Callback pair with no arguments, one to request and one to close.
 */
package com.pelrinia.printer.diy.window;

public interface PermissionListener {

    void requestPermissions();

    void closePermissions();
}
