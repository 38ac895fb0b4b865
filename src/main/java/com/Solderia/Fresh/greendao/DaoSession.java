/*
 * Builds the DAOs for one session. It takes the config that DaoMaster registered for
 * PersonBeanDao, clones it, and gives the clone this session's identity scope type. It then
 * registers the resulting PersonBeanDao under the PersonBean class so generic session calls can
 * find it.
 */
package com.Solderia.Fresh.greendao;

import com.Solderia.Fresh.fuc.db.PersonBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig personBeanDaoConfig;

    private final PersonBeanDao personBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // If DaoMaster never registered PersonBeanDao, the lookup yields null and clone throws a
        // NullPointerException.
        personBeanDaoConfig = daoConfigMap.get(PersonBeanDao.class).clone();
        personBeanDaoConfig.initIdentityScope(type);
        personBeanDao = new PersonBeanDao(personBeanDaoConfig, this);

        registerDao(PersonBean.class, personBeanDao);
    }

    public PersonBeanDao getPersonBeanDao() {
        return personBeanDao;
    }
}
