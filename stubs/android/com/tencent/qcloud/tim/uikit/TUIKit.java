// Stand-in for Tencent TUIKit's TUIKit entry point: records init, logs in/out the in-process IM.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context sAppContext;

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
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                listener.onConnected();
            }

            @Override
            public void onKickedOffline() {
                listener.onForceOffline();
            }
        });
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
