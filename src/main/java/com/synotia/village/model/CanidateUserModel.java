/*
 * Holds a head-election reply: the current user's vote state and the candidate list, read-only
 * since no field has a setter.
 */
package com.synotia.village.model;

import java.io.Serializable;
import java.util.List;

/**
 * Candidates of a head election; upUserId: whom the user voted for, upStatus 1: the user has voted.
 */
public class CanidateUserModel implements Serializable {
    private String upUserId;
    private int upStatus;
    /**
     * Stays null unless the reply fills it, so callers iterating the list must check.
     */
    private List<CandidateListBean> candidateList;

    public String getUpUserId() {
        return upUserId;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public List<CandidateListBean> getCandidateList() {
        return candidateList;
    }

    /**
     * One candidate: its own id, its userId and noticeId, the text shown for it, and supportNum
     * and ranking. It is Serializable like the outer class, so both can be passed in an Intent or
     * Bundle.
     */
    public static class CandidateListBean implements Serializable {
        private String id;
        private String userId;
        private String noticeId;
        private String nickname;
        private String headimgurl;
        private String introduce;
        private String description;
        /**
         * int fields stay 0 when the reply omits them, so 0 cannot tell "none" from "missing".
         */
        private int supportNum;
        private int ranking;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getDescription() {
            return description;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public int getRanking() {
            return ranking;
        }
    }
}
