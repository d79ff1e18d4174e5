/*
 * Thin wrappers over android.util.Log at debug, info and warn level; String.valueOf turns a null
 * message into the text "null" before it reaches Log.
 */
package com.synotia.village.utils;

import android.util.Log;

/**
 * Log helpers called as LogKt.logDebug / logInfo / logWarn.
 */
public class LogKt {
    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }
}
