// Stand-in for the Tencent IM SDK's V2TIMSDKListener: connection and forced-offline events.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onKickedOffline() {
    }
}
