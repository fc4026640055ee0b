package com.tuya.smart.android.user.api;

/** Stand-in for the device cloud SDK (not served): answer to a verification code request. */
public interface IValidateCallback {
    void onSuccess();

    void onError(String code, String error);
}
