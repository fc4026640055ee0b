package com.tuya.smart.sdk.api;

/** Stand-in for the device cloud SDK (not served): answer to a pairing token request. */
public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
