/*
 * Holds one meeting as parsed from a reply: its type and status, the current user's vote, and the
 * support and oppose tallies. It also holds how points are shared and among how many people. All
 * fields are read-only through getters.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * A meeting. meetingType: 1 aid, 2 impeachment, 3 resignation; meetingStatus 3: passed;
 * voteStatus: the user's vote, 1 support, 2 oppose; distributionType 1: assigned, else even.
 */
public class VotListBean implements Serializable {
    private String meetingId;
    private int meetingType;
    private int meetingStatus;
    /**
     * Any value other than 1 or 2, including the int default 0 when the field is missing, matches
     * neither vote.
     */
    private int voteStatus;
    private String content;
    private String createTime;
    private String nickname;
    private int supportNum;
    private int opposeNum;
    private int distributionType;
    private int distributionMoney;
    private int distributionPersoncount;

    public String getMeetingId() {
        return meetingId;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSupportNum() {
        return supportNum;
    }

    public int getOpposeNum() {
        return opposeNum;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public int getDistributionMoney() {
        return distributionMoney;
    }

    public int getDistributionPersoncount() {
        return distributionPersoncount;
    }
}
