// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response, an outside HTTP library): not the library itself,
// only what this app and the request stand-in use: the HTTP code and the converted body, or the failure.
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    private Response() {
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.rawResponse = rawResponse;
        return response;
    }

    /** The HTTP status code, -1 when no response arrived. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
