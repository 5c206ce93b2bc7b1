// Stand-in for KunMinX's DataResult (the KunMinX architecture library is not served), under the
// package the app names: a request's result together with its response status.
package com.pelrinia.printer.mvvm.response;

public class DataResult<T> {
    private final T result;
    private final ResponseStatus responseStatus;

    public DataResult(T result, ResponseStatus responseStatus) {
        this.result = result;
        this.responseStatus = responseStatus;
    }

    public T getResult() {
        return result;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    /** Receives a request's DataResult. */
    public interface Result<T> {
        void onResult(DataResult<T> dataResult);
    }
}
