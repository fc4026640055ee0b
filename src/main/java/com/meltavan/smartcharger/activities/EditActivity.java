/*
 * Builds a screen of seven tappable rows for one battery, taking the battery index from the
 * launching intent. Each row pairs a label from settings with a value TextView and a storage key.
 * At start the TextView is filled from SPUtils; on tap the label, the TextView and the key go to
 * EditDialog.
 */
package com.meltavan.smartcharger.activities;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.EditDialog;
import com.meltavan.smartcharger.utils.SPUtils;

/**
 * The settings of the battery given by the 0-based extra "batteryNum", each row kept for that
 * battery with SPUtils.
 */
public class EditActivity extends AppCompatActivity {

    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_edit)
    NestedScrollView activityEdit;
    @BindView(R.id.text_edit1)
    TextView textEdit1;
    @BindView(R.id.btn1)
    RelativeLayout btn1;
    @BindView(R.id.text_edit2)
    TextView textEdit2;
    @BindView(R.id.btn2)
    RelativeLayout btn2;
    @BindView(R.id.text_edit3)
    TextView textEdit3;
    @BindView(R.id.btn3)
    RelativeLayout btn3;
    @BindView(R.id.text_edit4)
    TextView textEdit4;
    @BindView(R.id.btn4)
    RelativeLayout btn4;
    @BindView(R.id.text_edit5)
    TextView textEdit5;
    @BindView(R.id.btn5)
    RelativeLayout btn5;
    @BindView(R.id.text_edit6)
    TextView textEdit6;
    @BindView(R.id.btn6)
    RelativeLayout btn6;
    @BindView(R.id.text_edit7)
    TextView textEdit7;
    @BindView(R.id.btn7)
    RelativeLayout btn7;

    /** The rows' labels, as the layout shows them. */
    private final String[] settings = new String[]{"电池名称", "电池类型", "电池容量(mAh)", "充电电流(mA)",
            "放电电流(mA)", "截止电压(V)", "最高温度(℃)"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        // Falls back to -1 when the extra is missing, which gives the title 电池0 and keys such as
        // battery-1_setting1.
        int batteryNum = getIntent().getIntExtra("batteryNum", -1);
        setTitle(null);
        setSupportActionBar(toolbar);
        // Shown 1-based: batteryNum 2 gives the title 电池3.
        textMainTitle.setText(String.format("电池%d", batteryNum + 1));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both arrays run in the same order as settings, so index i joins btn(i+1), textEdit(i+1)
        // and settings[i]. A row added here without a matching label would overrun settings and
        // throw.
        RelativeLayout[] rows = {btn1, btn2, btn3, btn4, btn5, btn6, btn7};
        final TextView[] values = {textEdit1, textEdit2, textEdit3, textEdit4, textEdit5, textEdit6, textEdit7};
        for (int i = 0; i < rows.length; i++) {
            final String title = settings[i];
            // Setting numbers are 1-based like the view names: batteryNum 0 and i 2 give
            // battery0_setting3.
            final String key = "battery" + batteryNum + "_setting" + (i + 1);
            values[i].setText((String) SPUtils.get(this, key, ""));
            // Final copies are made per iteration, so each listener keeps its own label, view and
            // key.
            final TextView value = values[i];
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditDialog.show(EditActivity.this, title, value, key);
                }
            });
        }
    }
}
