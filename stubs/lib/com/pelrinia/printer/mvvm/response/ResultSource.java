// Stand-in for KunMinX's ResultSource (the KunMinX architecture library is not served), under the
// package the app names: where a result came from.
package com.pelrinia.printer.mvvm.response;

public enum ResultSource {
    NETWORK
}
