// Stand-in for Hyphenate's EMChatManager: sent messages are kept in an in-process store.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {
    private final List<EMMessage> sent = new ArrayList<>();

    public synchronized void sendMessage(EMMessage message) {
        sent.add(message);
    }

    public synchronized List<EMMessage> getSentMessages() {
        return new ArrayList<>(sent);
    }

    /** The store lives in memory for the whole process; there is nothing to load from disk. */
    public void loadAllConversations() {
    }
}
