/*
 * Shows a device's firmware update screen. onCreate binds the views and builds a TuyaDevice from
 * the device id saved under CURRENT_DEVICE_ID, with "" used when nothing is stored. It then sets
 * up the toolbar, whose back arrow finishes the activity. Tapping btn0 makes an asynchronous
 * firmware-info request. Its callback shows one toast for the device part and one for the gateway
 * part, each only when that part is present, or an error toast on failure.
 */
package com.meltavan.smartcharger.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.tuya.smart.android.device.api.IHardwareUpdateInfo;
import com.tuya.smart.android.device.bean.HardwareUpgradeBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.TuyaDevice;

public class UpdateActivity extends AppCompatActivity {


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
    @BindView(R.id.activity_update)
    LinearLayout activityUpdate;
    /**
     * Created once in onCreate and used by the btn0 handler, so its device id is fixed for the
     * life of the activity.
     */
    private TuyaDevice tuyaDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        String devId = (String) SPUtils.get(this, Constants.CURRENT_DEVICE_ID, "");
        tuyaDevice = new TuyaDevice(devId);

        initView();

    }

    private void initView() {

        // Clearing the title before setSupportActionBar keeps the toolbar from showing the default
        // activity label.
        setTitle(null);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击检查更新
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs asynchronously. Its callbacks use UpdateActivity.this as the toast context.
                tuyaDevice.getFirmwareUpgradeInfo(new IHardwareUpdateInfo() {
                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(UpdateActivity.this, "检查更新错误：" + error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(HardwareUpgradeBean info) {
                        // The device part and the gateway part are each checked for null
                        // separately. A reply can therefore give zero, one or two toasts, and a
                        // reply with both parts shows both toasts one after the other.
                        UpgradeInfoBean dev = info.getDev();
                        if (dev != null) {
                            Toast.makeText(UpdateActivity.this, String.format("固件信息。新版本：%s，当前版本：%s，升级信息: %s",
                                    dev.getVersion(),
                                    dev.getCurrentVersion(),
                                    dev.getDesc()), Toast.LENGTH_SHORT).show();
                        }
                        UpgradeInfoBean gw = info.getGw();
                        if (gw != null) {
                            // Positional specifiers 1 to 5 match the arguments in order. The two
                            // %d specifiers need getUpgradeStatus and getUpgradeType to return
                            // integer types, otherwise String.format throws.
                            Toast.makeText(UpdateActivity.this, String.format("固件信息。新版本：%1$s,当前版本：%2$s,升级信息：%3$s,升级状态: %4$d,升级类型: %5$d",
                                    gw.getVersion(),
                                    gw.getCurrentVersion(),
                                    gw.getDesc(),
                                    gw.getUpgradeStatus(),
                                    gw.getUpgradeType()), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
