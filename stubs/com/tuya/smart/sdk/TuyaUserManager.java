package com.tuya.smart.sdk;

import android.util.Log;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;

import java.security.SecureRandom;

/**
 * Stand-in for the device cloud SDK's accounts (not served). The text message with a
 * verification code is written to the Android log under the tag "SMS".
 */
public class TuyaUserManager {
    private final SecureRandom random = new SecureRandom();

    public void getValidateCode(String countryCode, final String phoneNumber, final IValidateCallback callback) {
        final String code = String.format("%06d", random.nextInt(1000000));
        Cloud.CODES.put(Cloud.account(countryCode, phoneNumber), code);
        Log.i("SMS", "+" + countryCode + " " + phoneNumber + ": 验证码 " + code);
        Cloud.answer(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** Sets the phone's password, for a new or an existing account, when the code is the one sent. */
    public void registerAccountWithPhone(String countryCode, final String phoneNumber, String password,
                                         String code, final IRegisterCallback callback) {
        final boolean valid = setPasswordWithCode(Cloud.account(countryCode, phoneNumber), code, password);
        Cloud.answer(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onSuccess(new User(phoneNumber));
                } else {
                    callback.onError("IS_NOT_VALIDATE_CODE", "验证码错误");
                }
            }
        });
    }

    /** Sets an existing account's password when the code is the one sent. */
    public void resetPhonePassword(String countryCode, String phoneNumber, String code, String newPassword,
                                   final IResetPasswordCallback callback) {
        String account = Cloud.account(countryCode, phoneNumber);
        final boolean known = Cloud.PASSWORDS.containsKey(account);
        final boolean valid = known && setPasswordWithCode(account, code, newPassword);
        Cloud.answer(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onSuccess();
                } else if (known) {
                    callback.onError("IS_NOT_VALIDATE_CODE", "验证码错误");
                } else {
                    callback.onError("USER_NOT_EXIST", "用户不存在");
                }
            }
        });
    }

    /** Sets the account's password when the code is the last one sent to it, which is then used up. */
    private static boolean setPasswordWithCode(String account, String code, String password) {
        if (code == null || !code.equals(Cloud.CODES.get(account))) {
            return false;
        }
        Cloud.CODES.remove(account);
        Cloud.PASSWORDS.put(account, password);
        return true;
    }

    public void loginWithPhonePassword(String countryCode, final String phoneNumber, String password,
                                       final ILoginCallback callback) {
        final String account = Cloud.account(countryCode, phoneNumber);
        final boolean valid = password != null && password.equals(Cloud.PASSWORDS.get(account));
        if (valid) {
            Cloud.account = account;
        }
        Cloud.answer(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onSuccess(new User(phoneNumber));
                } else {
                    callback.onError("USER_PASSWD_WRONG", "账号或密码错误");
                }
            }
        });
    }
}
