/*
 * Holds one village as parsed from a reply, readable through getters only. Head status, head id
 * and name, creator and IM group id sit side by side. A screen reads groupHeadStatus first and the
 * head fields after it. The nested CreaterBean gives the creator's id and nickname.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * A village. groupHeadStatus: 1 no head yet, 2 election running, else headUserName is the head.
 * chatId: the village's IM group; realNumber: members; bonusMoney: points for meetings.
 */
public class VillageBean implements Serializable {
    /**
     * The village key that the calls in this code send, for example getVillageMember and
     * getVillageHis; chatId is a separate id.
     */
    private String groupId;
    private String groupName;
    private String groupLogo;
    private String groupDescription;
    private int groupType;
    private String groupNum;
    private String groupQrcode;
    private int groupHeadStatus;
    private String headUserId;
    private String headUserName;
    private String chatId;
    private String createUserId;
    /**
     * May be null when the reply omits it; createUserId is read without going through it.
     */
    private CreaterBean creater;
    /**
     * An int, so a missing field reads as 0 members rather than null.
     */
    private int realNumber;
    private int bonusMoney;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getGroupQrcode() {
        return groupQrcode;
    }

    public int getGroupHeadStatus() {
        return groupHeadStatus;
    }

    public String getHeadUserId() {
        return headUserId;
    }

    public String getHeadUserName() {
        return headUserName;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public CreaterBean getCreater() {
        return creater;
    }

    public int getRealNumber() {
        return realNumber;
    }

    public int getBonusMoney() {
        return bonusMoney;
    }

    public static class CreaterBean implements Serializable {
        private String userId;
        private String nickname;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
