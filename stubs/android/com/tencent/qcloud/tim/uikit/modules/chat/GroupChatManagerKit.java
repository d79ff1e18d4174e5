// Stand-in for Tencent TUIKit's GroupChatManagerKit: the process-wide group chat manager (the
// in-process IM needs no setup, so getting it is all there is).
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private GroupChatManagerKit() {
    }

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }
}
