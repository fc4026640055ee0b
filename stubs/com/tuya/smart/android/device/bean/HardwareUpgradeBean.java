package com.tuya.smart.android.device.bean;

/** Stand-in for the device cloud SDK (not served): firmware info of a device and of its gateway. */
public class HardwareUpgradeBean {
    private final UpgradeInfoBean dev;
    private final UpgradeInfoBean gw;

    public HardwareUpgradeBean(UpgradeInfoBean dev, UpgradeInfoBean gw) {
        this.dev = dev;
        this.gw = gw;
    }

    public UpgradeInfoBean getDev() {
        return dev;
    }

    public UpgradeInfoBean getGw() {
        return gw;
    }
}
