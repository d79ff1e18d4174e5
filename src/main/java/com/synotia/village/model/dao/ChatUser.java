package com.synotia.village.model.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A chat user or contact kept on the device for names and avatars; userId is unique, so an insert
 * or replace with a known userId overwrites that row.
 */
@Entity
public class ChatUser {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String userId;
    private String nickName;
    private String avater;

    @Generated
    public ChatUser(Long id, String userId, String nickName, String avater) {
        this.id = id;
        this.userId = userId;
        this.nickName = nickName;
        this.avater = avater;
    }

    @Generated
    public ChatUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }
}
