package com.pelrinia.printer.mvvm.response;

/** Where a result came from. */
public enum ResultSource {
    NETWORK
}
