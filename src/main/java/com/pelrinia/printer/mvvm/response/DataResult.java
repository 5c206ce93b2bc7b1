package com.pelrinia.printer.mvvm.response;

/**
 * A request's result with the status it came back with. Java, so callers may read it either as
 * properties or through the getters.
 */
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

    public interface Result<T> {
        void onResult(DataResult<T> dataResult);
    }
}
