package com.meltavan.smartcharger.gdentities;

import com.meltavan.smartcharger.greendao.BatteryBeanDao;
import com.meltavan.smartcharger.greendao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table "DEVICE_BEAN", in greenDAO's generated form, with its to-many "batteries".
 */
public class DeviceBean {
    private Long id;
    private List<BatteryBean> batteries;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public DeviceBean(Long id) {
        this.id = id;
    }

    public DeviceBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BatteryBean> getBatteries() {
        if (batteries == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BatteryBeanDao targetDao = daoSession.getBatteryBeanDao();
            List<BatteryBean> batteriesNew = targetDao._queryDeviceBean_Batteries(id);
            synchronized (this) {
                if (batteries == null) {
                    batteries = batteriesNew;
                }
            }
        }
        return batteries;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBatteries() {
        batteries = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
