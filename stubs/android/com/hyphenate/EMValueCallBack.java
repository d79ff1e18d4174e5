// Stand-in for Hyphenate's EMValueCallBack (plain in-process IM, no cloud).
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
