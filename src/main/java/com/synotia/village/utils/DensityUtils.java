/*
 * Converts dp and sp to whole pixels using the given context's display metrics, rounding to
 * nearest by adding 0.5 before the cast truncates.
 */
package com.synotia.village.utils;

import android.content.Context;

/**
 * dp / sp to pixels and the screen width.
 */
public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        // At density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
