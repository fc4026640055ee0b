package com.tuya.smart.android.hardware.model;

/** Stand-in for the device cloud SDK (not served): answer to a data point publish. */
public interface IControlCallback {
    void onError(String code, String error);

    void onSuccess();
}
