/*
 * Opens the greenDAO file village_sql.db in the db folder of the external cache dir and keeps one
 * writable connection and DaoSession in static fields. The constructor opens both right away, so
 * getChatUserDao works as soon as an instance exists. Building a new instance replaces the static
 * session.
 */
package com.synotia.village.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.synotia.village.gen.ChatUserDao;
import com.synotia.village.gen.DaoMaster;
import com.synotia.village.gen.DaoSession;

import java.io.File;

import org.greenrobot.greendao.database.Database;

public class VillageSQLiteHelper extends DaoMaster.DevOpenHelper {
    private final static String TAG = "VillageSQLiteHelper";
    private static DaoSession mDaoSession;
    private static SQLiteDatabase database;
    private static final String DB_NAME = "village_sql.db";

    public VillageSQLiteHelper(Context context) {
        super(context, context.getExternalCacheDir() + File.separator + "db" + File.separator + DB_NAME, null);
        onCreate();
    }

    /**
     * Closes this helper's open connection first, then reopens it writable with write-ahead
     * logging, so reads can run alongside a write.
     */
    public void onCreate() {
        close();
        database = this.getWritableDatabase();
        database.enableWriteAheadLogging();
        mDaoSession = new DaoMaster(database).newSession();
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * 获取聊天用户数据库连接
     */
    public ChatUserDao getChatUserDao() {
        return mDaoSession.getChatUserDao();
    }
}
