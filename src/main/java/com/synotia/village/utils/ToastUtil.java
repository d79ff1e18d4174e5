/*
 * Shows short or long toasts from a string or a string resource through one static Toast. Any
 * toast still on screen is cancelled before the next one is created, so messages replace each
 * other instead of queuing. The application instance serves as the context, so callers need no
 * activity.
 */
package com.synotia.village.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.synotia.village.app.VillageApplication;

/**
 * Descriptions: 单例的toast
 */
public class ToastUtil {

    private static Toast mToast;

    public static void showToast(String message) {
        // A null or empty message is ignored and leaves the current toast untouched.
        if (!TextUtils.isEmpty(message)) {
            if (mToast == null) {
                mToast = Toast.makeText(VillageApplication.getInstance(), message, Toast.LENGTH_SHORT);
            } else {
                // cancel hides the previous toast before the field is pointed at the new one.
                mToast.cancel();
                mToast = Toast.makeText(VillageApplication.getInstance(), message, Toast.LENGTH_SHORT);
            }

            // makeText has already set the duration and text; these calls set them again.
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
            mToast.show();
        }
    }

    public static void showToast(int stringRes) {
        // Resource ids of zero or below are ignored, since 0 marks no resource in Android.
        if (stringRes > 0) {
            if (mToast == null) {
                mToast = Toast.makeText(VillageApplication.getInstance(), stringRes, Toast.LENGTH_SHORT);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(VillageApplication.getInstance(), stringRes, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(stringRes);
            mToast.show();
        }
    }

    /**
     * The long variants follow the same steps with LENGTH_LONG.
     */
    public static void showToastLong(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (mToast == null) {
                mToast = Toast.makeText(VillageApplication.getInstance(), message, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(VillageApplication.getInstance(), message, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
            mToast.show();
        }
    }

    public static void showToastLong(int stringRes) {
        if (stringRes > 0) {
            if (mToast == null) {
                mToast = Toast.makeText(VillageApplication.getInstance(), stringRes, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(VillageApplication.getInstance(), stringRes, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(stringRes);
            mToast.show();
        }
    }
}
