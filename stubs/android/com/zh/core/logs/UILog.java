// Stand-in for zh.core's UILog: writes to android.util.Log.
package com.zh.core.logs;

import android.util.Log;

public class UILog {
    public static void dTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
