package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

/** Stand-in for the device cloud SDK (not served): answer to a phone and password login. */
public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
