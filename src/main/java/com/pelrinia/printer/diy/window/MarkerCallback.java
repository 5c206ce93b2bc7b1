/*
 * Declares no methods, so it can serve only as a type.
 */
package com.pelrinia.printer.diy.window;

public interface MarkerCallback {
}
