/*
 * Holds one notice as parsed from a reply: id, title, body, creation time as the server's string
 * and an image URL, with getters only.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * A village or system notice.
 */
public class NoticeBean implements Serializable {
    private String noticeId;
    private String title;
    private String content;
    private String createTime;
    private String noticeImg;

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNoticeImg() {
        return noticeImg;
    }
}
