/*
 * Shows an about screen with a back arrow and three values: the app name resource, the installed
 * package's version name, and the phone number stored under Constants.USER_PHONE.
 */
package com.meltavan.smartcharger.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.elvishew.xlog.XLog;

public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_edit0)
    TextView textEdit0;
    @BindView(R.id.btn0)
    RelativeLayout btn0;
    @BindView(R.id.text_edit1)
    TextView textEdit1;
    @BindView(R.id.btn1)
    RelativeLayout btn1;
    @BindView(R.id.text_edit2)
    TextView textEdit2;
    @BindView(R.id.btn2)
    RelativeLayout btn2;
    @BindView(R.id.activity_about)
    LinearLayout activityAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setTitle(null);
        setSupportActionBar(toolbar);
        textMainTitle.setText("关于");
        // Set after setSupportActionBar; the listener below closes this screen and returns to the
        // previous one.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textEdit0.setText(R.string.app_name);
        try {
            // Looks up this app's own package. If the lookup throws, the error is logged and the
            // row keeps whatever text the layout gave it.
            textEdit1.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            XLog.e("versionName: " + e);
        }
        // "" is passed as the default. The cast needs the stored value to be a String, otherwise
        // it throws ClassCastException.
        textEdit2.setText((String) SPUtils.get(this, Constants.USER_PHONE, ""));
    }
}
