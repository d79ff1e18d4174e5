/*
 * Holds the nomination state of an election as parsed from a reply: whom the current user
 * nominated and the list of candidates. Each candidate carries a nomination count and rank from
 * the server, plus a transient pinyin key set on the device. getFirstLetter turns that key into an
 * index letter, so pinyin must be set before candidates are grouped by letter.
 */
package com.synotia.village.model.bean;

import com.synotia.village.utils.ChineseHanziToPinyin;

import java.io.Serializable;
import java.util.List;

/**
 * Nominations of an election; upUserId: whom the user nominated (empty when nobody).
 */
public class NiminationBean implements Serializable {
    /**
     * Empty when nobody was nominated; a missing field leaves it null, so check both before
     * comparing.
     */
    private String upUserId;
    /**
     * Stays null when the reply has no candidateList field.
     */
    private List<CandidateListBean> candidateList;

    public String getUpUserId() {
        return upUserId;
    }

    public List<CandidateListBean> getCandidateList() {
        return candidateList;
    }

    public static class CandidateListBean implements Serializable {
        private String nominationId;
        private String userId;
        private String nickname;
        private String headimgurl;
        private String introduce;
        private String description;
        private int nominationNum;
        private int ranking;
        /**
         * Transient: dropped by Java serialization and null until setPinyin runs.
         */
        private transient String pinyin;

        public String getNominationId() {
            return nominationId;
        }

        public String getUserId() {
            return userId;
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

        public int getNominationNum() {
            return nominationNum;
        }

        public int getRanking() {
            return ranking;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        /**
         * Index letter of the pinyin sort key: A-Z, or "#".
         */
        public String getFirstLetter() {
            // Example: pinyin "li" gives "L"; a null pinyin, before setPinyin is called, gives
            // "#".
            return ChineseHanziToPinyin.firstLetter(pinyin);
        }
    }
}
