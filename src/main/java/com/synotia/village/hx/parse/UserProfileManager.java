/*
 * Keeps the chat user's profile state. A one-time init starts ParseManager and creates the
 * listener list. A guarded asynchronous fetch gets contact details from ParseManager, and
 * notifyContactInfosSyncListener walks the listener list to report sync results.
 * isSyncingContactInfosWithServer is shared between the fetch, its two callbacks, reset and the
 * getter. The current user's profile is rebuilt from the stored login data and the chat client's
 * current user name each time it is asked for.
 */
package com.synotia.village.hx.parse;

import android.content.Context;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.synotia.village.hx.DemoHelper;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class UserProfileManager {

    private EaseUser currentUser;
    private List<DemoHelper.DataSyncListener> syncContactInfosListeners;

    /**
     * Set when a contact fetch starts and cleared in either of its callbacks or by reset; while it
     * is set, further fetch requests are dropped.
     */
    private boolean isSyncingContactInfosWithServer;

    protected Context appContext = null;

    /**
     * Makes init idempotent: later calls return true without starting ParseManager again.
     */
    private boolean sdkInited;

    public UserProfileManager() {
        sdkInited = false;
        isSyncingContactInfosWithServer = false;
    }

    public synchronized boolean init(Context context) {
        if(sdkInited){
            return true;
        }

        ParseManager.getInstance().onInit(context);
        // The listener list exists only after this runs, so addSyncContactInfoListener,
        // removeSyncContactInfoListener and notifyContactInfosSyncListener need init to have been
        // called first.
        syncContactInfosListeners = new ArrayList<DemoHelper.DataSyncListener>();
        sdkInited = true;

        return true;
    }

    public void addSyncContactInfoListener(DemoHelper.DataSyncListener listener){
        if(listener == null){
            return;
        }
        // Duplicates are ignored, so each listener is notified at most once per notify call.
        if(!syncContactInfosListeners.contains(listener)){
            syncContactInfosListeners.add(listener);
        }
    }

    public void removeSyncContactInfoListener(DemoHelper.DataSyncListener listener){
        if(listener == null){
            return;
        }
        if(syncContactInfosListeners.contains(listener)){
            syncContactInfosListeners.remove(listener);
        }
    }

    public void asyncFetchContactInfosFromServer(List<String> usernames,final EMValueCallBack<List<EaseUser>> callback){
        // A call made while another fetch is in flight returns at once, and its callback is never
        // invoked.
        if(isSyncingContactInfosWithServer){
            return;
        }
        isSyncingContactInfosWithServer = true;

        ParseManager.getInstance().getContactInfos(usernames,new EMValueCallBack<List<EaseUser>>() {

            @Override
            public void onSuccess(List<EaseUser> uList) {
                // Cleared before the login check, so a result that arrives after logout does not
                // leave the guard set.
                isSyncingContactInfosWithServer = false;
                // in case that logout already before server returns, we should return immediately
                if(!DemoHelper.getInstance().isLoggedIn()){
                    return;
                }
                if(callback != null){
                    callback.onSuccess(uList);
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                isSyncingContactInfosWithServer = false;
                if(callback != null){
                    callback.onError(error, errorMsg);
                }
            }

        });
    }

    
    /**
     * Calls onSyncComplete with the same flag on each registered listener, in the order they were
     * added.
     */
    public void notifyContactInfosSyncListener(boolean success){
        for(DemoHelper.DataSyncListener listener : syncContactInfosListeners){
            listener.onSyncComplete(success);
        }
    }
    
    public boolean isSyncingContactInfoWithServer(){
        return isSyncingContactInfosWithServer;
    }

    /**
     * Clears only the in-flight guard and the cached user; listeners and the init flag are kept,
     * so init will not run again.
     */
    public synchronized void reset(){
        isSyncingContactInfosWithServer = false;
        currentUser = null;
    }

    /**
     * Builds a new EaseUser on every call from the chat client's current user name and the stored
     * login bean. The nickname falls back to the user name when the stored one is null, e.g. user
     * name "abc" with no nickname gives nickname "abc".
     */
    public synchronized EaseUser getCurrentUserInfo() {
        LoginBean user = SPUtils.getLoginBean();
        String username = EMClient.getInstance().getCurrentUser();
        currentUser = new EaseUser(username);
        String nickname = user.getUser().getNickname();
        currentUser.setNickname(nickname != null ? nickname : username);
        currentUser.setAvatar(user.getUser().getHeadimgurl());

        return currentUser;
    }

    /**
     * 异步获取指定名字的信息
     * @param username 账号
     * @param callback 回调
     */
    public void asyncGetUserInfo(String username,EMValueCallBack<EaseUser> callback){
            // Passes straight through to ParseManager, with no in-flight guard like the contact
            // fetch has.
            ParseManager.getInstance().asyncGetUserInfo(username,callback);
    }
}
