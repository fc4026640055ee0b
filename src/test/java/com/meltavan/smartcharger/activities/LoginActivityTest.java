/*
 * Drives LoginActivity through its form checks, sign-in with the cloud, automatic sign-in from
 * stored values and the country-code dialog. Each test builds the activity with login(), clicks
 * its views, then reads error texts, the latest toast, the next started activity and the values
 * kept by SPUtils. The account the cloud accepts is set up with Cloud.signIn before the activity
 * starts. The cloud's answers arrive after the click returns, so every check of one follows
 * idle().
 */
package com.meltavan.smartcharger.activities;

import static com.meltavan.smartcharger.Cloud.idle;
import static com.meltavan.smartcharger.Cloud.type;
import static com.meltavan.smartcharger.Cloud.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.meltavan.smartcharger.Cloud;
import com.meltavan.smartcharger.MainActivity;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * setup() takes the activity through create, start and resume and makes it visible, so
     * whatever it starts on launch, such as the automatic sign-in, is already under way when the
     * test gets it.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void signInChecksTheFormThenTheCloudAndStoresTheAccount() {
        Cloud.signIn("86", "13800000001", "secret");
        LoginActivity activity = login();
        activity.btnLogin.performClick();
        // An empty form is refused on the phone field first; the password is only judged once a
        // phone is typed, and the two-character "ab" shows that three characters is the least
        // accepted.
        assertEquals("请输入手机号", activity.tilPhoneNumber.getError());
        type(activity.tilPhoneNumber.getEditText(), "13800000001");
        activity.btnLogin.performClick();
        assertEquals("密码不能为空", activity.tilPassword.getError());
        type(activity.edtPassword, "ab");
        activity.btnLogin.performClick();
        assertEquals("密码长度不能短于3位", activity.tilPassword.getError());

        // A wrong password passes the form checks but the cloud refuses it: the toast carries the
        // cloud's error code on a second line, and no activity is started.
        type(activity.edtPassword, "wrong");
        activity.btnLogin.performClick();
        idle();
        assertEquals("账号或密码错误\ncode:USER_PASSWD_WRONG", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The right password opens MainActivity, finishes the login screen and keeps the password
        // and the country code, which is still the 86 shown by default.
        type(activity.edtPassword, "secret");
        activity.btnLogin.performClick();
        idle();
        assertEquals("欢迎，13800000001", ShadowToast.getTextOfLatestToast());
        next(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("secret", SPUtils.get(activity, Constants.PASSWORD, ""));
        assertEquals("86", SPUtils.get(activity, Constants.USER_AREA, ""));

        // The next start signs in by itself with what was stored.
        LoginActivity again = login();
        // Checked before idle(), while the stored credentials are still being tried: the form
        // stays hidden until the cloud answers.
        assertNotEquals(View.VISIBLE, again.loginMain.getVisibility());
        idle();
        next(again, MainActivity.class);
        assertEquals("欢迎回来,13800000001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedCredentialsTheCloudRefusesShowTheForm() {
        // The password is written straight to preferences without the cloud knowing it for this
        // phone, so the automatic attempt is refused and the form must come back filled with the
        // stored country code and phone.
        SPUtils.set(org.robolectric.RuntimeEnvironment.getApplication(), Constants.USER_PHONE, "13800000009");
        SPUtils.set(org.robolectric.RuntimeEnvironment.getApplication(), Constants.PASSWORD, "nope");
        SPUtils.set(org.robolectric.RuntimeEnvironment.getApplication(), Constants.USER_AREA, "852");
        LoginActivity activity = login();
        idle();
        assertEquals(View.VISIBLE, activity.loginMain.getVisibility());
        assertEquals("852", activity.textCountryCode.getText().toString());
        assertEquals("13800000009", activity.tilPhoneNumber.getEditText().getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countryCodeDialogRefusesOneCharacter() {
        LoginActivity activity = login();
        activity.textCountryCode.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A one-digit code is refused with a toast and the shown code stays at its default 86.
        type(dialog.findViewById(com.meltavan.smartcharger.R.id.edt), "1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("区号不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("86", activity.textCountryCode.getText().toString());

        activity.textCountryCode.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Three digits are accepted and replace the shown code.
        type(dialog.findViewById(com.meltavan.smartcharger.R.id.edt), "852");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("852", activity.textCountryCode.getText().toString());
    }
}
