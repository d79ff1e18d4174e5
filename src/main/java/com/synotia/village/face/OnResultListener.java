/*
 * Callback for an async result of type T, or a FaceException on failure.
 */
package com.synotia.village.face;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(FaceException error);
}
