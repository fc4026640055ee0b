/*
 * Two-step phone sign-up front end. The first panel takes a country code and phone number behind
 * an agreement checkbox; the second takes a six-digit verification code requested from the user
 * SDK. A one-second interval started in onCreate drives a 40-second cooldown on the request
 * button, using a timestamp kept in shared preferences, so the cooldown continues after the screen
 * is left and reopened. Back from the code panel returns to the number panel, and confirming the
 * code passes code, country code and number to RegisterActivity.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

/**
 * 手机快速注册
 */
public class ToRegisterActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.edt_country_code)
    EditText edtCountryCode;
    @BindView(R.id.text_agreement)
    TextView textAgreement;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.container_input_phone_number)
    LinearLayout containerInputPhoneNumber;
    @BindView(R.id.edt_verify_code)
    EditText edtVerifyCode;
    @BindView(R.id.btn_getValidateCode)
    Button btnGetValidateCode;
    @BindView(R.id.btn_next2)
    Button btnNext2;
    @BindView(R.id.container_verify)
    LinearLayout containerVerify;

    /**
     * This is the handle of the cooldown interval. It is kept so onDestroy can stop the ticks,
     * which would otherwise keep updating this activity's views.
     */
    private Disposable subscribe;
    /**
     * These fields are written only when a code is requested. The next-step handler reads the
     * input fields again instead of using them.
     */
    private String countryCode;
    private String phoneNumber;
    private static final String TAG = ToRegisterActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_quick_sign);
        ButterKnife.bind(this);
        initView();
        // The interval ticks every second on a new thread and delivers on the main thread, because
        // the handler changes the button.
        Flowable<Long> longFlowable = Flowable.interval(1000, TimeUnit.MILLISECONDS,
                Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        subscribe = longFlowable.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long count) throws Exception {
                // The default of 0 means no code has been requested yet, which gives a very large
                // elapsed time and an enabled button. The cast needs the stored value to be a
                // long, as written by the request handler.
                long sentTime = (long) SPUtils.get(ToRegisterActivity.this, Constants.TIME_GOT_VALIDATE_CODE, 0L);
                long sysTime = System.currentTimeMillis();
                //存储的时间不早于系统时间时，按可重新获取处理
                if(sysTime>sentTime) {
                    long time = (sysTime - sentTime) / 1000;
                    if (time < 40) {//判断距离上次获取时间是否小于40S，是则计算剩余时间
                        btnGetValidateCode.setEnabled(false);
                        btnGetValidateCode.setText("获取验证码" + String.valueOf(40-time)
                                +"S");
                    }else{
                        btnGetValidateCode.setEnabled(true);
                        btnGetValidateCode.setText("获取验证码");
                    }
                } else {
                    btnGetValidateCode.setEnabled(true);
                    btnGetValidateCode.setText("获取验证码");
                }

                XLog.e("accept: " + count );
            }
        });
    }

    private void initView() {
        setTitle(null);
        setSupportActionBar(toolbar);
        textMainTitle.setText("手机快速注册");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The screen starts on the number panel. The next button and back() switch between the two
        // containers.
        containerVerify.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Next is usable only while the agreement box is ticked. Its starting state comes
                // from the layout until the box is first toggled.
                btnNext.setEnabled(isChecked);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = edtPhoneNumber.getText().toString();
                // Only emptiness is checked here. The format of the country code and number is not
                // checked by this screen.
                if (TextUtils.isEmpty(phoneNumber)){
                    YoYo.with(Techniques.Shake).duration(500).playOn(edtPhoneNumber);
                    ToastUtil.showToast(getApplicationContext(),"手机号码不能为空");
                }else {
                    containerInputPhoneNumber.setVisibility(View.GONE);
                    containerVerify.setVisibility(View.VISIBLE);
                    textMainTitle.setText("验证码");
                }
            }
        });

        btnNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read at tap time, so an edit made after going back to the number
                // panel is what reaches RegisterActivity.
                String validateCode = edtVerifyCode.getText().toString();
                String phoneNumber = edtPhoneNumber.getText().toString();
                String countryCode = edtCountryCode.getText().toString();
                Intent intent = new Intent(ToRegisterActivity.this,RegisterActivity.class);
                intent.putExtra(Constants.EXTRA_VALIDATE_CODE,validateCode);
                intent.putExtra(Constants.EXTRA_COUNTRY_CODE,countryCode);
                intent.putExtra(Constants.EXTRA_PHONE_NUMBER,phoneNumber);
                startActivity(intent);
            }
        });

        edtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Next on the code panel is enabled only at exactly six characters; 5 or 7
                // characters leave it disabled.
                btnNext2.setEnabled(text.length() == 6);
            }
        });
        
        btnGetValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryCode = edtCountryCode.getText().toString();
                phoneNumber = edtPhoneNumber.getText().toString();
                TuyaUser.getUserInstance().getValidateCode(countryCode,phoneNumber,new IValidateCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(getApplicationContext(),"获取验证码成功");
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(getApplicationContext(),"code: "+code+"error:"+error);
                    }
                });
                // The timestamp is stored right after the request is sent, without waiting for the
                // callback, so the 40-second cooldown starts on both success and failure.
                SPUtils.set(ToRegisterActivity.this,Constants.TIME_GOT_VALIDATE_CODE,System.currentTimeMillis());
            }
        });
    }

    private void back() {
        // From the code panel, back restores the number panel and its title. From the number
        // panel, it closes the screen.
        if(containerVerify.getVisibility() == View.VISIBLE){
            containerVerify.setVisibility(View.GONE);
            containerInputPhoneNumber.setVisibility(View.VISIBLE);
            textMainTitle.setText("手机快速注册");
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed(){
        // The system back key goes through the same panel logic as the toolbar arrow.
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the interval thread from delivering ticks to a destroyed activity's
        // button.
        if(subscribe !=null && !subscribe.isDisposed()){
                subscribe.dispose();
        }
    }
}
