// Stand-in for Hyphenate's EMMessage: a text message with string/int attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Status { CREATE, SUCCESS }

    private final String msgId = UUID.randomUUID().toString();
    private final String content;
    private final String to;
    private final Map<String, Object> attributes = new HashMap<>();
    String from;
    long msgTime;
    Status status = Status.CREATE;

    private EMMessage(String content, String to) {
        this.content = content;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String def) {
        Object v = attributes.get(key);
        return v instanceof String ? (String) v : def;
    }

    public int getIntAttribute(String key, int def) {
        Object v = attributes.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public String getMsgId() { return msgId; }

    public String getContent() { return content; }

    public String getTo() { return to; }

    public String getFrom() { return from; }

    public long getMsgTime() { return msgTime; }

    public Status status() { return status; }
}
