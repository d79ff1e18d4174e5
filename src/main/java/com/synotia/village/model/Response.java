/*
 * Holds the status code and message every reply shares; the setters return this so calls can be
 * chained.
 */
package com.synotia.village.model;

import java.io.Serializable;

/**
 * The common part of every reply: {"code":200,"message":"..."}; 200 means success.
 */
public class Response implements Serializable {
    protected int code;
    protected String message;

    public Response setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public Response setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Only exactly 200 counts as success; any other code, including 0 when the field was never
     * set, reports failure.
     */
    public boolean isRequestSuc() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message='" + message + "'}";
    }
}
