package com.synotia.village.model.bean;

import com.synotia.village.utils.ChineseHanziToPinyin;

import java.io.Serializable;

/**
 * A friend or friend request. status: 1 request to answer, 2 added, 3 refused, 4 deleted,
 * 6 blocked, 8 reported; sex "1" male; source: where the request came from; info: its message.
 */
public class ContactBean implements Serializable {
    private String userId;
    private String nickname;
    private String headimgurl;
    private String sex;
    private String address;
    private String signature;
    private String source;
    private String info;
    private int status;
    private transient String pinyin;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getSignature() {
        return signature;
    }

    public String getSource() {
        return source;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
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
        return ChineseHanziToPinyin.firstLetter(pinyin);
    }
}
