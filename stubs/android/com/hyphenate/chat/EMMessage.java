// Stand-in for Hyphenate's EMMessage: a text message to a user, with string/int attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    private final String to;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(String to) {
        this.to = to;
    }

    /**
     * The content is dropped here, while Hyphenate's message keeps it as its text body.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public int getIntAttribute(String key, int def) {
        Object v = attributes.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public String getTo() { return to; }
}
