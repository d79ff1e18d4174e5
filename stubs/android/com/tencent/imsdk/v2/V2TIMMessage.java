// Stand-in for the Tencent IM SDK's V2TIMMessage: a text or custom message, in-process.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final String text;
    private final byte[] customData;
    private String msgID;
    private String sender;
    private String groupID;
    long seq;

    V2TIMMessage(int elemType, String text, byte[] customData) {
        this.elemType = elemType;
        this.text = text;
        this.customData = customData;
    }

    // A message object may be sent several times; each send stores its own copy.
    V2TIMMessage sentCopy(String sender, String groupID, long seq) {
        V2TIMMessage m = new V2TIMMessage(elemType, text, customData);
        m.msgID = "msg_" + seq;
        m.sender = sender;
        m.groupID = groupID;
        m.seq = seq;
        return m;
    }

    public int getElemType() {
        return elemType;
    }

    /** The text of a text message, null for a custom one. */
    public String getText() {
        return text;
    }

    public V2TIMCustomElem getCustomElem() {
        return customData == null ? null : new V2TIMCustomElem(customData);
    }

    public String getCustomString() {
        return customData == null ? null : new String(customData, StandardCharsets.UTF_8);
    }

    public String getMsgID() {
        return msgID;
    }

    /** Sending order across the process. */
    public long getSeq() {
        return seq;
    }

    /** The sender's name in the group if set there, else nickname, else id. */
    public String getSenderName() {
        V2TIMGroupInfo g = groupID == null ? null : V2TIMManager.getGroupManager().find(groupID);
        String card = g == null ? null : g.getNameCard(sender);
        return card != null && !card.isEmpty() ? card : V2TIMManager.getInstance().getDisplayName(sender);
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
