/*
 * Maps BatteryBean objects to rows of the BATTERY_BEAN table for greenDAO. createTable defines
 * seven INTEGER columns with an autoincrement _id key. Properties gives each column an ordinal
 * that bindValues and readEntity depend on: statement slots are the ordinal plus one and cursor
 * columns are offset plus the ordinal. After an insert, the generated row id is written back into
 * the entity. The DaoSession passed to the constructor is attached to each entity this DAO
 * manages.
 */
package com.meltavan.smartcharger.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meltavan.smartcharger.gdentities.BatteryBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "BATTERY_BEAN".
 */
public class BatteryBeanDao extends AbstractDao<BatteryBean, Long> {

    /**
     * Must match the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "BATTERY_BEAN";

    /**
     * Properties of entity BatteryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 follow the column order in createTable; BatteryId is the primary key and
         * maps to the _id column.
         */
        public final static Property BatteryId = new Property(0, Long.class, "batteryId", true, "_id");
        public final static Property U = new Property(1, Integer.class, "u", false, "U");
        public final static Property I = new Property(2, Integer.class, "i", false, "I");
        public final static Property Tmep = new Property(3, Integer.class, "tmep", false, "TMEP");
        public final static Property Time = new Property(4, Integer.class, "time", false, "TIME");
        public final static Property Changer_type = new Property(5, Integer.class, "changer_type", false, "CHANGER_TYPE");
        public final static Property Battery_type = new Property(6, Integer.class, "battery_type", false, "BATTERY_TYPE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null on.
     */
    private DaoSession daoSession;


    public BatteryBeanDao(DaoConfig config) {
        super(config);
    }

    public BatteryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS guard lets this run on a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: batteryId
                "\"U\" INTEGER," + // 1: u
                "\"I\" INTEGER," + // 2: i
                "\"TMEP\" INTEGER," + // 3: tmep
                "\"TIME\" INTEGER," + // 4: time
                "\"CHANGER_TYPE\" INTEGER," + // 5: changer_type
                "\"BATTERY_TYPE\" INTEGER);"); // 6: battery_type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATTERY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BatteryBean entity) {
        // Clearing first means a null field leaves its slot unbound, so SQLite stores NULL instead
        // of a value left over from an earlier entity when the statement is reused.
        stmt.clearBindings();

        Long batteryId = entity.getBatteryId();
        if (batteryId != null) {
            // Slots are 1-based while Property ordinals are 0-based, so for example u, ordinal 1,
            // goes to slot 2; a null id leaves _id unbound so SQLite assigns the next key on
            // insert.
            stmt.bindLong(1, batteryId);
        }

        Integer u = entity.getU();
        if (u != null) {
            stmt.bindLong(2, u);
        }

        Integer i = entity.getI();
        if (i != null) {
            stmt.bindLong(3, i);
        }

        Integer tmep = entity.getTmep();
        if (tmep != null) {
            stmt.bindLong(4, tmep);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }

        Integer changer_type = entity.getChanger_type();
        if (changer_type != null) {
            stmt.bindLong(6, changer_type);
        }

        Integer battery_type = entity.getBattery_type();
        if (battery_type != null) {
            stmt.bindLong(7, battery_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BatteryBean entity) {
        // Same column-to-slot mapping for the platform SQLiteStatement; both overloads must stay
        // in step.
        stmt.clearBindings();

        Long batteryId = entity.getBatteryId();
        if (batteryId != null) {
            stmt.bindLong(1, batteryId);
        }

        Integer u = entity.getU();
        if (u != null) {
            stmt.bindLong(2, u);
        }

        Integer i = entity.getI();
        if (i != null) {
            stmt.bindLong(3, i);
        }

        Integer tmep = entity.getTmep();
        if (tmep != null) {
            stmt.bindLong(4, tmep);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }

        Integer changer_type = entity.getChanger_type();
        if (changer_type != null) {
            stmt.bindLong(6, changer_type);
        }

        Integer battery_type = entity.getBattery_type();
        if (battery_type != null) {
            stmt.bindLong(7, battery_type);
        }
    }

    @Override
    protected final void attachEntity(BatteryBean entity) {
        super.attachEntity(entity);
        // Gives the entity the session this DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns null for a SQL NULL key; getLong alone would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BatteryBean readEntity(Cursor cursor, int offset) {
        // Argument order must match column order; every column turns SQL NULL into a null Integer
        // or Long rather than 0.
        BatteryBean entity = new BatteryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // batteryId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // u
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // i
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tmep
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // time
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // changer_type
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // battery_type
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BatteryBean entity, int offset) {
        // Refreshes an existing instance in place with the same null handling as the constructor
        // path.
        entity.setBatteryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setU(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setI(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTmep(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setChanger_type(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBattery_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BatteryBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite row id is the _id value, so the first insert into
        // an empty table gives rowId 1 and batteryId 1.
        entity.setBatteryId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BatteryBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getBatteryId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BatteryBean entity) {
        // True once an id is set, for example after updateKeyAfterInsert has run on insert.
        return entity.getBatteryId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "batteries" to-many relationship of DeviceBean.
     */
    public List<BatteryBean> _queryDeviceBean_Batteries(Long batteryId) {
        // The query is built once, under this DAO's lock, so concurrent first calls do not build
        // it twice.
        synchronized (this) {
            if (deviceBean_BatteriesQuery == null) {
                QueryBuilder<BatteryBean> queryBuilder = queryBuilder();
                // The null in eq is a placeholder for parameter 0, replaced on every call by
                // setParameter.
                queryBuilder.where(Properties.BatteryId.eq(null));
                deviceBean_BatteriesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting its parameter
        // does not disturb other threads using the same query.
        Query<BatteryBean> query = deviceBean_BatteriesQuery.forCurrentThread();
        query.setParameter(0, batteryId);
        // Returns the rows whose _id equals the given batteryId.
        return query.list();
    }

    /**
     * Cached query shared by all callers; null until the first call builds it.
     */
    private Query<BatteryBean> deviceBean_BatteriesQuery;

}
