package com.synotia.village.hx;

import com.hyphenate.chat.EMClient;

/**
 * Process-wide IM helper: login state and the contact-sync listener type.
 */
public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
