/*
 * Password-reset screen, reached with the country code, phone number and verification code in its
 * intent extras. The toolbar's back arrow finishes the screen. The button validates the new
 * password against its confirmation and then asks the user SDK to reset the phone account's
 * password. On success it waits one second, clears the saved phone and password, sets the saved
 * region to 86, and opens the login screen. On failure it shows the error message and code.
 */
package com.meltavan.smartcharger.activities.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.activities.LoginActivity;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.meltavan.smartcharger.utils.ToastUtil;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.sdk.TuyaUser;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 重设密码
 */
public class ResetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private String countryCode;
    private String phoneNumber;
    private String validateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clearing the default title leaves the toolbar showing only the text set on
        // textMainTitle.
        setTitle(null);
        setSupportActionBar(toolbar);
        textMainTitle.setText("重设密码");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These extras are not checked here, so null values pass straight into resetPhonePassword.
        Intent intent = getIntent();
        countryCode = intent.getStringExtra(Constants.EXTRA_COUNTRY_CODE);
        phoneNumber = intent.getStringExtra(Constants.EXTRA_PHONE_NUMBER);
        validateCode = intent.getStringExtra(Constants.EXTRA_VALIDATE_CODE);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = tilPassword.getEditText().getText().toString();
                String confirmPassword = tilConfirmPassword.getEditText().getText().toString();
                // The first failing rule wins: an empty password, then a length outside 6 to 12
                // (for example 5 or 13 characters), then a mismatch with the confirmation. The
                // request is sent only when all three checks pass.
                if (TextUtils.isEmpty(password)) {
                    tilPassword.setError("密码不能为空");
                } else if (password.length() < 6 || password.length() > 12) {
                    tilPassword.setError("密码长度应在6-12位之间");
                } else if (!TextUtils.equals(password, confirmPassword)) {
                    tilConfirmPassword.setError("两次输入密码不相同");
                } else {
                    // Here the verification code comes before the new password, which is the
                    // reverse of the registration call.
                    TuyaUser.getUserInstance().resetPhonePassword(countryCode, phoneNumber,
                            validateCode, password, new IResetPasswordCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtil.showToast(ResetPasswordActivity.this,
                                            phoneNumber + "密码重设成功");
                                    // A one-second delay on a new thread keeps the success toast
                                    // visible. The result is delivered on the main thread, where
                                    // the preferences are written and the login screen is started.
                                    Flowable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long count) throws Exception {
                                                    // The saved login details are reset to a blank
                                                    // phone, a blank password and region 86, rather than
                                                    // keeping the number that was just reset.
                                                    SPUtils.set(ResetPasswordActivity.this, Constants.USER_PHONE, "");
                                                    SPUtils.set(ResetPasswordActivity.this, Constants.PASSWORD, "");
                                                    SPUtils.set(ResetPasswordActivity.this, Constants.USER_AREA, "86");
                                                    startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
                                                }
                                            });
                                }

                                @Override
                                public void onError(String code, String error) {
                                    // On failure the screen stays open with its input intact,
                                    // showing the SDK message and code on separate lines.
                                    ToastUtil.showToast(ResetPasswordActivity.this, error + "\ncode:" + code);
                                }
                            });
                }
            }
        });
    }
}
