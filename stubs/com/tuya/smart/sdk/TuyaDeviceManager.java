package com.tuya.smart.sdk;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the device cloud SDK's device cache (not served): the signed-in account's devices. */
public class TuyaDeviceManager {

    public List<DeviceBean> getDevList() {
        return Cloud.account == null ? new ArrayList<DeviceBean>() : new ArrayList<>(Cloud.devicesOf(Cloud.account));
    }

    public DeviceBean getDev(String devId) {
        return Cloud.DEVICES_BY_ID.get(devId);
    }

    public Object getDp(String devId, String dpId) {
        DeviceBean dev = getDev(devId);
        return dev == null ? null : dev.getDps().get(dpId);
    }

    /** Nothing is held here for one screen: the listeners of screens still open keep working. */
    public void onDestroy() {
    }
}
