// Stand-in for Tencent TUIKit's TUIKit entry point: records init, logs in/out the in-process IM.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.HashMap;
import java.util.Map;

public class TUIKit {
    private static Context sAppContext;
    private static final Map<IMEventListener, V2TIMSDKListener> imListeners = new HashMap<>();

    /**
     * sdkAppId is ignored here, unlike TUIKit, which uses it to initialise the IM SDK; only the
     * app context and any configs given are kept.
     */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        if (configs != null) TUIKitConfigs.use(configs);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userId, userSig, callback("TUIKit", callBack, null));
    }

    public static void logout(IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(callback("TUIKit", callBack, null));
    }

    public static void addIMEventListener(IMEventListener listener) {
        V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                listener.onConnected();
            }

            @Override
            public void onKickedOffline() {
                listener.onForceOffline();
            }
        };
        imListeners.put(listener, sdkListener);
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        V2TIMSDKListener sdkListener = imListeners.remove(listener);
        if (sdkListener != null) V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
    }

    /** Turns an IM result into a TUIKit one; data is what onSuccess hands on. */
    public static V2TIMCallback callback(String module, IUIKitCallBack callBack, Object data) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess(data);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(module, code, desc);
            }
        };
    }
}
