package com.tuya.smart.sdk;

import com.tuya.smart.android.device.api.response.GwDevResp;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.builder.ActivatorBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the device cloud SDK's pairing (not served). No radio is used: a started attempt
 * adds a charger to the token's account a few seconds later, unless it is stopped first.
 */
public class TuyaActivator {
    static final long PAIRING_MILLIS = 3000;
    private static final TuyaActivator INSTANCE = new TuyaActivator();
    /** The account each token was given to. */
    private final Map<String, String> tokens = new HashMap<>();

    public static TuyaActivator getInstance() {
        return INSTANCE;
    }

    public void getActivatorToken(final ITuyaActivatorGetToken callback) {
        final String account = Cloud.account;
        final String token = UUID.randomUUID().toString().replace("-", "");
        if (account != null) {
            tokens.put(token, account);
        }
        Cloud.answer(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callback.onFailure("USER_NOT_LOGIN", "用户未登录");
                } else {
                    callback.onSuccess(token);
                }
            }
        });
    }

    public ITuyaActivator newActivator(final ActivatorBuilder builder) {
        final String account = tokens.get(builder.token);
        // The result depends only on the token, never on a device answering: a token from
        // getActivatorToken always succeeds PAIRING_MILLIS after start(), while the SDK's pairing
        // can fail or run out of time.
        final Runnable pair = new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    builder.listener.onError("TOKEN_INVALID", "配网Token无效");
                    return;
                }
                String devId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
                DeviceBean dev = new DeviceBean(devId, "智能充电器 " + devId.substring(0, 4), "1.0.0");
                Cloud.DEVICES_BY_ID.put(devId, dev);
                Cloud.devicesOf(account).add(dev);
                builder.listener.onStep("device_bind_success", dev.getDevId());
                builder.listener.onActiveSuccess(new GwDevResp(devId));
            }
        };
        return new ITuyaActivator() {
            @Override
            public void start() {
                Cloud.answerLater(pair, PAIRING_MILLIS);
            }

            @Override
            public void stop() {
                Cloud.cancel(pair);
            }

            @Override
            public void onDestroy() {
                Cloud.cancel(pair);
            }
        };
    }
}
