/*
 * Single-method callback, invoked to start a file import.
 */
package com.pelrinia.printer.flour.dialog;

public interface FileImportListener {
    void fileImport();
}
