/*
 * Maps ChatUser objects to rows of the CHAT_USER table for greenDAO. The Properties ordinals fix
 * the column order. The two bindValues methods write an entity into an insert or update statement
 * in that order, and the readEntity methods build or refill an entity from a cursor in the same
 * order. The key is the SQLite row id, which is copied back into the entity after each insert.
 */
package com.synotia.village.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.synotia.village.model.dao.ChatUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_USER" (written by hand in greenDAO's generated form).
 */
public class ChatUserDao extends AbstractDao<ChatUser, Long> {

    public static final String TABLENAME = "CHAT_USER";

    /**
     * Properties of entity ChatUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in CREATE TABLE, its cursor offset in readEntity,
         * and one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Avater = new Property(3, String.class, "avater", false, "AVATER");
    }

    public ChatUserDao(DaoConfig config) {
        super(config);
    }

    public ChatUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID is UNIQUE, so SQLite refuses a second row with the same userId, while rows with
        // a null userId may repeat. AUTOINCREMENT means ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT UNIQUE ," + // 1: userId
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"AVATER\" TEXT);"); // 3: avater
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUser entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must end up NULL, not the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based: id (ordinal 0) binds at 1, and avater (ordinal 3) binds at
            // 4.
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(4, avater);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; the two methods must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUser entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(4, avater);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatUser readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider cursor; with offset 2,
        // nickName comes from column 4.
        ChatUser entity = new ChatUser( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // avater
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvater(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * _id is INTEGER PRIMARY KEY, so the new row id is the key; the entity gets it so later
     * updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatUser entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatUser entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity with a null id counts as not yet stored.
     */
    @Override
    public boolean hasKey(ChatUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
