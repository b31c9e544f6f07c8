// Replacement for OkGo 3.x's com.lzy.okgo.model.Response: the converted body of a reply (or the failure).
package com.lzy.okgo.model;

/**
 * Holds only the body, error and code; OkGo's Response also keeps the raw call, raw reply and a
 * from-cache flag.
 */
public final class Response<T> {
    private T body;
    private Throwable throwable;
    private int code = -1;

    public static <T> Response<T> success(T body, int code) {
        Response<T> response = new Response<>();
        response.body = body;
        response.code = code;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable, int code) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.code = code;
        return response;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }
}
