package com.tuya.smart.sdk;

/** Stand-in for the device cloud SDK (not served): entry to the account and device calls. */
public class TuyaUser {
    private static final TuyaUserManager USER = new TuyaUserManager();
    private static final TuyaDeviceManager DEVICE = new TuyaDeviceManager();

    public static TuyaUserManager getUserInstance() {
        return USER;
    }

    public static TuyaDeviceManager getDeviceInstance() {
        return DEVICE;
    }
}
