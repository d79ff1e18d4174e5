// Stand-in for the Tencent IM SDK's V2TIMManager: an in-process IM (login, profiles, managers),
// state in static memory. Callbacks and listeners always run on the main Looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** Any non-empty user sig is accepted: there is no cloud to verify it against. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        profile(userID);
        CONVERSATION_MANAGER.changed();
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        CONVERSATION_MANAGER.changed();
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Copies the fields that are set (non-null) into the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = profile(loginUser);
        if (info.getNickname() != null) self.setNickname(info.getNickname());
        if (info.getFaceUrl() != null) self.setFaceUrl(info.getFaceUrl());
        if (info.getSelfSignature() != null) self.setSelfSignature(info.getSelfSignature());
        CONVERSATION_MANAGER.changed();
        ok(callback);
    }

    /** The logged-in user's profile, null when logged out. */
    public V2TIMUserFullInfo getSelfInfo() {
        return loginUser == null ? null : profile(loginUser);
    }

    /** A user's profile, null for a user never seen. */
    public V2TIMUserFullInfo getUserInfo(String userID) {
        return profiles.get(userID);
    }

    /** Nickname if set, else the id. */
    public String getDisplayName(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        return p != null && !TextUtils.isEmpty(p.getNickname()) ? p.getNickname() : userID;
    }

    /**
     * The connection is up as soon as the process runs, so a listener that joins while nobody is
     * logged in hears onConnectSuccess once (the app logs in again from its stored sig there).
     */
    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
        post(() -> {
            if (loginUser == null && sdkListeners.contains(listener)) listener.onConnectSuccess();
        });
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** The account signed in on another device: the session ends and listeners hear onKickedOffline. */
    public void kickOffline() {
        if (loginUser == null) return;
        loginUser = null;
        CONVERSATION_MANAGER.changed();
        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) post(l::onKickedOffline);
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            profiles.put(userID, p);
        }
        return p;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }
}
