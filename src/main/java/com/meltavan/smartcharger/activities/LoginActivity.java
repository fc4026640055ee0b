/*
 * Runs the phone-and-password login screen and can log in by itself from details saved after an
 * earlier success. onCreate binds the views first, then loginWithLocalInfo and then initView,
 * because both of those touch the bound fields. If SPUtils holds a phone number, a password and an
 * area code, the form is hidden and TuyaUser.loginWithPhonePassword is called with them. On
 * success it opens MainActivity. On error it shows the form again. Otherwise the user fills the
 * form, and login() checks the fields, calls the same method and, on success, saves all three
 * values for the next launch.
 */
package com.meltavan.smartcharger.activities;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.MainActivity;
import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.activities.accounts.ToRegisterActivity;
import com.meltavan.smartcharger.activities.accounts.ToResetPasswordActivity;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.meltavan.smartcharger.utils.ToastUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elvishew.xlog.XLog;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

public class LoginActivity extends AppCompatActivity {


    @BindView(R.id.text_country_code)
    TextView textCountryCode;
    @BindView(R.id.til_phone_number)
    TextInputLayout tilPhoneNumber;
    @BindView(R.id.edt_password)
    TextInputEditText edtPassword;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.btn_find_password)
    Button btnFindPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_quick_sign)
    Button btnQuickSign;
    @BindView(R.id.btn_qq_login)
    ImageButton btnQqLogin;
    @BindView(R.id.btn_mm_login)
    ImageButton btnMmLogin;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.login_main)
    LinearLayout loginMain;
    /**
     * Used only by the automatic login in loginWithLocalInfo; login() creates its own local
     * dialog.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // These flags let the layout extend under the status bar, which setStatus then makes
        // transparent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setStatus();

        // Must come before loginWithLocalInfo and initView, since both read bound view fields that
        // stay null until binding runs.
        ButterKnife.bind(this);

        loginWithLocalInfo();
        initView();
    }

    /**
     * Missing keys come back as the "" default, so automatic login starts only when all three
     * values are non-empty. The prefill below runs in every case, so a hidden form already holds
     * the saved phone and area code when an error makes it visible again.
     */
    private void loginWithLocalInfo() {
        String userPhone = (String) SPUtils.get(this, Constants.USER_PHONE, "");
        String password = (String) SPUtils.get(this, Constants.PASSWORD, "");
        String userArea = (String) SPUtils.get(this, Constants.USER_AREA, "");
        if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(userArea)) {
            loginMain.setVisibility(View.GONE);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在登录");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The callback runs later, so onCreate goes on to initView while the request is still
            // pending.
            TuyaUser.getUserInstance().loginWithPhonePassword(userArea, userPhone, password, new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    ToastUtil.showToast(getApplicationContext(), "欢迎回来," + userPhone);
                    // Passes loginMain as a shared element under the transition name "a".
                    startActivity(new Intent(LoginActivity.this,
                                    MainActivity.class),
                            ActivityOptionsCompat.makeSceneTransitionAnimation(LoginActivity.this, loginMain, "a").toBundle());
                    // Dismissing before finish keeps the dialog window from outliving the
                    // activity.
                    progressDialog.dismiss();
                    finish();
                }

                @Override
                public void onError(String code, String error) {
                    ToastUtil.showToast(getApplicationContext(), code + "\n" + error);
                    XLog.e("onError: " + code + "\n" + error);
                    progressDialog.dismiss();
                    // The saved values are not cleared here, so the next launch tries the same
                    // automatic login again.
                    loginMain.setVisibility(View.VISIBLE);
                }
            });
        }

        //用户表项填充
        if (!TextUtils.isEmpty(userPhone)) {
            tilPhoneNumber.getEditText().setText(userPhone);
        }
        if (!TextUtils.isEmpty(userArea)) {
            textCountryCode.setText(userArea);
        }
    }

    private void initView() {
        // The edit dialog accepts digits only and is capped at 4 characters by the LengthFilter.
        // It starts with the current code and the cursor at the end.
        textCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null root is fine here because the AlertDialog supplies the parent once
                // setView is called.
                View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.edittext_in_alertdialog, null);
                final EditText editText = view.findViewById(R.id.edt);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setText(textCountryCode.getText());
                editText.setSelection(textCountryCode.getText().length());
                InputFilter[] filters = {new InputFilter.LengthFilter(4)};
                editText.setFilters(filters);
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setView(view);
                builder.setTitle("输入手机区号");
                builder.setCancelable(false).setPositiveButton("修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Editable text = editText.getText();
                        XLog.e("onClick: " + text.length());
                        // A single digit such as "8" is rejected with a toast and keeps the old
                        // code. "86" passes and replaces textCountryCode. Either way the positive
                        // button closes the dialog.
                        if (text.length() <= 1) {
                            ToastUtil.showToast(getApplicationContext(), "区号不正确");
                        } else {
                            textCountryCode.setText(editText.getText());
                        }
                    }
                }).setNegativeButton("取消", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });


        btnQuickSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ToRegisterActivity.class);
                startActivity(intent);
            }
        });
        btnFindPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ToResetPasswordActivity.class));
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }


    /**
     * 手机号和密码登陆
     */
    private void login() {
        // Values are read when the button is pressed. They are final so the async callback below
        // can capture them.
        final String phoneNumber = this.tilPhoneNumber.getEditText().getText().toString();
        final String password = this.tilPassword.getEditText().getText().toString();

        // Only the first failing check shows an error and plays a 500 ms shake. For example, an
        // empty phone number with a password of "ab" reports just the phone error. Once a phone
        // number is entered, the same input fails the under-3-character check.
        if (TextUtils.isEmpty(phoneNumber)) {
            this.tilPhoneNumber.setError("请输入手机号");
            YoYo.with(Techniques.Shake).duration(500).playOn(tilPhoneNumber);
        } else if (TextUtils.isEmpty(password)) {
            this.tilPassword.setError("密码不能为空");
            YoYo.with(Techniques.Shake).duration(500).playOn(tilPassword);
        } else if (password.length() < 3) {
            this.tilPassword.setError("密码长度不能短于3位");
            YoYo.with(Techniques.Shake).duration(500).playOn(tilPassword);
        } else {
            // Unlike the automatic login, this dialog keeps the default cancelable setting.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在登录，请稍候");
            progressDialog.show();
            // The area code is whatever textCountryCode shows at the moment of the call, whether
            // it came from the saved value, the layout or the edit dialog.
            TuyaUser.getUserInstance().loginWithPhonePassword(textCountryCode.getText().toString(), phoneNumber, password, new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    progressDialog.dismiss();
                    // These three saves are what allow loginWithLocalInfo to log in on the next
                    // launch. That only happens if all three are non-empty.
                    SPUtils.set(LoginActivity.this, Constants.USER_PHONE, phoneNumber);
                    SPUtils.set(LoginActivity.this, Constants.PASSWORD, password);
                    SPUtils.set(LoginActivity.this, Constants.USER_AREA, textCountryCode.getText().toString());
                    ToastUtil.showToast(LoginActivity.this, "欢迎，" + user.getMobile());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onError(String code, String error) {
                    progressDialog.dismiss();
                    // On failure nothing is saved and the form stays as entered, so the user can
                    // retry at once.
                    ToastUtil.showToast(LoginActivity.this, error+"\ncode:"+code);
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatus() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
