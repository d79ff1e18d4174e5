package com.synotia.village.face;

/**
 * Access token of the identity-check service, as AccessTokenParser reads it.
 */
public class AccessToken {

    private String accessToken;
    private int expiresIn;
    private String json;
    private final long createTime = System.currentTimeMillis();

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * expires_in is in seconds, counted from when this token was parsed.
     */
    public boolean hasExpired() {
        return System.currentTimeMillis() - createTime >= expiresIn * 1000L;
    }
}
