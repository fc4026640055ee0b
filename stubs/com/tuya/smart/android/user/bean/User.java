package com.tuya.smart.android.user.bean;

/** Stand-in for the device cloud SDK (not served): the signed-in account. */
public class User {
    private final String mobile;

    public User(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
