/*
 * Maps PersonBean objects to rows of the PERSON_BEAN table for greenDAO. Static methods create and
 * drop the table. bindValues writes an entity's fields into statement slots 1 to 7, and readKey
 * and readEntity read the same seven columns back from a cursor starting at a given offset. The
 * slot numbers, cursor offsets and Properties ordinals must stay aligned with the column order in
 * createTable, because they are matched by position, not by name. The key is the _id column, which
 * is filled from the SQLite row id after an insert.
 */
package com.Solderia.Fresh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.Solderia.Fresh.fuc.db.PersonBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * GreenDao 基本操作Dao
 */
public class PersonBeanDao extends AbstractDao<PersonBean, Long> {

    public static final String TABLENAME = "PERSON_BEAN";

    public PersonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order here fixes cursor offsets 0 to 6; the three INTEGER NOT NULL columns are
        // always bound, while _id and the TEXT columns may be NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PERSON_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URSE_ID\" TEXT," + // 1: urseId
                "\"PION\" TEXT," + // 2: pion
                "\"SIGNIN_NUMBER\" INTEGER NOT NULL ," + // 3: signinNumber 签到次数
                "\"IS_SIGNIN\" INTEGER NOT NULL ," + // 4: isSignin 是否签到了
                "\"CLICK_NUMBER\" INTEGER NOT NULL ," + // 5: clickNumber 点击次数
                "\"SIGNIN_TIME\" TEXT);"); // 6: signinTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonBean entity) {
        // Clearing first matters because null fields are skipped below, and a reused statement
        // would otherwise keep the previous entity's value in that slot. Example: id null, name
        // "a", phone null, age 3, active true, count 5 and remark null bind 2="a", 4=3, 5=1 and
        // 6=5, leaving slots 1, 3 and 7 NULL, and a NULL _id lets SQLite assign the row id.
        stmt.clearBindings();

        Long id = entity.getPersonId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String urseId = entity.getName();
        if (urseId != null) {
            stmt.bindString(2, urseId);
        }

        String pion = entity.getPhone();
        if (pion != null) {
            stmt.bindString(3, pion);
        }
        stmt.bindLong(4, entity.getAge());
        // The boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(5, entity.isActive() ? 1L : 0L);
        stmt.bindLong(6, entity.getCount());

        String signinTime = entity.getRemark();
        if (signinTime != null) {
            stmt.bindString(7, signinTime);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonBean entity) {
        // Binds the same slots as the SQLiteStatement overload, through greenDAO's statement
        // wrapper; the two overloads must be changed together.
        stmt.clearBindings();

        Long id = entity.getPersonId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String urseId = entity.getName();
        if (urseId != null) {
            stmt.bindString(2, urseId);
        }

        String pion = entity.getPhone();
        if (pion != null) {
            stmt.bindString(3, pion);
        }
        stmt.bindLong(4, entity.getAge());
        stmt.bindLong(5, entity.isActive() ? 1L : 0L);
        stmt.bindLong(6, entity.getCount());

        String signinTime = entity.getRemark();
        if (signinTime != null) {
            stmt.bindString(7, signinTime);
        }
    }

    /**
     * -------------------------------------------------------------------------------------
     * 操作数据库
     * -------------------------------------------------------------------------------------
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row, and _id is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PersonBean readEntity(Cursor cursor, int offset) {
        PersonBean entity = new PersonBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // urse id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pion
                cursor.getInt(offset + 3), // signinNumber
                cursor.getShort(offset + 4) != 0, // isSignin
                cursor.getInt(offset + 5), // clickNumber
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // signinTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PersonBean entity, int offset) {
        // Fills an existing instance in place, using the same column offsets as the constructing
        // overload above.
        entity.setPersonId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAge(cursor.getInt(offset + 3));
        entity.setActive(cursor.getShort(offset + 4) != 0);
        entity.setCount(cursor.getInt(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(PersonBean entity, long rowId) {
        // rowId is the value SQLite assigned; because _id is the INTEGER PRIMARY KEY, it equals
        // the key, so the entity gets its new id here.
        entity.setPersonId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PersonBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getPersonId();
        } else {
            return null;
        }
    }


    @Override
    public boolean hasKey(PersonBean entity) {
        // An entity with a null id counts as not yet stored; unlike getKey, this method expects a
        // non-null entity.
        return entity.getPersonId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property pairs a column ordinal with its column name for query conditions; the ordinals
     * match the cursor offsets used in readEntity.
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property urseIdProperty = new Property(1, String.class, "urseId", false, "URSE_ID");
        public final static Property pionProperty = new Property(2, String.class, "pion", false, "PION");
        public final static Property signinNumberProperty = new Property(3, int.class, "signinNumber", false, "SIGNIN_NUMBER");
        public final static Property isSigninProperty = new Property(4, boolean.class, "isSignin", false, "IS_SIGNIN");
        public final static Property clickNumberProperty = new Property(5, int.class, "clickNumber", false, "CLICK_NUMBER");
        public final static Property signinTimeProperty = new Property(6, String.class, "signinTime", false, "SIGNIN_TIME");
    }


}
