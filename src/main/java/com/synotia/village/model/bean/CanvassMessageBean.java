/*
 * Serializable canvass message body holding the vote id, the single- or multi-choice type, the
 * avatar URL and the display text. The constructor fixes the inherited msgType to 2. The setters
 * can change the four fields afterwards but never touch msgType, so every built instance keeps the
 * tag 2.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;

/**
 * description： 拉票消息体
 */
public class CanvassMessageBean extends BaseCustom implements Serializable {

    /**
     * The arguments come in the order detailId, electType, headUrl, inviterContent, which differs
     * from the order the fields are declared in below.
     */
    public CanvassMessageBean(String detailId, int electType, String headUrl, String inviterContent) {
        this.detailId = detailId;
        this.electType = electType;
        this.headUrl = headUrl;
        this.inviterContent = inviterContent;
        msgType = 2;
    }

    /**
     * 拉票消息头像
     */
    private String headUrl;
    /**
     * 类型 【1：代表单选 ， 2：代表多选】
     */
    private int electType;
    /**
     * 投票的id
     */
    private String detailId;
    /**
     * 显示的文字
     */
    private String inviterContent;

    public String getInviterContent() {
        return inviterContent;
    }

    public void setInviterContent(String inviterContent) {
        this.inviterContent = inviterContent;
    }

    public String getHeadUrl() {
            return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getElectType() {
        return electType;
    }

    public void setElectType(int electType) {
        this.electType = electType;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * Prints the four fields for logging; msgType is left out of the string.
     */
    @Override
    public String toString() {
        return "CanvassMessageBean{" +
                "inviterContent='" + inviterContent + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", electType=" + electType +
                ", detailId='" + detailId + '\'' +
                '}';
    }
}
