// Stand-in for Tencent TUIKit's GeneralConfig. The chat views here take names and faces from the
// IM profiles, so the values set are not kept.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    public void setUserFaceUrl(String userFaceUrl) {
    }

    public void setUserNickname(String userNickname) {
    }
}
