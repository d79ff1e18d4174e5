// Stand-in for Hyphenate's EMClient: an in-process IM client (no native library, no cloud).
// Login accepts any non-empty user and password; callbacks run on the calling thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String user, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            if (callback != null) callback.onError(101, "invalid user or password");
            return;
        }
        currentUser = user;
        if (callback != null) callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
