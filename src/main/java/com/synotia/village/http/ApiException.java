package com.synotia.village.http;

/**
 * A reply whose code is not 200: the server's code and message. Thrown from the interceptor
 * during the call, so the RxJava call adapter hands it to onError.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
