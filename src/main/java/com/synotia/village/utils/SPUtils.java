/*
 * Stores app settings as key-value pairs in one private SharedPreferences file, which is fetched
 * again on every call. Writes use apply(), so memory updates at once and disk in the background,
 * and a read right after a put sees the new value. The login bean round-trips through Gson as a
 * JSON string, and the search history is one comma-joined string. The three message flags default
 * to true until they are set.
 */
package com.synotia.village.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synotia.village.app.VillageApplication;
import com.synotia.village.model.bean.LoginBean;

/**
 * App settings in one SharedPreferences file: flags, the IM signature, the search history and the
 * login bean (as JSON under "login_result").
 */
public class SPUtils {
    private static final String NAME = "village_sp";
    private static final String LOGIN_RESULT = "login_result";
    private static final String SEARCH_ITEMS = "search_items";
    private static final String MSG_SOUND = "msg_sound_allowed";
    /**
     * The stored key text is kept exactly as written; changing it would orphan values already
     * saved under it.
     */
    private static final String MSG_VIBRATE = "msg_variat_allowed";
    private static final String MSG_NOTIFY = "msg_notify_allowed";

    private static SharedPreferences sp() {
        return VillageApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void saveLoginBean(LoginBean bean) {
        putString(LOGIN_RESULT, new Gson().toJson(bean));
    }

    /**
     * The stored login, or null when none is stored.
     */
    public static LoginBean getLoginBean() {
        String json = getString(LOGIN_RESULT, null);
        // An absent or empty string gives null without calling Gson.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginBean.class);
    }

    /**
     * Appends a keyword to the comma-joined search history.
     */
    public static void saveSearchItem(String item) {
        String items = getSearchItems();
        // An empty history stores the item alone, with no leading comma; with "a,b" saved, adding
        // "c" stores "a,b,c". A repeated keyword is appended again.
        putString(SEARCH_ITEMS, TextUtils.isEmpty(items) ? item : items + "," + item);
    }

    public static String getSearchItems() {
        return getString(SEARCH_ITEMS, "");
    }

    public static boolean getMsgSoundAllowed() {
        // Defaults to true, so sound is on until the user switches it off.
        return getBoolean(MSG_SOUND, true);
    }

    public static void setMsgSoundAllowed(boolean allowed) {
        putBoolean(MSG_SOUND, allowed);
    }

    public static boolean getMsgVibrateAllowed() {
        return getBoolean(MSG_VIBRATE, true);
    }

    public static void setMsgVibrateAllowed(boolean allowed) {
        putBoolean(MSG_VIBRATE, allowed);
    }

    public static boolean getMsgNotifyAllowed() {
        return getBoolean(MSG_NOTIFY, true);
    }

    public static void setMsgNotifyAllowed(boolean allowed) {
        putBoolean(MSG_NOTIFY, allowed);
    }
}
