/*
 * Shows live readings for four charger channels of the device whose id is stored in preferences.
 * onCreate builds the toolbar and a four-row list, then registers a device listener; each
 * data-point update is parsed into battery entities that go into the shared SparseArray keyed by
 * channel number, and the adapter is told to redraw. Each row reads its entity from that array,
 * fills in current, voltage, type and temperature, and sets the matching one of four bars in pbs
 * to a level from 0 to 6 derived from the voltage. Tapping a row opens the battery detail screen,
 * and the menu opens the update screen.
 */
package com.meltavan.smartcharger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.entities.BatteryInfoEntity;
import com.meltavan.smartcharger.utils.BytesParser;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.elvishew.xlog.XLog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceDetailActivity extends AppCompatActivity {


    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_battery_data)
    RecyclerView rcvBatteryData;
    @BindView(R.id.activity_device_detail)
    LinearLayout activityDeviceDetail;
    /**
     * Four bars outside the list, one per row, indexed by adapter position.
     */
    @BindViews({R.id.pb1, R.id.pb2, R.id.pb3, R.id.pb4})
    List<ProgressBar> pbs;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Latest entity per channel, keyed by channel number; rows look up key position + 1, so
     * channels 1 to 4 fill rows 0 to 3 and any other key is stored but never shown. Entries are
     * only replaced and never removed, so a channel missing from an update keeps its old values.
     */
    private SparseArray<BatteryInfoEntity> data;
    private TuyaDevice tuyaDevice;
    /**
     * Label table indexed directly by the entity's battery type code, so it can only label codes 0
     * to 4.
     */
    private final String[] types = new String[]{"无", "镍", "锂", "磷酸铁铝", "错误"};
    private BatteryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        ButterKnife.bind(this);
        // The array must exist before the adapter reads it or the listener writes to it.
        data = new SparseArray<>();
        // initView runs first because it creates the adapter that the device listener refreshes on
        // every update.
        initView();
        initData();
        // Puts the outer scroll view back at its top once the content is set up.
        nestedScrollView.scrollTo(0, 0);
    }

    private void initData() {
        // Reads the current device id from preferences, with an empty string as the default when
        // none is stored.
        String devId = (String) SPUtils.get(getApplicationContext(), Constants.CURRENT_DEVICE_ID, "");
        // 直接获取该设备信息中的重要属性
        DeviceBean dev = TuyaUser.getDeviceInstance().getDev(devId);
        // Data point "1" is the one onDpUpdate later parses into battery info; here it is only
        // logged.
        Object dp = TuyaUser.getDeviceInstance().getDp(devId, "1");
        XLog.e("initData: " + (dp != null ? dp.toString() : "dp  null"));
        // 输出该设备的所有数据点
        Map<String, Object> dps = dev.getDps();
        // Logs every data point key with its value; nothing here changes state.
        Set<String> strings = dps.keySet();
        for (String s : strings) {
            Object o = dps.get(s);
            XLog.e(s + " " + o.toString());
        }
        // 监听单个设备状态
        tuyaDevice = new TuyaDevice(devId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                try {
                    JSONObject jsonObject = new JSONObject(dpStr);
                    String binaryData = jsonObject.getString("1");
                    List<BatteryInfoEntity> batteryInfo = BytesParser.getBatteryInfo(binaryData);
                    if (batteryInfo != null) {
                        for (BatteryInfoEntity batteryInfoEntity : batteryInfo) {
                            data.put(batteryInfoEntity.getChannelNumber(), batteryInfoEntity);
                        }
                    }
                    // Rebinds all four rows, since any channel may have changed.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Removal, online status, network and device info changes are ignored on this screen.
            @Override
            public void onRemoved(String s) {

            }

            @Override
            public void onStatusChanged(String s, boolean b) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String s) {

            }
        });

    }


    private void initView() {
        // Clears the default title so only the custom title view shows text in the toolbar.
        setTitle(null);
        setSupportActionBar(toolbar);
        textMainTitle.setText("智能充电器");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvBatteryData.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the outer NestedScrollView does all scrolling for the fixed
        // four rows.
        rcvBatteryData.setNestedScrollingEnabled(false);
        adapter = new BatteryListAdapter();
        rcvBatteryData.setAdapter(adapter);


    }

    @Override
    protected void onDestroy() {
        // Releases the SDK's device instance and unregisters the listener from initData, so no
        // further updates reach this screen after it is destroyed.
        TuyaUser.getDeviceInstance().onDestroy();
        tuyaDevice.unRegisterDevListener();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_update, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_update:
                // Only the update item is handled; the event is still passed to the superclass in
                // every case.
                startActivity(new Intent(this, UpdateActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always shows exactly four rows; it holds no data and reads the activity's data array and pbs
     * list on every bind.
     */
    class BatteryListAdapter extends RecyclerView.Adapter<BatteryListAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.item_battery_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // Even positions (labels battery 1 and 3) get the primary background with white text,
            // giving alternating row colors.
            if (position % 2 == 0) {
                holder.container.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                holder.text0.setTextColor(getResources().getColor(R.color.white));
                holder.text1.setTextColor(getResources().getColor(R.color.white));
                holder.text2.setTextColor(getResources().getColor(R.color.white));
                holder.text3.setTextColor(getResources().getColor(R.color.white));
                holder.text4.setTextColor(getResources().getColor(R.color.white));
                holder.text5.setTextColor(getResources().getColor(R.color.white));
                holder.text6.setTextColor(getResources().getColor(R.color.white));
                holder.text7.setTextColor(getResources().getColor(R.color.white));
                holder.text8.setTextColor(getResources().getColor(R.color.white));
                holder.text9.setTextColor(getResources().getColor(R.color.white));
                holder.text_dianliu.setTextColor(getResources().getColor(R.color.white));
                holder.text_dianya.setTextColor(getResources().getColor(R.color.white));
                holder.text_name.setTextColor(getResources().getColor(R.color.white));
                holder.text_type.setTextColor(getResources().getColor(R.color.white));
                holder.text_wendu.setTextColor(getResources().getColor(R.color.white));

            } else {
                // A recycled holder may come from an even row, so odd rows reset to the plain look.
                holder.container.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                holder.text0.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text1.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text2.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text3.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text4.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text5.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text6.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text7.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text8.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text9.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text_dianliu.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text_dianya.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text_name.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text_type.setTextColor(getResources().getColor(R.color.textSecondary));
                holder.text_wendu.setTextColor(getResources().getColor(R.color.textSecondary));
            }
            // Labels count from 1, so position 0 reads as battery 1.
            holder.text_name.setText(String.format("电池%d", position + 1));
            BatteryInfoEntity entity = data.get(position + 1);
            if (entity != null) {
                int u = entity.getU();
                int type = entity.getBatteryType();
                holder.text_dianliu.setText(entity.getI() + "mA");
                // u is in hundredths of a volt: u = 372 gives 372 / 100 = 3 and 372 % 100 = 72,
                // shown as 3.72V; %02d keeps u = 305 as 3.05V.
                holder.text_dianya.setText(String.format("%d.%02dV", u / 100, u % 100));
                holder.text_type.setText(types[type]);
                holder.text_wendu.setText(entity.getTemp() + "℃");
                // For nickel (type 1) the voltage picks a level from 1 to 6: u = 130 is at least
                // 120 and below 133, so the level is 3.
                if (type == 1) {  //镍
                    if (u < 95) {
                        // pbs is indexed by row position, which matches because the list has four
                        // rows and pbs holds four bars in pb1 to pb4 order.
                        pbs.get(position).setProgress(1);
                    } else if (u >= 95 && u < 120) {
                        pbs.get(position).setProgress(2);
                    } else if (u >= 120 && u < 133) {
                        pbs.get(position).setProgress(3);
                    } else if (u >= 133 && u < 143) {
                        pbs.get(position).setProgress(4);
                    } else if (u >= 143 && u < 148) {
                        pbs.get(position).setProgress(5);
                    } else if (u >= 148) {
                        pbs.get(position).setProgress(6);
                    }

                } else if (type == 2) {  //锂
                    if (u < 350) {
                        pbs.get(position).setProgress(1);
                    } else if (u >= 350 && u < 370) {
                        pbs.get(position).setProgress(2);
                    } else if (u >= 370 && u < 390) {
                        pbs.get(position).setProgress(3);
                    } else if (u >= 390 && u < 410) {
                        pbs.get(position).setProgress(4);
                    } else if (u >= 410 && u < 425) {
                        pbs.get(position).setProgress(5);
                    } else if (u >= 425) {
                        pbs.get(position).setProgress(6);
                    }
                }
            } else {
                // With no entity for this channel the bar drops to 0 and every reading shows as
                // unknown.
                pbs.get(position).setProgress(0);
                holder.text_dianliu.setText("未知");
                holder.text_dianya.setText("未知");
                holder.text_type.setText("未知");
                holder.text_wendu.setText("未知");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DeviceDetailActivity.this, BatteryDetailActivity.class);
                    // The extra carries the zero-based row position, not the 1-based number in the
                    // label.
                    intent.putExtra("batteryNum", position);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Fixed at four to match the four channels and the four bars in pbs.
            return 4;
        }

        class Holder extends RecyclerView.ViewHolder {
            LinearLayout container;
            CircularProgressBar pb_dianliu;
            CircularProgressBar pb_dianya;
            CircularProgressBar pb_type;
            CircularProgressBar pb_wendu;
            TextView text1, text3, text5, text7, text_dianliu, text_dianya, text_name, text_type,
                    text_wendu, text0, text2, text4, text6, text8, text9;

            /**
             * Looks up each child view of the row once, so later binds only set colors and text.
             */
            Holder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                text9 = itemView.findViewById(R.id.text9);
                text_name = itemView.findViewById(R.id.text_name);
                pb_dianliu = itemView.findViewById(R.id.pb_dianliu);
                text0 = itemView.findViewById(R.id.text0);
                text_dianliu = itemView.findViewById(R.id.text_dianliu);
                text1 = itemView.findViewById(R.id.text1);
                pb_dianya = itemView.findViewById(R.id.pb_dianya);
                text2 = itemView.findViewById(R.id.text2);
                text_dianya = itemView.findViewById(R.id.text_dianya);
                text3 = itemView.findViewById(R.id.text3);
                pb_wendu = itemView.findViewById(R.id.pb_wendu);
                text4 = itemView.findViewById(R.id.text4);
                text_wendu = itemView.findViewById(R.id.text_wendu);
                text5 = itemView.findViewById(R.id.text5);
                pb_type = itemView.findViewById(R.id.pb_type);
                text6 = itemView.findViewById(R.id.text6);
                text_type = itemView.findViewById(R.id.text_type);
                text7 = itemView.findViewById(R.id.text7);
                text8 = itemView.findViewById(R.id.text8);
            }
        }
    }

}
