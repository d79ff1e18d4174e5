package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * A village invitation sent as an IM custom message (JSON); name is the inviter's nickname.
 */
public class InviteVillageBean implements Serializable {
    private String name;
    private String groupName;
    private String groupId;
    private String groupLogo;

    public InviteVillageBean(String name, String groupName, String groupId, String groupLogo) {
        this.name = name;
        this.groupName = groupName;
        this.groupId = groupId;
        this.groupLogo = groupLogo;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }
}
