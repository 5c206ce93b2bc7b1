package com.pelrinia.printer.mvvm.response;

/** The code a request ended with, whether it counts as success, and where the result came from. */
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
