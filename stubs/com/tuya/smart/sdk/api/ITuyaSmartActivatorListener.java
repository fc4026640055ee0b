package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.api.response.GwDevResp;

/** Stand-in for the device cloud SDK (not served): progress of a pairing attempt. */
public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(GwDevResp gwDevResp);

    void onStep(String step, Object data);
}
