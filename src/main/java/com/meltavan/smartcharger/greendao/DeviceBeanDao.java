/*
 * Maps DeviceBean to the one-column table DEVICE_BEAN through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues writes an entity's id into statements, and readKey
 * and readEntity turn a cursor row back into an entity. After an insert, updateKeyAfterInsert
 * copies the new row id onto the entity. A DAO built with a DaoSession hands that session to each
 * entity it attaches.
 */
package com.meltavan.smartcharger.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meltavan.smartcharger.gdentities.DeviceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_BEAN".
 */
public class DeviceBeanDao extends AbstractDao<DeviceBean, Long> {

    public static final String TABLENAME = "DEVICE_BEAN";

    /**
     * Properties of entity DeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column's place in every statement and cursor row this class uses, which
         * is why the reads use offset + 0 and the binds use index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then gives entities a
     * null session.
     */
    private DaoSession daoSession;


    public DeviceBeanDao(DaoConfig config) {
        super(config);
    }

    public DeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceBean entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's id. A null
        // id then stays unbound, which SQLite reads as NULL, so the INTEGER PRIMARY KEY gets a new
        // id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(DeviceBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; a NULL _id reads as null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceBean readEntity(Cursor cursor, int offset) {
        DeviceBean entity = new DeviceBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite row id is the _id itself, so the entity now
        // carries its stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceBean entity) {
        // Unlike getKey, this has no null check, so a null entity throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
