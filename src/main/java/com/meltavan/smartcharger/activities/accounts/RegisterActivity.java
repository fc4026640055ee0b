/*
 * Final registration screen: it takes the country code, phone number and verification code from
 * the launching intent and shows the number in the phone field. It checks the chosen password
 * against its confirmation, then sends all four values to the user SDK's phone registration. On
 * success it waits one second, stores the number and country code with a blank password in
 * preferences, and opens the login screen. On failure it shows the returned message and code. The
 * window is drawn under a transparent status bar.
 */
package com.meltavan.smartcharger.activities.accounts;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.activities.LoginActivity;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.meltavan.smartcharger.utils.ToastUtil;
import com.elvishew.xlog.XLog;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 用来注册的
 */
public class RegisterActivity extends AppCompatActivity {

    private static final String TAG = "appdev";
    @BindView(R.id.til_phone_number)
    TextInputLayout tilPhoneNumber;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * These three values are filled once from intent extras in initView and are read later inside
     * the click and registration callbacks.
     */
    private String countryCode;
    private String phoneNumber;
    private String validateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        //内容延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatus();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        countryCode = intent.getStringExtra(Constants.EXTRA_COUNTRY_CODE);
        phoneNumber = intent.getStringExtra(Constants.EXTRA_PHONE_NUMBER);
        validateCode = intent.getStringExtra(Constants.EXTRA_VALIDATE_CODE);
        XLog.e("initView: " + countryCode + phoneNumber + validateCode);
        tilPhoneNumber.getEditText().setText(phoneNumber);
        // This places the cursor after the prefilled number. The phone-number extra must be
        // present, because a missing extra gives null and length() would then throw.
        tilPhoneNumber.getEditText().setSelection(phoneNumber.length());
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = tilPassword.getEditText().getText().toString();
                String confirmPassword = tilConfirmPassword.getEditText().getText().toString();
                // The checks run in order and stop at the first failure, so each tap shows one
                // error. For example, "ab" fails the length rule (2 < 3) before the confirmation
                // is compared.
                if (TextUtils.isEmpty(password)) {
                    tilPassword.setError("密码不能为空");
                } else if (password.length() < 3 || password.length() > 12) {
                    tilPassword.setError("密码长度应在3-12位之间");
                } else if (!TextUtils.equals(password, confirmPassword)) {
                    tilConfirmPassword.setError("两次输入密码不相同");
                } else {
                    // The arguments go in the order country code, phone, password, code. The reset
                    // screen's SDK call puts the code before the password.
                    TuyaUser.getUserInstance().registerAccountWithPhone(countryCode, phoneNumber,
                            password, validateCode, new IRegisterCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    ToastUtil.showToast(RegisterActivity.this,
                                            user.getMobile() + "注册成功");
                                    // This waits one second on a new thread so the success toast
                                    // stays visible. It then switches to the main thread, where
                                    // the preferences are written and the login activity is
                                    // started.
                                    Flowable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long count) throws Exception {
                                                    SPUtils.set(RegisterActivity.this, Constants.USER_PHONE, phoneNumber);
                                                    // The number and region are saved under the shared
                                                    // login keys, and any saved password is replaced
                                                    // with an empty string before login opens.
                                                    SPUtils.set(RegisterActivity.this, Constants.PASSWORD, "");
                                                    SPUtils.set(RegisterActivity.this, Constants.USER_AREA, countryCode);
                                                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                                                }
                                            });
                                }

                                @Override
                                public void onError(String code, String error) {
                                    // The SDK message and its code are shown on separate lines.
                                    // The input fields keep their contents, so the user can tap
                                    // again.
                                    ToastUtil.showToast(RegisterActivity.this, error + "\ncode:" + code);
                                }
                            });
                }
            }
        });
    }


    /**
     * setStatusBarColor is an API 21 method. The annotation tells lint that this method targets
     * that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatus() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
