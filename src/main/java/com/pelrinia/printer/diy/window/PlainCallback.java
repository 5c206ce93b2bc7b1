package com.pelrinia.printer.diy.window;

/**
 * Declares no methods, so it serves only as a type.
 */
public interface PlainCallback {
}
