/*
 * Holds a login reply's data: a token object and the user's profile. getAssessToken and getUserId
 * reach into those nested objects, so both need a parsed token and user. UserBean's setters let
 * the stored profile be updated after parsing, such as the phone number, the posts image, and the
 * village code and village.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * Data of a login reply: the token and the user. Stored by SPUtils, passed in Intents.
 */
public class LoginBean implements Serializable {
    /**
     * Must be present for getAssessToken to work.
     */
    private TokenBean token;
    /**
     * Must be present for getUserId to work; setUser replaces the whole profile at once.
     */
    private UserBean user;

    public TokenBean getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The access token the calls send as "token".
     */
    public String getAssessToken() {
        // Throws NullPointerException when the reply had no token object; a token without
        // accessToken returns null.
        return token.getAccessToken();
    }

    public String getUserId() {
        // Throws NullPointerException when user is null, for example after setUser(null).
        return user.getId();
    }

    public static class TokenBean implements Serializable {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }

    /**
     * isAuthentication: "1" verified, "2" under review; groupCode and group: the user's village.
     */
    public static class UserBean implements Serializable {
        private String id;
        private String userName;
        private String nickname;
        private String headimgurl;
        private String phoneNumber;
        private String signature;
        /**
         * A string, not an int, so compare it with "1" or "2" using equals; == on strings tests
         * identity.
         */
        private String isAuthentication;
        private String province;
        private String city;
        private String qrcode;
        private String dynamicsImageUrl;
        /**
         * setGroupCode and setGroup are independent, so nothing here keeps the code and the
         * village object in step.
         */
        private String groupCode;
        /**
         * Null when the reply has no village for the user; village details are read through it.
         */
        private VillageBean group;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getSignature() {
            return signature;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getDynamicsImageUrl() {
            return dynamicsImageUrl;
        }

        public void setDynamicsImageUrl(String dynamicsImageUrl) {
            this.dynamicsImageUrl = dynamicsImageUrl;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public VillageBean getGroup() {
            return group;
        }

        public void setGroup(VillageBean group) {
            this.group = group;
        }
    }
}
