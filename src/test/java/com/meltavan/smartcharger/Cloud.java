/*
 * Drives the cloud SDK and Robolectric shadows for the tests, acting as the user (typing,
 * following started screens, signing in) and as the charger (pairing, reporting data). Calls that
 * answer through callbacks are followed by idling the main looper, so those callbacks run before
 * the helper returns. The SDK keeps its state between calls: signIn must come before pairCharger,
 * and pairCharger's id is what report needs.
 */
package com.meltavan.smartcharger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.device.api.response.GwDevResp;
import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.TuyaUser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What the tests do as the user's phone and as the charger. */
public class Cloud {

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** The activity the given one started, which must be of the expected class. */
    public static Intent next(Activity activity, Class<?> expected) {
        // Takes the intent off the shadow's queue, so a second call sees the next one; with none
        // started it is null and the comparison throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The last verification code the text message log shows for this phone. */
    public static String code(String area, String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMS");
        // Scans newest first, so after repeated sign-ins with one phone the latest code is used. A
        // line starting "+86 13800000021:" yields its last six characters.
        for (int i = logs.size() - 1; i >= 0; i--) {
            String msg = logs.get(i).msg;
            if (msg.startsWith("+" + area + " " + phone + ":")) {
                return msg.substring(msg.length() - 6);
            }
        }
        return null;
    }

    /** An account with this password, signed in. */
    public static void signIn(String area, String phone, String password) {
        TuyaUser.getUserInstance().getValidateCode(area, phone, new IValidateCallback() {
            public void onSuccess() {
            }

            public void onError(String code, String error) {
            }
        });
        // code() runs before any idle, so it only finds a line the SMS log already holds when
        // getValidateCode returns.
        TuyaUser.getUserInstance().registerAccountWithPhone(area, phone, password, code(area, phone), new IRegisterCallback() {
            public void onSuccess(User user) {
            }

            public void onError(String code, String error) {
            }
        });
        // All callbacks are empty, so a failed step shows up only in later assertions.
        TuyaUser.getUserInstance().loginWithPhonePassword(area, phone, password, new ILoginCallback() {
            public void onSuccess(User user) {
            }

            public void onError(String code, String error) {
            }
        });
        idle();
    }

    /** As a fresh start of the app's process: nobody is signed in to the cloud stand-in. */
    public static void signOut() throws Exception {
        // Throws if that class or its static account field is absent; a static field is set with a
        // null instance.
        Field account = Class.forName("com.tuya.smart.sdk.Cloud").getDeclaredField("account");
        account.setAccessible(true);
        account.set(null, null);
    }

    /** The row views a list shows once laid out. */
    public static View row(RecyclerView list, int position) {
        // With no window in a test, the list is measured and laid out here at 1000 by 2000 pixels
        // so its row views exist; a position that does not fit gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Pairs a charger to the signed-in account and returns its id. */
    public static String pairCharger() {
        // The one-element array lets the anonymous callback hand back the token; it stays null if
        // the request failed.
        final String[] token = new String[1];
        TuyaActivator.getInstance().getActivatorToken(new ITuyaActivatorGetToken() {
            public void onSuccess(String t) {
                token[0] = t;
            }

            public void onFailure(String errorCode, String errorMsg) {
            }
        });
        idle();
        TuyaActivator.getInstance().newActivator(new ActivatorBuilder().setToken(token[0])
                .setListener(new ITuyaSmartActivatorListener() {
                    public void onError(String errorCode, String errorMsg) {
                    }

                    public void onActiveSuccess(GwDevResp gwDevResp) {
                    }

                    public void onStep(String step, Object data) {
                    }
                })).start();
        // Five seconds of looper time let the activation finish before the device list is read.
        idleFor(5000);
        List<DeviceBean> devices = TuyaUser.getDeviceInstance().getDevList();
        // Takes the last device as the new charger; an empty list throws.
        return devices.get(devices.size() - 1).getDevId();
    }

    /** The charger reports data point "1". */
    public static void report(String devId, String hex) {
        // The hex goes into the JSON unescaped, so "100104" becomes {"1":"100104"} and quotes must
        // not appear.
        new TuyaDevice(devId).publishDps("{\"1\":\"" + hex + "\"}", new IControlCallback() {
            public void onError(String code, String error) {
            }

            public void onSuccess() {
            }
        });
        idle();
    }
}
