package com.tuya.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the device cloud SDK (not served): a paired device and its data points. */
public class DeviceBean {
    private final String devId;
    private final String name;
    private final String version;
    private final Map<String, Object> dps = new HashMap<>();

    public DeviceBean(String devId, String name, String version) {
        this.devId = devId;
        this.name = name;
        this.version = version;
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
