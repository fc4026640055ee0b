/*
 * Each instance keeps one listener in Cloud's shared per-device list and replaces its earlier one
 * when it registers again. publishDps merges the JSON keys into the device's data points at once,
 * then answers through Cloud.answer using a copy of the listeners taken at publish time.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.android.device.api.IHardwareUpdateInfo;
import com.tuya.smart.android.device.bean.HardwareUpgradeBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the device cloud SDK (not served): one device's data points. A publish is merged
 * into the device and reported to every listener registered for the device, as the cloud reports
 * changes; a test or run plays the charger by publishing its report.
 */
public class TuyaDevice {
    private final String devId;
    private IDevListener listener;

    public TuyaDevice(String devId) {
        this.devId = devId;
    }

    public void registerDevListener(IDevListener listener) {
        unRegisterDevListener();
        this.listener = listener;
        List<IDevListener> listeners = Cloud.LISTENERS.get(devId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            Cloud.LISTENERS.put(devId, listeners);
        }
        listeners.add(listener);
    }

    public void unRegisterDevListener() {
        List<IDevListener> listeners = Cloud.LISTENERS.get(devId);
        if (listeners != null) {
            listeners.remove(listener);
        }
        listener = null;
    }

    public void publishDps(final String dps, final IControlCallback callback) {
        final DeviceBean dev = Cloud.DEVICES_BY_ID.get(devId);
        JSONObject json = null;
        try {
            json = new JSONObject(dps);
        } catch (JSONException e) {
            // answered below
        }
        if (dev == null || json == null) {
            final String error = dev == null ? "设备不存在" : "数据格式错误";
            Cloud.answer(new Runnable() {
                @Override
                public void run() {
                    callback.onError(dev == null ? "DEVICE_NOT_FOUND" : "DPS_FORMAT_ERROR", error);
                }
            });
            return;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            dev.getDps().put(key, json.opt(key));
        }
        final List<IDevListener> listeners = Cloud.LISTENERS.get(devId) == null
                ? new ArrayList<IDevListener>() : new ArrayList<>(Cloud.LISTENERS.get(devId));
        Cloud.answer(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
                for (IDevListener devListener : listeners) {
                    devListener.onDpUpdate(devId, dps);
                }
            }
        });
    }

    /** The device's own firmware version is both the current and the newest one. */
    public void getFirmwareUpgradeInfo(final IHardwareUpdateInfo callback) {
        final DeviceBean dev = Cloud.DEVICES_BY_ID.get(devId);
        Cloud.answer(new Runnable() {
            @Override
            public void run() {
                if (dev == null) {
                    callback.onError("DEVICE_NOT_FOUND", "设备不存在");
                } else {
                    callback.onSuccess(new HardwareUpgradeBean(
                            new UpgradeInfoBean(dev.getVersion(), dev.getVersion(), "已是最新版本", 0, 0), null));
                }
            }
        });
    }
}
