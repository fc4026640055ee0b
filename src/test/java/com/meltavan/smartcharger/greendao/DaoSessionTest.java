/*
 * Builds a DaoSession over a fresh SQLite file and checks that entities survive a round trip
 * through their DAOs, including null columns, and that a device's batteries are found through the
 * battery table. setUp creates the three tables itself, gives the session a DaoConfig for each
 * DAO, and turns identity caching off so each load is read from the table.
 */
package com.meltavan.smartcharger.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltavan.smartcharger.gdentities.BatteryBean;
import com.meltavan.smartcharger.gdentities.DataBean;
import com.meltavan.smartcharger.gdentities.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {
    private DaoSession session;

    @Before
    public void setUp() {
        // Both callbacks are left empty because the tables are created by the DAOs below rather
        // than by the helper.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "batteries.db", null, 1) {
            public void onCreate(SQLiteDatabase db) {
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Database db = new StandardDatabase(helper.getWritableDatabase());
        // With false the create statement has no IF NOT EXISTS, so it would fail if the table were
        // already there; each test starts on a new database.
        BatteryBeanDao.createTable(db, false);
        DataBeanDao.createTable(db, false);
        DeviceBeanDao.createTable(db, false);
        // The session looks up a config for each of its three DAOs, so every DAO class needs an
        // entry here.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(BatteryBeanDao.class, new DaoConfig(db, BatteryBeanDao.class));
        configs.put(DataBeanDao.class, new DaoConfig(db, DataBeanDao.class));
        configs.put(DeviceBeanDao.class, new DaoConfig(db, DeviceBeanDao.class));
        // With IdentityScopeType.None a load builds a new entity instead of handing back the one
        // just inserted, so the asserts read what the table holds.
        session = new DaoSession(db, IdentityScopeType.None, configs);
    }

    @Test
    public void batteryLoadsBackWithItsValuesAndNulls() {
        // A null key lets the database assign one, and the null last value checks that a null
        // column loads back as null.
        BatteryBean battery = new BatteryBean(null, 412, 1500, 30, 100, 2, null);
        long id = session.getBatteryBeanDao().insert(battery);
        // insert writes the assigned key back into the entity as well as returning it.
        assertEquals(Long.valueOf(id), battery.getBatteryId());
        BatteryBean loaded = session.getBatteryBeanDao().load(id);
        assertEquals(Integer.valueOf(412), loaded.getU());
        assertEquals(Integer.valueOf(1500), loaded.getI());
        assertEquals(Integer.valueOf(30), loaded.getTmep());
        assertEquals(Integer.valueOf(100), loaded.getTime());
        assertEquals(Integer.valueOf(2), loaded.getChanger_type());
        assertNull(loaded.getBattery_type());
    }

    @Test
    public void deviceBatteriesResolveThroughTheBatteryDao() {
        long batteryId = session.getBatteryBeanDao().insert(new BatteryBean(null, 130, null, null, null, null, 1));
        // The device is given the battery's id, and getBatteries() resolves it through the battery
        // DAO to a list of one.
        long deviceId = session.getDeviceBeanDao().insert(new DeviceBean(batteryId));
        assertNotNull(session.getDataBeanDao().load(session.getDataBeanDao().insert(new DataBean())));
        DeviceBean device = session.getDeviceBeanDao().load(deviceId);
        assertEquals(1, device.getBatteries().size());
        assertEquals(Integer.valueOf(130), device.getBatteries().get(0).getU());
        // 99 names no stored battery, so the list comes back empty rather than null.
        assertTrue(session.getDeviceBeanDao().load(session.getDeviceBeanDao().insert(new DeviceBean(99L))).getBatteries().isEmpty());
    }
}
