/*
 * Runs the two account flows that start from the sign-in screen: sign-up (phone, verification
 * code, then password) and password reset (phone, code, then new password). Each step's activity
 * is built from the intent that the previous step started, as returned by next(). The test then
 * checks that the new password signs in. Rx time is replaced by one TestScheduler, so the code
 * countdown and the delayed return to sign-in move only when the test advances it. The cloud's
 * answers come after the click, so idle() precedes each check of them.
 */
package com.meltavan.smartcharger.activities.accounts;

import static com.meltavan.smartcharger.Cloud.code;
import static com.meltavan.smartcharger.Cloud.idle;
import static com.meltavan.smartcharger.Cloud.type;
import static com.meltavan.smartcharger.Cloud.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.meltavan.smartcharger.Cloud;
import com.meltavan.smartcharger.MainActivity;
import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.activities.LoginActivity;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpAndResetTest {
    /**
     * One scheduler per test instance. Its clock starts at zero and only moves through
     * advanceTimeBy.
     */
    private final TestScheduler scheduler = new TestScheduler();

    @Before
    public void setUp() {
        // Timed and delayed Rx work on either scheduler kind runs on the test scheduler. These
        // handlers hold for the whole process, so tearDown resets them to keep later tests on real
        // schedulers.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void signUpFromTheSignInScreen() {
        LoginActivity login = login();
        // The sign-up button only starts ToRegisterActivity; next() returns that intent, and it is
        // built into its own activity.
        login.findViewById(R.id.btn_quick_sign).performClick();
        ToRegisterActivity step1 = Robolectric.buildActivity(ToRegisterActivity.class,
                next(login, ToRegisterActivity.class)).setup().get();
        // The next button is disabled until the agreement box is ticked, and an empty phone is
        // then refused with a toast while the code section stays hidden.
        assertFalse(step1.btnNext.isEnabled());
        step1.cbAgree.setChecked(true);
        assertTrue(step1.btnNext.isEnabled());
        step1.btnNext.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, step1.containerVerify.getVisibility());

        type(step1.edtPhoneNumber, "13800000002");
        step1.btnNext.performClick();
        assertEquals(View.VISIBLE, step1.containerVerify.getVisibility());
        assertEquals("验证码", step1.textMainTitle.getText().toString());
        // The code request succeeds and stores its request time under TIME_GOT_VALIDATE_CODE,
        // which the countdown below is driven from.
        step1.btnGetValidateCode.performClick();
        idle();
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());

        // The 40 s countdown runs from the stored request time: 12.5 s after it, 28 s are left.
        long requested = (long) SPUtils.get(step1, Constants.TIME_GOT_VALIDATE_CODE, 0L);
        SPUtils.set(step1, Constants.TIME_GOT_VALIDATE_CODE, requested - 12500);
        // Advancing the scheduler by one second fires the next countdown tick, which reads the
        // moved request time, so 27.5 s left is shown rounded up as 28 and the button stays
        // disabled.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertFalse(step1.btnGetValidateCode.isEnabled());
        assertEquals("获取验证码28S", step1.btnGetValidateCode.getText().toString());
        // Moving the request a full 40 s back ends the countdown on the next tick: the button is
        // enabled again and its text loses the seconds.
        SPUtils.set(step1, Constants.TIME_GOT_VALIDATE_CODE, requested - 40000);
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertTrue(step1.btnGetValidateCode.isEnabled());
        assertEquals("获取验证码", step1.btnGetValidateCode.getText().toString());

        type(step1.edtVerifyCode, "12345");
        // A wrong five-digit code keeps the second next button disabled; only the code the cloud
        // sent for 86 and this phone, as read back by code(), enables it.
        assertFalse(step1.btnNext2.isEnabled());
        String code = code("86", "13800000002");
        type(step1.edtVerifyCode, code);
        assertTrue(step1.btnNext2.isEnabled());
        step1.btnNext2.performClick();
        Intent intent = next(step1, RegisterActivity.class);
        // The accepted code is passed on to step 2 in the intent, under EXTRA_VALIDATE_CODE.
        assertEquals(code, intent.getStringExtra(Constants.EXTRA_VALIDATE_CODE));

        // Step 2: the password is checked, then the account is registered.
        RegisterActivity step2 = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("13800000002", step2.tilPhoneNumber.getEditText().getText().toString());
        type(step2.tilPassword.getEditText(), "ab");
        step2.btnLogin.performClick();
        // Sign-up allows 3 to 12 characters, so both the 2-character and the 13-character
        // passwords get the same range error.
        assertEquals("密码长度应在3-12位之间", step2.tilPassword.getError());
        type(step2.tilPassword.getEditText(), "abcdefghijklm");
        step2.btnLogin.performClick();
        assertEquals("密码长度应在3-12位之间", step2.tilPassword.getError());
        type(step2.tilPassword.getEditText(), "abc");
        type(step2.tilConfirmPassword.getEditText(), "abd");
        step2.btnLogin.performClick();
        // The confirmation is only compared once the length is within range.
        assertEquals("两次输入密码不相同", step2.tilConfirmPassword.getError());
        type(step2.tilConfirmPassword.getEditText(), "abc");
        step2.btnLogin.performClick();
        idle();
        assertEquals("13800000002注册成功", ShadowToast.getTextOfLatestToast());
        // The return to sign-in waits on the test scheduler, so it is only started once one second
        // has been advanced.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        next(step2, LoginActivity.class);
        // After sign-up the phone and country code are kept, but the password is cleared to an
        // empty string, so automatic sign-in cannot run with it.
        assertEquals("13800000002", SPUtils.get(step2, Constants.USER_PHONE, ""));
        assertEquals("", SPUtils.get(step2, Constants.PASSWORD, "x"));
        assertEquals("86", SPUtils.get(step2, Constants.USER_AREA, ""));

        // The new account signs in with the password chosen.
        LoginActivity signIn = login();
        // Only the password is typed: the phone was filled in from what sign-up stored.
        type(signIn.findViewById(R.id.edt_password), "abc");
        signIn.findViewById(R.id.btn_login).performClick();
        idle();
        next(signIn, MainActivity.class);
    }

    @Test
    public void resetPasswordFromTheSignInScreen() {
        Cloud.signIn("86", "13800000003", "oldpass");
        // 852 is stored beforehand so the checks at the end show that a finished reset stores 86,
        // the code the reset screens used, in its place.
        SPUtils.set(org.robolectric.RuntimeEnvironment.getApplication(), Constants.USER_AREA, "852");
        LoginActivity login = login();
        login.findViewById(R.id.btn_find_password).performClick();
        ToResetPasswordActivity step1 = Robolectric.buildActivity(ToResetPasswordActivity.class,
                next(login, ToResetPasswordActivity.class)).setup().get();
        step1.btnNext.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(step1.edtPhoneNumber, "13800000003");
        step1.btnNext.performClick();
        step1.btnGetValidateCode.performClick();
        idle();
        // Picks one of two fixed six-digit codes that is sure to differ from the one the cloud
        // sent.
        type(step1.edtVerifyCode, "000000".equals(code("86", "13800000003")) ? "111111" : "000000");
        step1.btnNext2.performClick();
        // Unlike sign-up, this first step lets a wrong code through; the cloud only refuses it
        // when the new password is submitted.
        ResetPasswordActivity wrong = Robolectric.buildActivity(ResetPasswordActivity.class,
                next(step1, ResetPasswordActivity.class)).setup().get();
        type(wrong.tilPassword.getEditText(), "newpass");
        type(wrong.tilConfirmPassword.getEditText(), "newpass");
        wrong.btnLogin.performClick();
        idle();
        assertEquals("验证码错误\ncode:IS_NOT_VALIDATE_CODE", ShadowToast.getTextOfLatestToast());

        // The same first step is reused with the right code to start a second, separate reset
        // screen.
        type(step1.edtVerifyCode, code("86", "13800000003"));
        step1.btnNext2.performClick();
        ResetPasswordActivity step2 = Robolectric.buildActivity(ResetPasswordActivity.class,
                next(step1, ResetPasswordActivity.class)).setup().get();
        type(step2.tilPassword.getEditText(), "abcde");
        step2.btnLogin.performClick();
        // Reset needs 6 to 12 characters, stricter than sign-up's 3 to 12, so "abcde" with 5 is
        // refused.
        assertEquals("密码长度应在6-12位之间", step2.tilPassword.getError());
        type(step2.tilPassword.getEditText(), "newpass");
        type(step2.tilConfirmPassword.getEditText(), "newpass");
        step2.btnLogin.performClick();
        idle();
        assertEquals("13800000003密码重设成功", ShadowToast.getTextOfLatestToast());
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        next(step2, LoginActivity.class);
        // A finished reset clears both the stored phone and password, so the phone must be typed
        // again below.
        assertEquals("", SPUtils.get(step2, Constants.USER_PHONE, "x"));
        assertEquals("", SPUtils.get(step2, Constants.PASSWORD, "x"));
        assertEquals("86", SPUtils.get(step2, Constants.USER_AREA, ""));

        LoginActivity signIn = login();
        type(((TextInputLayout) signIn.findViewById(R.id.til_phone_number)).getEditText(), "13800000003");
        type(signIn.findViewById(R.id.edt_password), "newpass");
        signIn.findViewById(R.id.btn_login).performClick();
        idle();
        next(signIn, MainActivity.class);
    }
}
