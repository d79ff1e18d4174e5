/*
 * Reads strings, colors and drawables by resource id through the application instance, so callers
 * need no Context of their own; colors and drawables go through ContextCompat so they work on
 * older API levels.
 */
package com.synotia.village.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.synotia.village.app.VillageApplication;

/**
 * Resources read through the application context.
 */
public class ResUtils {
    public static String getString(int id) {
        return VillageApplication.getInstance().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(VillageApplication.getInstance(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(VillageApplication.getInstance(), id);
    }
}
