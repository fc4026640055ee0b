/*
 * Drives a two-step password reset screen: the user enters a phone number, then a verification
 * code, and the code, country code and phone number are passed to ResetPasswordActivity as extras.
 * initView wires the two panels, the buttons and the code watcher. onCreate starts a one-second
 * ticker that rebuilds the get-code button's countdown from a request time saved through SPUtils.
 * The get-code click writes that time and the ticker reads it back on every tick, so they share
 * state only through SPUtils. Both the toolbar arrow and the system back key go through back(),
 * and onDestroy stops the ticker.
 */
package com.meltavan.smartcharger.activities.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.meltavan.smartcharger.utils.ToastUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elvishew.xlog.XLog;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.sdk.TuyaUser;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ToResetPasswordActivity extends AppCompatActivity {
    private static final String TAG = ToResetPasswordActivity.class.getName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edt_verify_code)
    EditText edtVerifyCode;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_country_code)
    EditText edtCountryCode;
    @BindView(R.id.container_input_phone_number)
    LinearLayout containerInputPhoneNumber;
    @BindView(R.id.container_verify)
    LinearLayout containerVerify;
    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.btn_getValidateCode)
    Button btnGetValidateCode;
    @BindView(R.id.btn_next2)
    Button btnNext2;
    /**
     * Set only by the get-code click and passed to the SDK request; the next-step click reads the
     * text fields again into same-named locals.
     */
    private String countryCode, phoneNumber;
    /**
     * Handle of the countdown ticker, kept so onDestroy can stop it; otherwise ticks would keep
     * updating views of a destroyed screen.
     */
    private Disposable subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_reset_password);
        // Must run after setContentView and before initView, because the bound views are null
        // until then.
        ButterKnife.bind(this);
        initView();
        //【获取验证码】的倒计时
        Flowable<Long> longFlowable = Flowable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // interval emits every 1000 ms on a new thread, and observeOn moves each tick to the main
        // thread, which the button updates below require.
        subscribe = longFlowable.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Defaults to 0 when no code was ever requested, which gives a very large elapsed
                // time and so an enabled button.
                long sentTime = (long) SPUtils.get(ToResetPasswordActivity.this, Constants.TIME_GOT_VALIDATE_CODE, 0L);
                long sysTime = System.currentTimeMillis();
                // A saved time equal to or later than the clock, for example after the system
                // clock is set back, skips the countdown and enables the button.
                if (sysTime > sentTime) {
                    // Example: a request at T and a tick at T+12500 ms give time = 12, so the
                    // button is disabled and shows 28S.
                    long time = (sysTime - sentTime) / 1000;
                    // Within 40 seconds of the request the button stays disabled and shows the
                    // seconds left; from 40 on it is enabled again with its plain label.
                    if (time < 40) {   // 倒计时40秒
                        btnGetValidateCode.setEnabled(false);
                        btnGetValidateCode.setText("获取验证码" + String.valueOf(40 - time) + "S");
                    } else {
                        btnGetValidateCode.setEnabled(true);
                        btnGetValidateCode.setText("获取验证码");
                    }
                } else {
                    btnGetValidateCode.setEnabled(true);
                    btnGetValidateCode.setText("获取验证码");
                }
                XLog.e("accept: " + aLong);
            }
        });
    }

    private void initView() {
        // Clearing the default title leaves textMainTitle as the only heading; it is relabelled
        // whenever the panels switch.
        setTitle(null);
        setSupportActionBar(toolbar);
        textMainTitle.setText("重设密码");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Start on the phone panel; the verify panel appears only after a non-empty phone number
        // is accepted.
        containerVerify.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edtPhoneNumber.getText().toString();
                // Only emptiness is checked; the number's format is not validated before moving to
                // the code panel.
                if (TextUtils.isEmpty(phone)) {
                    YoYo.with(Techniques.Shake).duration(500).playOn(edtPhoneNumber);
                    ToastUtil.showToast(getApplicationContext(), "手机号码不能为空");
                } else {
                    containerInputPhoneNumber.setVisibility(View.GONE);
                    containerVerify.setVisibility(View.VISIBLE);
                    textMainTitle.setText("验证码");
                }
            }
        });

        btnNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validateCode = edtVerifyCode.getText().toString();   // 验证码
                String phoneNumber = edtPhoneNumber.getText().toString();
                String countryCode = edtCountryCode.getText().toString();

                // Values are read at click time, so any edits made after requesting the code are
                // what ResetPasswordActivity receives.
                Intent intent = new Intent(ToResetPasswordActivity.this, ResetPasswordActivity.class);
                intent.putExtra(Constants.EXTRA_VALIDATE_CODE, validateCode);
                intent.putExtra(Constants.EXTRA_COUNTRY_CODE, countryCode);
                intent.putExtra(Constants.EXTRA_PHONE_NUMBER, phoneNumber);
                startActivity(intent);
            }
        });

        edtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Enabled exactly when the code has six characters: five disables it, and typing a
                // seventh disables it again.
                btnNext2.setEnabled(s.length() == 6);
            }
        });

        btnGetValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryCode = edtCountryCode.getText().toString();
                phoneNumber = edtPhoneNumber.getText().toString();
                // The request runs asynchronously, and its callbacks only show a toast; they do
                // not touch the countdown.
                TuyaUser.getUserInstance().getValidateCode(countryCode, phoneNumber, new IValidateCallback() {
                    @Override
                    public void onSuccess() {
                        // 成功
                        ToastUtil.showToast(getApplicationContext(), "获取验证码成功");
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(getApplicationContext(), "code: " + code + "error:" + error);
                    }
                });
                // Saved right after issuing the request rather than in onSuccess, so the countdown
                // starts on the next tick even if the request fails.
                SPUtils.set(ToResetPasswordActivity.this, Constants.TIME_GOT_VALIDATE_CODE, System.currentTimeMillis());
            }
        });
    }


    private void back() {
        // From the verify panel, back returns to the phone panel and restores its title; from the
        // phone panel it closes the activity.
        if (containerVerify.getVisibility() == View.VISIBLE) {
            containerVerify.setVisibility(View.GONE);
            containerInputPhoneNumber.setVisibility(View.VISIBLE);
            textMainTitle.setText("重设密码");
        } else finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isDisposed check avoids disposing twice; the subscription is created in onCreate, so
        // it is normally non-null here.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
