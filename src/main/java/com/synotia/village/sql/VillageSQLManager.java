/*
 * Copies chat users and contacts into ChatUser rows and reads them back through the greenDAO
 * session held by VillageSQLiteHelper. initDatabase must run before any insert, delete or lookup.
 * The helper is a static field that stays null until then, and each data method reaches it once
 * its input check passes. The singleton instance holds no state of its own; all access goes
 * through that shared static helper.
 */
package com.synotia.village.sql;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.synotia.village.gen.ChatUserDao;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.dao.ChatUser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VillageSQLManager {
    private static VillageSQLiteHelper mSQLiteHelper;
    private static VillageSQLManager mInstance;

    private VillageSQLManager() {

    }

    /**
     * Creates the db folder under the external cache dir, which is where VillageSQLiteHelper puts
     * its file. The helper is built only once, so later calls just recheck the folder.
     */
    public static void initDatabase(Context context){
        File file = new File(context.getExternalCacheDir() + File.separator + "db" + File.separator);
        if (!file.exists()){
            file.mkdirs();
        }
        if (mSQLiteHelper == null){
            mSQLiteHelper = new VillageSQLiteHelper(context);
        }
    }

    /**
     * 获取本地sql
     */
    public static VillageSQLManager getInstance() {
        if (mInstance == null) {
            synchronized (VillageSQLManager.class) {
                if (mInstance == null) {
                    mInstance = new VillageSQLManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Copies avatar, nickname and username from the EaseUser, with the username becoming the user
     * id. Returns the DAO's insert result, or 0 for a null user.
     */
    public long insertUser(EaseUser user){
        if (user == null){
            return 0;
        }
        ChatUser chatUser = new ChatUser();
        chatUser.setAvater(user.getAvatar());
        chatUser.setNickName(user.getNickname());
        chatUser.setUserId(user.getUsername());
        return mSQLiteHelper.getChatUserDao().insertOrReplace(chatUser);
    }

    public void deleteUser(String hxId){
        if (TextUtils.isEmpty(hxId)){
            return;
        }
        // Deletes every row with this user id in one statement, without detaching cached entities
        // from the session.
        mSQLiteHelper.getChatUserDao().queryBuilder().where(ChatUserDao.Properties.UserId.eq(hxId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 插入环信用户
     */
    public void insertUsers(List<EaseUser> lUsers){
        if (lUsers == null || lUsers.isEmpty()){
            return;
        }
        List<ChatUser> lChatUsers = new ArrayList<>();
        for (EaseUser item: lUsers) {
            ChatUser chatUser = new ChatUser();
            chatUser.setAvater(item.getAvatar());
            chatUser.setNickName(item.getNickname());
            chatUser.setUserId(item.getUsername());
            lChatUsers.add(chatUser);
        }
        // The whole batch is written in one transaction.
        mSQLiteHelper.getChatUserDao().insertOrReplaceInTx(lChatUsers);
    }

    public EaseUser getEaseUser(String hxId){
        if (TextUtils.isEmpty(hxId)){
            return null;
        }
        // forCurrentThread makes the query usable on the calling thread. unique() gives null when
        // no row matches, which falls through to the null return below.
        ChatUser chatUser = mSQLiteHelper.getChatUserDao().queryBuilder().where(ChatUserDao.Properties.UserId.eq(hxId)).build().forCurrentThread().unique();
        if (chatUser != null){
            EaseUser easeUser = new EaseUser(chatUser.getUserId());
            easeUser.setNickname(chatUser.getNickName());
            easeUser.setAvatar(chatUser.getAvater());
            return easeUser;
        }
        return null;
    }

    /**
     * 插入开放平台联系人
     */
    public void insertContacts(List<ContactBean> lContacts){
        if (lContacts == null || lContacts.isEmpty()){
            return;
        }else{
            List<ChatUser> lChatUsers = new ArrayList<>();
            for (ContactBean item: lContacts) {
                ChatUser chatUser = new ChatUser();
                // Contacts supply headimgurl as the avatar and share the ChatUser table with chat
                // users, so getEaseUser finds either kind by user id.
                chatUser.setAvater(item.getHeadimgurl());
                chatUser.setNickName(item.getNickname());
                chatUser.setUserId(item.getUserId());
                lChatUsers.add(chatUser);
            }
            mSQLiteHelper.getChatUserDao().insertOrReplaceInTx(lChatUsers);
        }
    }
}
