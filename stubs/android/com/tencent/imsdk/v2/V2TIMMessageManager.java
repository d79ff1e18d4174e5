// Stand-in for the Tencent IM SDK's message manager: creates messages and delivers them in-process.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

public class V2TIMMessageManager {
    private long seq;

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, data);
    }

    /** Empties the logged-in user's history with a group; the other members keep theirs. */
    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
        V2TIMConversation c = conversations.getConversation(V2TIMConversation.idOf(V2TIMConversation.V2TIM_GROUP, groupID));
        if (c != null) {
            c.messages.clear();
            c.unreadCount = 0;
            conversations.changed();
        }
        V2TIMManager.ok(callback);
    }

    /**
     * Sends to a user (receiver) or, when groupID is set, to a group: the message lands in the
     * sender's conversation and, unread, in each recipient's. Every receiver counts as online here,
     * so priority, onlineUserOnly and offlinePushInfo change nothing. Returns the message id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        boolean group = !TextUtils.isEmpty(groupID);
        if (!group && TextUtils.isEmpty(receiver)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return null;
        }
        V2TIMMessage sent = message.sentCopy(me, group ? groupID : null, ++seq);
        V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
        if (group) {
            V2TIMGroupInfo g = V2TIMManager.getGroupManager().join(groupID, null, me);
            for (String member : g.members) {
                conversations.deliver(member, V2TIMConversation.V2TIM_GROUP, groupID, sent, !member.equals(me));
            }
        } else {
            conversations.deliver(me, V2TIMConversation.V2TIM_C2C, receiver, sent, false);
            if (!receiver.equals(me)) conversations.deliver(receiver, V2TIMConversation.V2TIM_C2C, me, sent, true);
        }
        conversations.changed();
        if (callback != null) V2TIMManager.post(() -> {
            callback.onProgress(100);
            callback.onSuccess(sent);
        });
        return sent.getMsgID();
    }
}
