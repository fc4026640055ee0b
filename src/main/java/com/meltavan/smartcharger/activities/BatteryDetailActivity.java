/*
 * Shows a line chart of one battery's readings, with one tab each for charge, temperature, current
 * and voltage, fed by a connected device through its data-point channel. On creation it reads the
 * battery index from the intent and the device id from stored preferences, registers a device
 * listener, and polls every five seconds by publishing a request for the current tab's data type.
 * Replies arrive in onDpUpdate as hex strings. genData parses each one into the map for its type,
 * keeping only this battery's rows, and reloadChart then redraws the chart from the selected tab's
 * map. currentTab is the state shared by the polling, the tab switch and the redraw.
 */
package com.meltavan.smartcharger.activities;

import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.entities.BatteryDataBean;
import com.meltavan.smartcharger.utils.BytesParser;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.meltavan.smartcharger.utils.TimeUtil;
import com.db.chart.Tools;
import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;
import com.db.chart.view.LineChartView;
import com.elvishew.xlog.XLog;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class BatteryDetailActivity extends AppCompatActivity {
    /**
     * Rebuilt on every initChart call, so each redraw attaches a fresh tooltip to the chart.
     */
    private Tooltip mTip;

    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_battery_detail)
    LinearLayout activityBatteryDetail;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.text_tag)
    TextView textTag;
    @BindView(R.id.text_tag_value)
    TextView textTagValue;
    @BindView(R.id.lineChartView)
    LineChartView chart;
    //电池编号
    private int batteryNum = -1;
    private TuyaDevice tuyaDevice;
    private Disposable subscribe;
    /**
     * One map per data type, all TreeMaps keyed by the bean's time, so the chart's points come out
     * in ascending time order.
     */
    private Map<Integer, BatteryDataBean> uMap;
    private Map<Integer, BatteryDataBean> iMap;
    private Map<Integer, BatteryDataBean> tempMap;
    private Map<Integer, BatteryDataBean> dianliangMap;
    /**
     * Index 0 to 3 into maps and tags, matching rb0 to rb3; it is read by the poller, genData and
     * reloadChart.
     */
    int currentTab;
    @BindViews({R.id.rb0, R.id.rb1, R.id.rb2, R.id.rb3})
    List<RadioButton> radioButtons;
    String[] tags = new String[]{"电量", "温度", "电流", "电压"};
    /**
     * The order is fixed in onCreate as charge, temperature, current, voltage, so maps.get(tab)
     * and tags[tab] describe the same series.
     */
    private List<Map<Integer, BatteryDataBean>> maps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_detail);
        ButterKnife.bind(this);
        uMap = new TreeMap<>();
        iMap = new TreeMap<>();
        tempMap = new TreeMap<>();
        dianliangMap = new TreeMap<>();
        maps = new ArrayList<>();
        maps.add(dianliangMap);
        maps.add(tempMap);
        maps.add(iMap);
        maps.add(uMap);
        currentTab = 0;

        initView();

        // A fixed six-point series, drawn on a 2 to 10 axis, until the first reloadChart replaces
        // it.
        LineSet lineSet = new LineSet(new String[]{"一月", "二月", "三月", "四月", "五月", "六月"}, new float[]{6, 4, 5, 8, 2, 3});
        lineSet.setThickness(6f);
        lineSet.setColor(Color.WHITE);//线的颜色
        lineSet.setDotsColor(Color.WHITE);//圈的颜色
        lineSet.setDotsRadius(9f);//圈的半径

        initChart(lineSet, 2, 10);

        initData();

        // Flowable.interval waits one full period before its first tick, so the first poll goes
        // out 5 s after creation unless a tab change sends one sooner. Ticks are delivered on the
        // main thread, and publishDps is called from there.
        subscribe = Flowable.interval(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getBatteryInfo();
                    }
                });
    }

    /**
     * Applies the axis range, colours and a fade-and-scale tooltip, then adds the line set and
     * shows it. reloadChart calls it after chart.reset(), so settings and data are applied again
     * from scratch.
     */
    private void initChart(LineSet lineset, int min, int max) {
        chart.setAxisBorderValues(min, max);
        chart.setYLabels(AxisRenderer.LabelPosition.NONE);
        chart.setYAxis(false);
        chart.setLabelsColor(Color.WHITE);
        chart.setAxisColor(Color.WHITE);
        chart.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));

        mTip = new Tooltip(getApplicationContext(), R.layout.linechart_three_tooltip, R.id.value);
        mTip.setValueFormat(new DecimalFormat());
        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);

        mTip.setDimensions((int) Tools.fromDpToPx(58), (int) Tools.fromDpToPx(25));

        // The animations use the View.ALPHA and SCALE properties, which need API 14, so older
        // devices get the tooltip without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mTip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)).setDuration(200);

            mTip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)).setDuration(200);


            mTip.setPivotX(Tools.fromDpToPx(65) / 2);
            mTip.setPivotY(Tools.fromDpToPx(25));
        }

        chart.setTooltips(mTip);

        chart.addData(lineset);
        chart.show();
    }

    private void initView() {
        setTitle(null);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent callIntent = getIntent();
        if (callIntent != null) {
            // Zero-based index. It stays -1 when the extra is absent, so the title then shows 电池0
            // and rows are matched against rowId 0.
            batteryNum = callIntent.getIntExtra("batteryNum", -1);
        }
        String devId = (String) SPUtils.get(this, Constants.CURRENT_DEVICE_ID, "");

        initTuya(devId);
        // Users see one-based numbers: index 0 is shown as 电池1.
        textMainTitle.setText(String.format("电池%d", batteryNum + 1));
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb0) {
                    // The tab is set before genData so the chart then shows that tab's map.
                    changeChartTab(0);
                    genData("0601222211112223111222241113ffffffff");
                } else if (checkedId == R.id.rb1) {
                    changeChartTab(1);
                    genData("0501221111231112241113ffffff");
                } else if (checkedId == R.id.rb2) {
                    changeChartTab(2);
                    genData("0401222211112223111222241113ffffffff");
                } else if (checkedId == R.id.rb3) {
                    changeChartTab(3);
                    genData("0301222211112223111222241113ffffffff");
                }
            }
        });
    }

    /**
     * Switches the series and label, then publishes a request at once instead of waiting for the
     * next 5 s tick.
     */
    private void changeChartTab(int tab) {
        currentTab = tab;
        textTag.setText(tags[tab]);
        getBatteryInfo();
    }

    private void initTuya(String devId) {
        tuyaDevice = new TuyaDevice(devId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                try {
                    JSONObject object = new JSONObject(dpStr);
                    String binaryData = object.getString("1");
                    if (binaryData.startsWith("01")) {

                    } else if (binaryData.startsWith("02")) {

                    } else if (binaryData.startsWith("03")) {
                        genData(binaryData);
                    } else if (binaryData.startsWith("04")) {
                        genData(binaryData);
                    } else if (binaryData.startsWith("05")) {
                        genData(binaryData);
                    } else if (binaryData.startsWith("06")) {
                        genData(binaryData);
                    }
                } catch (JSONException e) {
                    // A payload without key "1", or with malformed JSON, is printed and dropped,
                    // and the chart keeps its old data.
                    e.printStackTrace();
                }
            }

            @Override
            public void onRemoved(String devId) {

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

    private void genData(String binaryData) {


        Log.e("aa", currentTab + "genData: " + binaryData);
        // The string is parsed into beans before its prefix is used. genData expects one of the
        // prefixes 03 to 06, which map to tabs 3 down to 0.
        List<BatteryDataBean> batteryData = BytesParser.getBatteryData(binaryData);

        // Entries go into the map of the string's type: prefix "06" is tab 0 (charge) down to "03",
        // tab 3 (voltage). The map is emptied first, so each call replaces that type's data.
        int tab = 6 - Integer.parseInt(binaryData.substring(0, 2));
        Map<Integer, BatteryDataBean> typeMap = maps.get(tab);
        typeMap.clear();

        for (BatteryDataBean dataBean : batteryData) {
            int rowId = dataBean.getRowId();
            // rowId is one-based, so battery index 2 keeps rows with rowId 3; rows for other
            // batteries are dropped.
            if (rowId == batteryNum + 1) {
                // Keyed by time, so a repeated time keeps only the last bean and the chart runs in
                // time order.
                typeMap.put(dataBean.getTime(), dataBean);
            }
        }


        Map<Integer, BatteryDataBean> map = maps.get(currentTab);
        Set<Map.Entry<Integer, BatteryDataBean>> entries = map.entrySet();
        for (Map.Entry<Integer, BatteryDataBean> entry : entries) {
            Log.e("wo", "genData: " + entry.getKey() + " " + entry.getValue());
        }
        // Redraws the selected tab even when the incoming data filled another tab's map. That
        // tab's data shows once it is selected.
        reloadChart();
    }

    private void reloadChart() {
        // Both bounds start at 0, so the axis always includes 0. For example, values 20, 35 and 28
        // give an axis of 0 to 35, and a value of -4 would lower min to -4.
        int min = 0;
        int max = 0;
        LineSet lineSet = new LineSet();
        Map<Integer, BatteryDataBean> map = maps.get(currentTab);
        Set<Map.Entry<Integer, BatteryDataBean>> entries = map.entrySet();
        for (Map.Entry<Integer, BatteryDataBean> entry : entries) {
            Integer key = entry.getKey();
            BatteryDataBean value = entry.getValue();
            Integer intValue = value.getValue();
            // TimeUtil.sToHString turns the map key into the point's x-axis label.
            String s = TimeUtil.sToHString(key);
            lineSet.addPoint(s, intValue);
            if (min >= intValue)
                min = intValue;
            if (max <= intValue)
                max = intValue;
        }

        lineSet.setThickness(6f);
        lineSet.setColor(Color.WHITE);//线的颜色
        lineSet.setDotsColor(Color.WHITE);//圈的颜色
        lineSet.setDotsRadius(9f);//圈的半径
        // reset clears the previous data and settings, so initChart does not add a second line on
        // top of the old one.
        chart.reset();
        initChart(lineSet, min, max);
    }

    private void initData() {

    }

    /**
     * Maps the tab to the request's type code in reverse order: tab 0 asks for 04, tab 1 for 03,
     * tab 2 for 02 and tab 3 for 01. The reply's prefix follows a different scheme, handled in
     * genData.
     */
    private void getBatteryInfo() {
        // command: "100" + battery number + data type
        String type = "01";
        if (currentTab == 0)
            type = "04";
        else if (currentTab == 1)
            type = "03";
        else if (currentTab == 2)
            type = "02";
        else if (currentTab == 3)
            type = "01";


        // For battery index 0 on tab 0 the command is "100" + 1 + "04" = "100104", sent as
        // {"1":"100104"}. An index of 9 or more adds a second digit to the battery number.
        String cmd = "100" + (batteryNum + 1) + type;
        String cmdDps = String.format("{\"1\":\"%s\"}", cmd);
        XLog.e(cmdDps);
        // The outcome is only logged, with no retry. The reply data arrives separately through
        // onDpUpdate.
        tuyaDevice.publishDps(cmdDps, new IControlCallback() {
            @Override
            public void onError(String s, String s1) {
                XLog.e(s + " s1:" + s1);
            }

            @Override
            public void onSuccess() {
                XLog.e("success");
            }
        });
    }

    private void setData(int tab) {

    }


    @Override
    protected void onDestroy() {
        // Stopping the poll first keeps later ticks from publishing through a device that is being
        // torn down.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        TuyaUser.getDeviceInstance().onDestroy();
        // Unregistering the listener stops onDpUpdate from reaching this activity's views after it
        // is destroyed.
        tuyaDevice.unRegisterDevListener();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Passes the same zero-based battery index to EditActivity. The event is still handed
            // to the superclass afterwards.
            case R.id.action_edit: {
                Intent intent = new Intent(BatteryDetailActivity.this, EditActivity.class);
                intent.putExtra("batteryNum", batteryNum);
                startActivity(intent);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
