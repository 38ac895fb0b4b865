/*
 * Owns the greenDAO schema for the single PERSON_BEAN table. Static helpers create or drop every
 * table, and the helper classes hook them into SQLite's open and upgrade cycle. A DaoMaster wraps
 * an open database and hands out DaoSession objects. The usual order is to open a database through
 * an OpenHelper subclass, wrap it in a DaoMaster, then call newSession to get DAOs. SCHEMA_VERSION
 * is passed to the helper, so raising it is what makes onUpgrade run on an existing database.
 */
package com.Solderia.Fresh.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 创建数据库和DaoSession,并且DaoSession管理着所有的Dao对象
 **/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * 数据库信息
     * 数据库版本号
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * 创建所有的表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each table of the schema needs its create call here and its drop call in dropAllTables,
        // or an upgrade through DevOpenHelper will not rebuild it.
        PersonBeanDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有的表
     *
     * @param db
     * @param ifExists
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        PersonBeanDao.dropTable(db, ifExists);
    }

    /**
     * DatabaseOpenHelper的继承类, 由它来创建数据库
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            //创建所有的数据库表
            createAllTables(db, false);
        }
    }

    /**
     * 当数据库的版本升级时,该类会删除所有的表并重新创建
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            //删除所有的数据库表
            dropAllTables(db, true);
            //重新构建数据库
            onCreate(db);
        }
    }

    //DaoMaster的构造函数
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    //DaoMaster的构造函数
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        //注册所有表的dao对象
        registerDaoClass(PersonBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key within one session, so repeated loads of the same
        // row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
