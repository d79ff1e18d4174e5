package com.synotia.village.hx.parse;

import android.content.Context;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.synotia.village.sql.VillageSQLManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up IM users' profiles (nickname, avatar) in the local contact store.
 */
public class ParseManager {

    private static final ParseManager INSTANCE = new ParseManager();

    public static ParseManager getInstance() {
        return INSTANCE;
    }

    /** The contact store is opened by the app; there is nothing else to set up. */
    public void onInit(Context context) {
    }

    /**
     * Reports the profiles found; names with no stored profile are left out.
     */
    public void getContactInfos(List<String> usernames, EMValueCallBack<List<EaseUser>> callback) {
        List<EaseUser> users = new ArrayList<>();
        for (String name : usernames) {
            EaseUser user = VillageSQLManager.getInstance().getEaseUser(name);
            if (user != null) {
                users.add(user);
            }
        }
        callback.onSuccess(users);
    }

    public void asyncGetUserInfo(String username, EMValueCallBack<EaseUser> callback) {
        EaseUser user = VillageSQLManager.getInstance().getEaseUser(username);
        if (user != null) {
            callback.onSuccess(user);
        } else {
            callback.onError(-1, "user not found: " + username);
        }
    }
}
