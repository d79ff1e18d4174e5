// Stand-in for the Tencent IM SDK's V2TIMConversation: one user's chat with a user or a group.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String targetID;
    String showName;
    int unreadCount;
    boolean pinned;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(int type, String targetID) {
        this.type = type;
        this.targetID = targetID;
    }

    static String idOf(int type, String targetID) {
        return (type == V2TIM_GROUP ? "group_" : "c2c_") + targetID;
    }

    public String getConversationID() {
        return idOf(type, targetID);
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? targetID : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? targetID : null;
    }

    /** Group name; for a user the nickname, else the name the chat was opened with, else the id. */
    public String getShowName() {
        if (type == V2TIM_GROUP) {
            V2TIMGroupInfo g = V2TIMManager.getGroupManager().find(targetID);
            return g != null && !TextUtils.isEmpty(g.getGroupName()) ? g.getGroupName() : targetID;
        }
        V2TIMUserFullInfo p = V2TIMManager.getInstance().getUserInfo(targetID);
        if (p != null && !TextUtils.isEmpty(p.getNickname())) return p.getNickname();
        return TextUtils.isEmpty(showName) ? targetID : showName;
    }

    /**
     * In this stub a group chat gives null, whereas the Tencent SDK gives the group's avatar URL.
     */
    public String getFaceUrl() {
        V2TIMUserFullInfo p = type == V2TIM_C2C ? V2TIMManager.getInstance().getUserInfo(targetID) : null;
        return p == null ? null : p.getFaceUrl();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The history, oldest first. */
    public List<V2TIMMessage> getMessageList() {
        return new ArrayList<>(messages);
    }
}
