// Stand-in for Tencent TUIKit's ConversationInfo: one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private final String conversationId;
    private final String id;
    private final boolean group;
    private final String title;
    private final List<Object> iconUrlList = new ArrayList<>();
    private final boolean top;
    private final int unRead;
    private final V2TIMMessage lastMessage;

    public ConversationInfo(V2TIMConversation c) {
        conversationId = c.getConversationID();
        group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        id = group ? c.getGroupID() : c.getUserID();
        title = c.getShowName();
        if (c.getFaceUrl() != null) iconUrlList.add(c.getFaceUrl());
        top = c.isPinned();
        unRead = c.getUnreadCount();
        lastMessage = c.getLastMessage();
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The other user's id, or the group id. */
    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public boolean isTop() {
        return top;
    }

    public int getUnRead() {
        return unRead;
    }

    /**
     * Gives the raw V2TIMMessage, whereas TUIKit's ConversationInfo hands back the last message as
     * a MessageInfo.
     */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
