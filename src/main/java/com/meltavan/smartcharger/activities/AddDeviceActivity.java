/*
 * Lets the user turn Wi-Fi on, scan nearby networks and pick one to send to a new device through
 * the Tuya activator SDK. Scans run on a background thread. Their results are copied on the main
 * thread into the shared data list, which WifiListAdapter renders. Tapping a row asks for the
 * password, fetches an activator token, then starts an activator. Its callbacks in mListener close
 * the progress dialog opened by showTuyaConfigProgress. The activator and dialog fields hold only
 * the latest instances, and onDestroy releases the activator.
 */
package com.meltavan.smartcharger.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.ToastUtil;
import com.elvishew.xlog.XLog;
import com.tuya.smart.android.device.api.response.GwDevResp;
import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends AppCompatActivity {

    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_wifi)
    SwitchCompat switchWifi;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.activity_add_device)
    LinearLayout activityAddDevice;
    /**
     * Taken from the application context in onCreate, so it must be set before initView, whose
     * listener and initial check both read it.
     */
    private WifiManager wifiManager;
    private WifiListAdapter adapter;
    /**
     * Backing list for WifiListAdapter; it is cleared and refilled in place rather than replaced,
     * so the adapter always reads the current scan.
     */
    List<ScanResult> data;
    /**
     * Set only once a token arrives; the abort button and onDestroy use whichever activator was
     * made last.
     */
    private ITuyaActivator iTuyaActivator;
    /**
     * A new dialog is built for each configuration attempt; the activator callbacks dismiss it
     * only while it is still showing.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);
        // Clears the default activity title so the toolbar shows only the custom title text set
        // below.
        setTitle(null);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textMainTitle.setText("添加设备");
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Must follow the view binding and the wifiManager lookup, because initView uses both.
        initView();
    }

    private void initView() {
        data = new ArrayList<>();
        rcv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new WifiListAdapter();
        rcv.setAdapter(adapter);
        // Checking starts a scan, turning Wi-Fi on first when needed; unchecking only turns Wi-Fi
        // off and leaves the last list on screen.
        switchWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                XLog.e("onCheckedChanged: " + isChecked);
                if (isChecked) {
                    if (!wifiManager.isWifiEnabled()) {
                        openAndScanWifiList();
                    } else {
                        showWifiList(true);
                    }
                } else {
                    if (wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(false);
                    }
                }
            }
        });
        // Done after the listener is attached, so checking the switch here fires it and triggers
        // the first scan when Wi-Fi is already on.
        if (wifiManager.isWifiEnabled()) {
            switchWifi.setChecked(true);
        }
    }

    /**
     * Enables Wi-Fi on a new thread and passes the boolean outcome to showWifiList on the main
     * thread; a false result from setWifiEnabled means no scan is started.
     */
    private void openAndScanWifiList() {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                if (wifiManager.isWifiEnabled()) {
                    e.onNext(true);
                } else {
                    e.onNext(wifiManager.setWifiEnabled(true));
                }
                e.onComplete();
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        showWifiList(aBoolean);
                    }
                });
    }

    /**
     * Does nothing when wifiEnabled is false. Otherwise startScan runs off the main thread. Back
     * on the main thread, whatever getScanResults holds at that moment replaces the list contents.
     */
    private void showWifiList(boolean wifiEnabled) {
        if (wifiEnabled) {
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onNext(wifiManager.startScan());
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            XLog.e("accept:" + aBoolean);
                            List<ScanResult> scanResults = wifiManager.getScanResults();
                            XLog.e("accept: " + scanResults.size());
                            for (ScanResult result : scanResults) {
                                XLog.e("openAndScanWifiList: " + result.SSID);
                            }
                            // Clearing before adding keeps entries from earlier refreshes from
                            // piling up; notifyDataSetChanged then redraws every row.
                            data.clear();
                            data.addAll(scanResults);
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Refresh rescans only while Wi-Fi is on; with Wi-Fi off the call does nothing.
                showWifiList(wifiManager.isWifiEnabled());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders data as one row per scan result, with the network name and a lock icon for each
     * network that getEncryption does not report as open.
     */
    private class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_wifi_list, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Captured as final so the click handler below configures the network bound to this
            // row.
            final ScanResult result = data.get(position);
            holder.wifiSSID.setText(result.SSID);
            // Only a result of 0 hides the lock, so the unknown result -1, for example from a
            // blank SSID, still shows it.
            if (getEncryption(result) == 0) {
                holder.lock.setVisibility(View.GONE);
            } else {
                holder.lock.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final View inflate = LayoutInflater.from(AddDeviceActivity.this).inflate(R.layout.edittext_in_alertdialog, null);
                    final EditText editText = inflate.findViewById(R.id.edt);
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddDeviceActivity.this);
                    builder.setView(inflate);
                    builder.setTitle("请输入所选wifi的密码");
                    // Not cancelable, so the dialog closes only through one of its two buttons;
                    // the negative button has no listener and simply dismisses it.
                    builder.setCancelable(false)
                            .setPositiveButton("配置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The token is fetched asynchronously; the activator is built
                                    // only in onSuccess, and onFailure just shows the error code
                                    // and message.
                                    TuyaActivator.getInstance().getActivatorToken(new ITuyaActivatorGetToken() {
                                        @Override
                                        public void onSuccess(String token) {
                                            // Combines the chosen SSID, the password typed into
                                            // the dialog's EditText, the TY_EZ mode, the timeout
                                            // and the token, with mListener receiving progress and
                                            // outcome.
                                            iTuyaActivator = TuyaActivator.getInstance().newActivator(new ActivatorBuilder()
                                                    .setSsid(result.SSID)
                                                    .setContext(AddDeviceActivity.this)
                                                    .setPassword(editText.getText().toString())
                                                    .setActivatorModel(ActivatorModelEnum.TY_EZ)
                                                    .setTimeOut(100L)
                                                    .setToken(token)
                                                    .setListener(mListener));
                                            iTuyaActivator.start();
                                            // The progress dialog opens after start. It is closed
                                            // by onActiveSuccess, onError or the abort button.
                                            showTuyaConfigProgress();
                                        }

                                        @Override
                                        public void onFailure(String errorCode, String errorMsg) {
                                            ToastUtil.showToast(AddDeviceActivity.this, "获取Token失败:" + errorCode + "\n" + errorMsg);
                                        }
                                    });
                                }
                            }).setNegativeButton("取消", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Caches the SSID text view and lock image found in the row layout, so binding does not
         * search for them again.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView wifiSSID;
            ImageView lock;

            Holder(View itemView) {
                super(itemView);
                wifiSSID = itemView.findViewById(R.id.text_wifi_ssid);
                lock = itemView.findViewById(R.id.img_lock);
            }
        }
    }

    /**
     * Shared by every activator the screen creates; success and error both dismiss the progress
     * dialog if it is showing, then show a toast.
     */
    ITuyaSmartActivatorListener mListener = new ITuyaSmartActivatorListener() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.showToast(getApplicationContext(), "配置失败 " + errorCode + "\n" + errorMsg);
        }

        @Override
        public void onActiveSuccess(GwDevResp gwDevResp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.showToast(getApplicationContext(), "配置成功");
        }

        @Override
        public void onStep(String step, Object o) {
            // Intermediate steps are only logged.
            XLog.e("onStep: " + step + "     \n" + o.toString());
        }
    };

    private void showTuyaConfigProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在配置设备");
        progressDialog.setMessage("请稍候……");
        progressDialog.setCancelable(false);
        progressDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "中止配置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Stops the running activator before dismissing, so aborting ends configuration
                // rather than just hiding the dialog.
                iTuyaActivator.stop();
                dialogInterface.dismiss();
            }
        });
        progressDialog.show();
    }

    /**
     * int 0不加密，1Wpa加密，2Wep加密,-1未知
     */
    private int getEncryption(ScanResult result) {
        // WPA is checked before WEP, so capabilities mentioning both yield 1. For example,
        // "[WPA2-PSK-CCMP][ESS]" yields 1, "[WEP][ESS]" yields 2 and "[ESS]" yields 0. An empty
        // SSID or empty capabilities yields -1.
        if (!TextUtils.isEmpty(result.SSID)) {
            String capabilities = result.capabilities;
            if (!TextUtils.isEmpty(capabilities)) {
                if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                    return 1;
                } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                    return 2;
                } else {
                    return 0;
                }
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        // An activator exists only after a token has been received, so this can still be null.
        if (iTuyaActivator != null){
            iTuyaActivator.onDestroy();
        }
        super.onDestroy();
    }
}
