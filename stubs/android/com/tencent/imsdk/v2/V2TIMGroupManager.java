// Stand-in for the Tencent IM SDK's group manager: in-process groups, members and names.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_NOT_MEMBER = 10007;

    private final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();

    V2TIMGroupManager() {
    }

    /** The groups the logged-in user belongs to. */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (V2TIMGroupInfo g : groups.values()) {
            if (g.members.contains(me)) list.add(g);
        }
        V2TIMManager.ok(callback, list);
    }

    public void getGroupInfo(String groupID, V2TIMValueCallback<V2TIMGroupInfo> callback) {
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null) V2TIMManager.fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
        else V2TIMManager.ok(callback, g);
    }

    /** Stores the name of info's group. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMGroupInfo g = groups.get(info.getGroupID());
        if (g == null) {
            V2TIMManager.fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        // Only the name is copied from info here; the SDK's setGroupInfo also applies the other
        // fields that were set, such as face URL and notification, and saves the change on the
        // server.
        if (info.getGroupName() != null) g.setGroupName(info.getGroupName());
        V2TIMManager.getConversationManager().changed();
        V2TIMManager.ok(callback);
    }

    /** Sets the name the logged-in user goes by in a group. */
    public void setMyNameCard(String groupID, String nameCard, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null || !g.members.contains(me)) {
            V2TIMManager.fail(callback, ERR_NOT_MEMBER, "not a group member");
            return;
        }
        g.nameCards.put(me, nameCard);
        V2TIMManager.getConversationManager().changed();
        V2TIMManager.ok(callback);
    }

    /** Leaves the group; the user's conversation with it goes too. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null || !g.members.remove(me)) {
            V2TIMManager.fail(callback, ERR_NOT_MEMBER, "not a group member");
            return;
        }
        g.nameCards.remove(me);
        V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
        conversations.remove(me, V2TIMConversation.idOf(V2TIMConversation.V2TIM_GROUP, groupID));
        conversations.changed();
        V2TIMManager.ok(callback);
    }

    V2TIMGroupInfo find(String groupID) {
        return groups.get(groupID);
    }

    /** Groups live on the app server; here one exists from its first use and gains members as they use it. */
    V2TIMGroupInfo join(String groupID, String groupName, String userID) {
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null) {
            g = new V2TIMGroupInfo();
            g.setGroupID(groupID);
            groups.put(groupID, g);
        }
        if (TextUtils.isEmpty(g.getGroupName()) && !TextUtils.isEmpty(groupName)) g.setGroupName(groupName);
        g.members.add(userID);
        return g;
    }
}
