/*
 * Color lookup by resource id, forwarded to ResUtils.getColor.
 */
package com.synotia.village.utils;

/**
 * Small shared helpers.
 */
public class CommonUtils {
    public static int getColor(int id) {
        return ResUtils.getColor(id);
    }
}
