// Stand-in for the Tencent IM SDK's V2TIMGroupInfo: a group's id, name and members.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class V2TIMGroupInfo {
    private String groupID;
    private String groupName;
    final Set<String> members = new LinkedHashSet<>();
    // user id -> the name that user uses in this group
    final Map<String, String> nameCards = new HashMap<>();

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNameCard(String userID) {
        return nameCards.get(userID);
    }
}
