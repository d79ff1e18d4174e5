/*
 * Serializable settings for an invite-to-support prompt: amount, sharing type and its display
 * text, head count, meeting id, title and type, all kept as strings. Every setter returns this, so
 * the values can be set in one chained expression, for example new
 * InviteSupportBean().setAmount(...).setTitle(...).
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * description：邀请小伙伴支持基础框
 */
public class InviteSupportBean implements Serializable {

    /**
     * amount : 0
     * sharingType : share
     * sharingTypeStr : 金额
     * numberOfPeople : null
     * meetingId : null
     * title : 请大家把此活动链接分享到您一个或多个群聊，以获取活动的参与率
     */

    private String amount;
    private String sharingType;
    private String sharingTypeStr;
    private String numberOfPeople;
    private String meetingId;
    private String title;
    /**
     * type is not in the sample listed above. Like the other fields, it is set only through its
     * chained setter and stays null otherwise.
     */
    private String type;

    public String getAmount() {
        return amount;
    }

    /**
     * amount is a String, so numeric values such as 0 arrive as text and are not checked or
     * converted here.
     */
    public InviteSupportBean setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getSharingType() {
        return sharingType;
    }

    public InviteSupportBean setSharingType(String sharingType) {
        this.sharingType = sharingType;
        return this;
    }

    public String getSharingTypeStr() {
        return sharingTypeStr;
    }

    public InviteSupportBean setSharingTypeStr(String sharingTypeStr) {
        this.sharingTypeStr = sharingTypeStr;
        return this;
    }

    public String getNumberOfPeople() {
        return numberOfPeople;
    }

    public InviteSupportBean setNumberOfPeople(String numberOfPeople) {
        this.numberOfPeople = numberOfPeople;
        return this;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public InviteSupportBean setMeetingId(String meetingId) {
        this.meetingId = meetingId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public InviteSupportBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getType() {
        return type;
    }

    public InviteSupportBean setType(String type) {
        this.type = type;
        return this;
    }
}
