// Stand-in for Hyphenate's EMChatManager: sent messages are kept in an in-process store.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessage> sent = new ArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Stamps the sender and time, stores the message and marks it sent. */
    public synchronized void sendMessage(EMMessage message) {
        message.from = client.getCurrentUser();
        message.msgTime = System.currentTimeMillis();
        message.status = EMMessage.Status.SUCCESS;
        sent.add(message);
    }

    public synchronized List<EMMessage> getSentMessages() {
        return new ArrayList<>(sent);
    }

    /** The store lives in memory for the whole process; there is nothing to load from disk. */
    public void loadAllConversations() {
    }
}
