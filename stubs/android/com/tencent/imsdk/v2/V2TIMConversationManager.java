// Stand-in for the Tencent IM SDK's conversation manager: per-user conversations, pin, unread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    /** Told (on the main Looper) after any change to conversations, messages, profiles or login. */
    public interface Listener {
        void onChanged();
    }

    // owner user id -> conversation id -> conversation
    private final Map<String, Map<String, V2TIMConversation>> byOwner = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(Listener l) {
        listeners.add(l);
    }

    public void removeConversationListener(Listener l) {
        listeners.remove(l);
    }

    /** The logged-in user's conversations that hold messages (empty when logged out). */
    public List<V2TIMConversation> getConversationList() {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : mine().values()) {
            if (c.getLastMessage() != null) list.add(c);
        }
        return list;
    }

    public V2TIMConversation getConversation(String conversationID) {
        return mine().get(conversationID);
    }

    /**
     * Opens (creating if needed) the logged-in user's chat with a user or group and marks it read;
     * showName names a user until their profile has a nickname. Opening a group joins it.
     * Returns null when logged out.
     */
    public V2TIMConversation openConversation(int type, String targetID, String showName) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) return null;
        if (type == V2TIMConversation.V2TIM_GROUP) V2TIMManager.getGroupManager().join(targetID, showName, me);
        V2TIMConversation c = get(me, type, targetID);
        if (showName != null) c.showName = showName;
        c.unreadCount = 0;
        changed();
        return c;
    }

    public void pinConversation(String conversationID, boolean pinned) {
        V2TIMConversation c = getConversation(conversationID);
        if (c == null) return;
        c.pinned = pinned;
        changed();
    }

    /** Removes the conversation and its history for the logged-in user only. */
    public void deleteConversation(String conversationID) {
        if (mine().remove(conversationID) != null) changed();
    }

    public void markRead(String conversationID) {
        V2TIMConversation c = getConversation(conversationID);
        if (c == null || c.unreadCount == 0) return;
        c.unreadCount = 0;
        changed();
    }

    public int getTotalUnreadMessageCount() {
        int n = 0;
        for (V2TIMConversation c : mine().values()) n += c.unreadCount;
        return n;
    }

    private Map<String, V2TIMConversation> mine() {
        String me = V2TIMManager.getInstance().getLoginUser();
        Map<String, V2TIMConversation> m = me == null ? null : byOwner.get(me);
        return m == null ? new HashMap<>() : m;
    }

    V2TIMConversation get(String owner, int type, String targetID) {
        Map<String, V2TIMConversation> m = byOwner.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            byOwner.put(owner, m);
        }
        String id = V2TIMConversation.idOf(type, targetID);
        V2TIMConversation c = m.get(id);
        if (c == null) {
            c = new V2TIMConversation(type, targetID);
            m.put(id, c);
        }
        return c;
    }

    void deliver(String owner, int type, String targetID, V2TIMMessage message, boolean unread) {
        V2TIMConversation c = get(owner, type, targetID);
        c.messages.add(message);
        if (unread) c.unreadCount++;
    }

    void remove(String owner, String conversationID) {
        Map<String, V2TIMConversation> m = byOwner.get(owner);
        if (m != null) m.remove(conversationID);
    }

    void changed() {
        V2TIMManager.post(() -> {
            for (Listener l : new ArrayList<>(listeners)) l.onChanged();
        });
    }
}
