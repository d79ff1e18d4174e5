// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a user's profile (nickname, face, signature).
package com.tencent.imsdk.v2;

/**
 * Holds only nickname, face URL and signature; the SDK's class also carries gender, birthday and
 * more.
 */
public class V2TIMUserFullInfo {
    private String nickname;
    private String faceUrl;
    private String selfSignature;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }
}
