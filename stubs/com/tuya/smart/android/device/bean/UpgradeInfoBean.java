package com.tuya.smart.android.device.bean;

/** Stand-in for the device cloud SDK (not served): one firmware's versions and upgrade state. */
public class UpgradeInfoBean {
    private final String version;
    private final String currentVersion;
    private final String desc;
    private final int upgradeStatus;
    private final int upgradeType;

    public UpgradeInfoBean(String version, String currentVersion, String desc, int upgradeStatus, int upgradeType) {
        this.version = version;
        this.currentVersion = currentVersion;
        this.desc = desc;
        this.upgradeStatus = upgradeStatus;
        this.upgradeType = upgradeType;
    }

    public String getVersion() {
        return version;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDesc() {
        return desc;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public int getUpgradeType() {
        return upgradeType;
    }
}
