// Stand-in for Hyphenate's EMCallBack (plain in-process IM, no cloud).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
