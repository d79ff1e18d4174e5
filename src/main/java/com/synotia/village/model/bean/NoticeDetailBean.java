/*
 * Holds an election notice's detail, whose only content is a nested CandidateInfoBean with the
 * candidate count, the vote totals and the time left.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * Detail of an election notice.
 */
public class NoticeDetailBean implements Serializable {
    private CandidateInfoBean candidateInfo;

    public CandidateInfoBean getCandidateInfo() {
        return candidateInfo;
    }

    /**
     * An election's figures; countdown: milliseconds left.
     */
    public static class CandidateInfoBean implements Serializable {
        private int candidateCount;
        private int cumulativeVotesCount;
        private int votesCount;
        /**
         * A long, because milliseconds overflow int after about 24.8 days; for example, 86400000
         * is one day.
         */
        private long countdown;

        public int getCandidateCount() {
            return candidateCount;
        }

        public int getCumulativeVotesCount() {
            return cumulativeVotesCount;
        }

        public int getVotesCount() {
            return votesCount;
        }

        public long getCountdown() {
            return countdown;
        }
    }
}
