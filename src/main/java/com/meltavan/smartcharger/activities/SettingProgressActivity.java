/*
 * Shows one editable value, stored under KEY_PROGRESS, on a settings screen with a back arrow. The
 * row shows the stored text, and tapping it opens EditDialog with the label, the TextView and that
 * key.
 */
package com.meltavan.smartcharger.activities;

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
import com.meltavan.smartcharger.utils.EditDialog;
import com.meltavan.smartcharger.utils.SPUtils;

public class SettingProgressActivity extends AppCompatActivity {
    /**
     * The same key is read at start and handed to EditDialog, so both refer to one stored value.
     */
    private static final String KEY_PROGRESS = "setting_progress";

    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_edit0)
    TextView textEdit;
    @BindView(R.id.btn0)
    RelativeLayout btn;
    @BindView(R.id.activity_setting_progress)
    LinearLayout activitySettingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_progress);
        ButterKnife.bind(this);
        setTitle(null);
        setSupportActionBar(toolbar);
        textMainTitle.setText("设置");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "" is the default passed in. The cast needs the stored value to be a String.
        textEdit.setText((String) SPUtils.get(this, KEY_PROGRESS, ""));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textEdit is passed along with the key, so the dialog works on the very row shown
                // here.
                EditDialog.show(SettingProgressActivity.this, "充电进度", textEdit, KEY_PROGRESS);
            }
        });
    }
}
