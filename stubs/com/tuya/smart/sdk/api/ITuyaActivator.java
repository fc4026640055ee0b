package com.tuya.smart.sdk.api;

/** Stand-in for the device cloud SDK (not served): one pairing attempt. */
public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
