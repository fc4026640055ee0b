package com.tuya.smart.android.device.api;

import com.tuya.smart.android.device.bean.HardwareUpgradeBean;

/** Stand-in for the device cloud SDK (not served): answer to a firmware info request. */
public interface IHardwareUpdateInfo {
    void onError(String code, String error);

    void onSuccess(HardwareUpgradeBean info);
}
