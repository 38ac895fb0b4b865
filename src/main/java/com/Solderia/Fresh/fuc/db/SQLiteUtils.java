/*
 * Lazily created single access point for the local PersonBean table. The DAO is taken from the
 * application's DaoSession when the instance is built, so the application must have its session
 * ready before the first getInstance call. Queries, inserts, updates and deletes then go straight
 * to that DAO.
 */
package com.Solderia.Fresh.fuc.db;

import android.util.Log;

import com.Solderia.Fresh.FreshApplication;
import com.Solderia.Fresh.greendao.DaoSession;
import com.Solderia.Fresh.greendao.PersonBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class SQLiteUtils {
    private static SQLiteUtils instance = null;
    /**
     * Resolved once at construction and held for the life of the singleton.
     */
    PersonBeanDao personBeanDao = FreshApplication.getInstance2().getDaoSession().getPersonBeanDao();
    DaoSession daoSession = FreshApplication.getInstance2().getDaoSession();
    private SQLiteUtils() {
    }

    /**
     * The outer test skips the lock once the instance exists; the inner test stops two threads
     * that both passed the outer test from each constructing one.
     */
    public static SQLiteUtils getInstance() {
        if (instance == null) {
            synchronized (SQLiteUtils.class) {
                if (instance == null) {
                    instance = new SQLiteUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Matches userId against urseIdProperty and returns the single row. It returns null when
     * nothing matches or when the query throws, including when unique finds more than one row.
     */
    public PersonBean queryByName(String userId) {
        PersonBean personBean = null;
        try {
            QueryBuilder<PersonBean> qb = personBeanDao.queryBuilder();
            qb.where(PersonBeanDao.Properties.urseIdProperty.eq(userId));
            personBean=qb.unique();

        }catch (Exception e){
            e.printStackTrace();
            Log.e("db", "查詢錯誤");
        }

        return personBean;
    }


    /**
     * Unlike queryByName, save, update and delete catch nothing, so DAO exceptions reach the
     * caller.
     */
    public void save(PersonBean personBean){
        personBeanDao.insert(personBean);

    }

    public void update(PersonBean personBean){
        personBeanDao.update(personBean);
    }

    public void delete(PersonBean personBean){
        personBeanDao.delete(personBean);
    }


}
