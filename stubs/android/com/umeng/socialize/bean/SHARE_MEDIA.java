// Stand-in for Umeng's SHARE_MEDIA: share targets (shown as the chooser title).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("分享到微信"), WEIXIN_CIRCLE("分享到朋友圈");

    private final String title;

    SHARE_MEDIA(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
