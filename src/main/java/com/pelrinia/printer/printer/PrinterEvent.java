/*
 * Empty marker interface letting one listener accept any printer event.
 */
package com.pelrinia.printer.printer;

public interface PrinterEvent {
}
