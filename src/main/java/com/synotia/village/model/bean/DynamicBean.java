/*
 * Holds one post as parsed from a reply, with its images and comments as nested lists. The like
 * count, liked flag and comment list have setters, so they can be changed in place after parsing.
 * getInfoList turns the images into ImageViewInfo entries for the image previewer.
 */
package com.synotia.village.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post. createTime "yyyy-MM-dd HH:mm:ss"; fabulous: likes; iffabulous: liked by the user.
 */
public class DynamicBean implements Serializable {
    private String dynamicsId;
    private String userId;
    private String nickname;
    private String headimgurl;
    private String groupName;
    private String content;
    private String createTime;
    private List<ImagesBean> images;
    private int fabulous;
    private boolean iffabulous;
    private List<CommentBean> comments;

    public String getDynamicsId() {
        return dynamicsId;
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

    public String getGroupName() {
        return groupName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public int getFabulous() {
        return fabulous;
    }

    /**
     * Does not touch iffabulous; the count and the flag stay in step only if the caller sets both.
     */
    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public boolean isIffabulous() {
        return iffabulous;
    }

    public void setIffabulous(boolean iffabulous) {
        this.iffabulous = iffabulous;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    /**
     * Replaces the whole list reference; the old list is not merged.
     */
    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    /**
     * The images as preview entries.
     */
    public List<ImageViewInfo> getInfoList() {
        List<ImageViewInfo> list = new ArrayList<>();
        // A missing images field gives an empty list instead of null, so callers can take its size
        // directly.
        if (images != null) {
            for (ImagesBean image : images) {
                // Entries keep the list order, so preview index i matches image i of the post; a
                // null imgUrl is passed on as is.
                list.add(new ImageViewInfo(image.getImgUrl()));
            }
        }
        return list;
    }

    public static class ImagesBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
