// Stand-in for Tencent TUIKit's IMEventListener: connection and forced-offline events.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onConnected() {
    }
}
