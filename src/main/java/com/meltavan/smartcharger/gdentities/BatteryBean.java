/*
 * Holds one BATTERY_BEAN row as nullable boxed values, so an unset column stays null rather than
 * 0. The all-argument constructor takes the values in field order, and the no-argument one leaves
 * everything null. Each field has a plain getter and setter, and the DAO session arrives only
 * through __setDaoSession.
 */
package com.meltavan.smartcharger.gdentities;

import com.meltavan.smartcharger.greendao.DaoSession;

/**
 * Entity of table "BATTERY_BEAN", in greenDAO's generated form.
 */
public class BatteryBean {
    /**
     * Long rather than long, so the key can be null.
     */
    private Long batteryId;
    private Integer u;
    private Integer i;
    private Integer tmep;
    private Integer time;
    private Integer changer_type;
    private Integer battery_type;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Arguments follow field order. Swapping two Integer arguments still compiles but stores the
     * values in the wrong fields.
     */
    public BatteryBean(Long batteryId, Integer u, Integer i, Integer tmep, Integer time,
                       Integer changer_type, Integer battery_type) {
        this.batteryId = batteryId;
        this.u = u;
        this.i = i;
        this.tmep = tmep;
        this.time = time;
        this.changer_type = changer_type;
        this.battery_type = battery_type;
    }

    public BatteryBean() {
    }

    public Long getBatteryId() {
        return batteryId;
    }

    public void setBatteryId(Long batteryId) {
        this.batteryId = batteryId;
    }

    public Integer getU() {
        return u;
    }

    public void setU(Integer u) {
        this.u = u;
    }

    public Integer getI() {
        return i;
    }

    public void setI(Integer i) {
        this.i = i;
    }

    public Integer getTmep() {
        return tmep;
    }

    public void setTmep(Integer tmep) {
        this.tmep = tmep;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getChanger_type() {
        return changer_type;
    }

    public void setChanger_type(Integer changer_type) {
        this.changer_type = changer_type;
    }

    public Integer getBattery_type() {
        return battery_type;
    }

    public void setBattery_type(Integer battery_type) {
        this.battery_type = battery_type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session is a transient field, so Java serialization skips it and a deserialized
        // instance has none.
        this.daoSession = daoSession;
    }
}
