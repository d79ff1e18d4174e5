// Stand-in for Tencent TUIKit's GroupInfoProvider: loads one group and renames, sets my name in,
// or quits it through the in-process IM.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class GroupInfoProvider {
    private static final String MODULE = "GroupInfoProvider";
    /** modifyGroupInfo type for the group name. */
    public static final int MODIFY_GROUP_NAME = 1;

    private GroupInfo groupInfo;

    /** Hands a GroupInfo to onSuccess; the other calls work on this group. */
    public void loadGroupInfo(String groupId, IUIKitCallBack callBack) {
        V2TIMManager.getGroupManager().getGroupInfo(groupId, new V2TIMValueCallback<V2TIMGroupInfo>() {
            @Override
            public void onSuccess(V2TIMGroupInfo info) {
                groupInfo = new GroupInfo(info);
                callBack.onSuccess(groupInfo);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }

    public void modifyGroupInfo(Object value, int type, IUIKitCallBack callBack) {
        // Only the name can be changed here, and any other type fails with code -1, while TUIKit's
        // provider also sets other fields such as the notice.
        if (type != MODIFY_GROUP_NAME) {
            callBack.onError(MODULE, -1, "unsupported modify type " + type);
            return;
        }
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupInfo.getId());
        info.setGroupName(String.valueOf(value));
        V2TIMManager.getGroupManager().setGroupInfo(info, TUIKit.callback(MODULE, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                groupInfo.setGroupName(info.getGroupName());
                callBack.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callBack.onError(module, errCode, errMsg);
            }
        }, value));
    }

    public void modifyMyGroupNickname(String nickname, IUIKitCallBack callBack) {
        V2TIMManager.getGroupManager().setMyNameCard(groupInfo.getId(), nickname, TUIKit.callback(MODULE, callBack, nickname));
    }

    public void quitGroup(IUIKitCallBack callBack) {
        V2TIMManager.getGroupManager().quitGroup(groupInfo.getId(), TUIKit.callback(MODULE, callBack, null));
    }
}
