package com.tuya.smart.sdk.enums;

/** Stand-in for the device cloud SDK (not served): pairing modes. */
public enum ActivatorModelEnum {
    TY_EZ
}
