// Stand-in for Tencent TUIKit's GroupInfo: a group chat's info as loaded by GroupInfoProvider.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Only id, type and name here; TUIKit's GroupInfo also holds the notice, owner and members.
 */
public class GroupInfo extends ChatInfo {
    private String groupName;

    GroupInfo(V2TIMGroupInfo info) {
        setType(V2TIMConversation.V2TIM_GROUP);
        setId(info.getGroupID());
        setGroupName(info.getGroupName());
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        setChatName(groupName);
    }
}
