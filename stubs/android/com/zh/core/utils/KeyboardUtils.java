// Stand-in for zh.core's KeyboardUtils: hides the soft keyboard through InputMethodManager.
package com.zh.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /** view may be null (no focus): the window's decor view is used then. */
    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null) return;
        View v = view != null ? view : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
