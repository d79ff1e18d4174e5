/*
 * Gives one unit of work its own ChatUserDao, built from a copy of the master's config with the
 * requested identity scope. It registers that DAO so session-level calls on ChatUser objects reach
 * it.
 */
package com.synotia.village.gen;

import com.synotia.village.model.dao.ChatUser;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatUserDaoConfig;

    private final ChatUserDao chatUserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that each session's identity scope stays its own and the master's shared
        // config is not changed.
        chatUserDaoConfig = daoConfigMap.get(ChatUserDao.class).clone();
        chatUserDaoConfig.initIdentityScope(type);

        chatUserDao = new ChatUserDao(chatUserDaoConfig, this);

        registerDao(ChatUser.class, chatUserDao);
    }

    public ChatUserDao getChatUserDao() {
        return chatUserDao;
    }
}
