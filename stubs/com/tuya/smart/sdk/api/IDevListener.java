package com.tuya.smart.sdk.api;

/** Stand-in for the device cloud SDK (not served): changes the cloud reports for one device. */
public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
