package com.tuya.smart.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device cloud (not served): what it holds, in memory, for this process.
 * Answers reach the main thread after the call returns, as from the network.
 */
class Cloud {
    /** Password per account, the account being country code + " " + phone. */
    static final Map<String, String> PASSWORDS = new HashMap<>();
    /** The last verification code sent to each account. */
    static final Map<String, String> CODES = new HashMap<>();
    /** Devices per account. */
    static final Map<String, List<DeviceBean>> DEVICES = new HashMap<>();
    static final Map<String, DeviceBean> DEVICES_BY_ID = new HashMap<>();
    static final Map<String, List<IDevListener>> LISTENERS = new HashMap<>();
    /** The signed-in account, or null. */
    static String account;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static String account(String countryCode, String phone) {
        return countryCode + " " + phone;
    }

    static void answer(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void answerLater(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    static void cancel(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    static List<DeviceBean> devicesOf(String account) {
        List<DeviceBean> devices = DEVICES.get(account);
        if (devices == null) {
            devices = new ArrayList<>();
            DEVICES.put(account, devices);
        }
        return devices;
    }
}
