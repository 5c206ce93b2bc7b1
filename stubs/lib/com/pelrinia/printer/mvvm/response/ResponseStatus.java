// Stand-in for KunMinX's ResponseStatus (the KunMinX architecture library is not served), under the
// package the app names: a response code, whether the request succeeded, and where the data came from.
package com.pelrinia.printer.mvvm.response;

public class ResponseStatus {
    private final String responseCode;
    private final boolean success;
    private final ResultSource source;

    public ResponseStatus(String responseCode, boolean success, ResultSource source) {
        this.responseCode = responseCode;
        this.success = success;
        this.source = source;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultSource getSource() {
        return source;
    }
}
