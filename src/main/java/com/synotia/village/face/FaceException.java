package com.synotia.village.face;

/**
 * Failure of an identity-service call: a network error, a service error code or a reply that
 * does not parse.
 */
public class FaceException extends Exception {

    private final int errorCode;

    public FaceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public FaceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
