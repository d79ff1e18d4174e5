/*
 * Holds one group chat member as parsed from a reply: its id, its nickname in the chat, and a
 * nested user object with the avatar URL. It also carries a selected flag used only on screen.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * A member of a group chat; selected marks it for removal on screen.
 */
public class ChatGroupUserBean implements Serializable {
    private String userId;
    private String chatNickname;
    /**
     * The avatar is reachable only through this object, so it is unavailable when the reply omits
     * user.
     */
    private UserBean user;
    /**
     * Transient, so it starts false and is not kept across Java serialization.
     */
    private transient boolean selected;

    public String getUserId() {
        return userId;
    }

    public String getChatNickname() {
        return chatNickname;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class UserBean implements Serializable {
        private String headimgurl;

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
