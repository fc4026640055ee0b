package com.tuya.smart.android.device.api.response;

/** Stand-in for the device cloud SDK (not served): the device that pairing added. */
public class GwDevResp {
    private final String gwId;

    public GwDevResp(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public String toString() {
        return "GwDevResp{gwId=" + gwId + "}";
    }
}
