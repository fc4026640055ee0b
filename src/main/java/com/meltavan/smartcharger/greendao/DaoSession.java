/*
 * Groups the DAOs for the three entity types in one session over a single database. The
 * constructor copies each DAO's config from the shared map, sets up an identity scope of the
 * requested type on the copy, builds the DAO with this session and registers it under its entity
 * class. clear empties all three identity scopes.
 */
package com.meltavan.smartcharger.greendao;

import com.meltavan.smartcharger.gdentities.BatteryBean;
import com.meltavan.smartcharger.gdentities.DataBean;
import com.meltavan.smartcharger.gdentities.DeviceBean;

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

    private final DaoConfig batteryBeanDaoConfig;
    private final DaoConfig dataBeanDaoConfig;
    private final DaoConfig deviceBeanDaoConfig;

    private final BatteryBeanDao batteryBeanDao;
    private final DataBeanDao dataBeanDao;
    private final DeviceBeanDao deviceBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope; a map with no entry for the DAO class
        // makes get return null and the clone call throw NullPointerException.
        batteryBeanDaoConfig = daoConfigMap.get(BatteryBeanDao.class).clone();
        batteryBeanDaoConfig.initIdentityScope(type);

        dataBeanDaoConfig = daoConfigMap.get(DataBeanDao.class).clone();
        dataBeanDaoConfig.initIdentityScope(type);

        deviceBeanDaoConfig = daoConfigMap.get(DeviceBeanDao.class).clone();
        deviceBeanDaoConfig.initIdentityScope(type);

        batteryBeanDao = new BatteryBeanDao(batteryBeanDaoConfig, this);
        dataBeanDao = new DataBeanDao(dataBeanDaoConfig, this);
        deviceBeanDao = new DeviceBeanDao(deviceBeanDaoConfig, this);

        // Registration lets the base session's generic, class-based operations find the right DAO
        // for an entity.
        registerDao(BatteryBean.class, batteryBeanDao);
        registerDao(DataBean.class, dataBeanDao);
        registerDao(DeviceBean.class, deviceBeanDao);
    }
    
    /**
     * Drops the cached entity instances so later loads read from the database again; the tables
     * are not changed.
     */
    public void clear() {
        batteryBeanDaoConfig.clearIdentityScope();
        dataBeanDaoConfig.clearIdentityScope();
        deviceBeanDaoConfig.clearIdentityScope();
    }

    public BatteryBeanDao getBatteryBeanDao() {
        return batteryBeanDao;
    }

    public DataBeanDao getDataBeanDao() {
        return dataBeanDao;
    }

    public DeviceBeanDao getDeviceBeanDao() {
        return deviceBeanDao;
    }

}
