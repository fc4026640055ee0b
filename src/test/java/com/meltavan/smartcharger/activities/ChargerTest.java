/*
 * Exercises the charger screens against a paired charger: DeviceDetailActivity filling its battery
 * rows and level bars from channel reports, BatteryDetailActivity requesting and charting one
 * battery's history, and UpdateActivity's firmware check. setUp signs in, pairs a charger and
 * stores its id under CURRENT_DEVICE_ID before any screen is built. It also routes RxJava's
 * computation and io schedulers to a TestScheduler, so timed work runs only when a test advances
 * it.
 */
package com.meltavan.smartcharger.activities;

import static com.meltavan.smartcharger.Cloud.idle;
import static com.meltavan.smartcharger.Cloud.next;
import static com.meltavan.smartcharger.Cloud.report;
import static com.meltavan.smartcharger.Cloud.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.db.chart.model.ChartSet;
import com.meltavan.smartcharger.Cloud;
import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IDevListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargerTest {
    /**
     * Both scheduler hooks return this one instance, so a single advanceTimeBy moves timed work on
     * either scheduler.
     */
    private final TestScheduler scheduler = new TestScheduler();
    private String devId;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        Cloud.signIn("86", "13800000021", "secret");
        devId = Cloud.pairCharger();
        SPUtils.set(RuntimeEnvironment.getApplication(), Constants.CURRENT_DEVICE_ID, devId);
    }

    @After
    public void tearDown() {
        // Drops the scheduler hooks so later tests get RxJava's real schedulers again.
        RxJavaPlugins.reset();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void channelReportFillsTheRowsAndLevelBars() {
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        assertEquals("未知", text(row(activity.rcvBatteryData, 0), R.id.text_dianya));
        // Channel 1 nickel 1.30 V 1500 mA 30 °C, channel 2 lithium 4.05 V 800 mA 25 °C,
        // channel 3 lithium iron 3.20 V; channel 4 not reported.
        report(devId, "01" + "0101008205dc1e0064" + "0202019503201900c8" + "030301400064140000");
        // The report above parses as 9-byte records: 01 01 0082 05dc 1e 0064 is channel 1, type 1,
        // 0x82 = 130 hundredths = 1.30V, 0x5dc = 1500 mA, 0x1e = 30 ℃ and 100 s.
        View row = row(activity.rcvBatteryData, 0);
        assertEquals("电池1", text(row, R.id.text_name));
        assertEquals("1500mA", text(row, R.id.text_dianliu));
        assertEquals("1.30V", text(row, R.id.text_dianya));
        assertEquals("镍", text(row, R.id.text_type));
        assertEquals("30℃", text(row, R.id.text_wendu));
        // pbs is indexed like the rows, so pbs.get(0) is channel 1's bar.
        assertEquals(3, activity.pbs.get(0).getProgress());
        assertEquals("4.05V", text(row(activity.rcvBatteryData, 1), R.id.text_dianya));
        assertEquals("锂", text(row(activity.rcvBatteryData, 1), R.id.text_type));
        assertEquals(4, activity.pbs.get(1).getProgress());
        assertEquals("磷酸铁铝", text(row(activity.rcvBatteryData, 2), R.id.text_type));
        // Channel 4 is absent from the report, so its row keeps 未知 and its bar stays at 0.
        assertEquals("未知", text(row(activity.rcvBatteryData, 3), R.id.text_type));
        assertEquals(0, activity.pbs.get(3).getProgress());

        // A message that is not channel info keeps what is shown.
        report(devId, "100104");
        // "100104" starts with 10, not 01, so BytesParser.getBatteryInfo gives null for it and the
        // rows keep their values.
        assertEquals("1.30V", text(row(activity.rcvBatteryData, 0), R.id.text_dianya));

        // A battery screen opened and closed over it leaves it listening.
        Robolectric.buildActivity(BatteryDetailActivity.class).setup().destroy();
        report(devId, "01" + "0101008c05dc1e0064");
        // 0x8c = 140 hundredths gives 1.40V.
        assertEquals("1.40V", text(row(activity.rcvBatteryData, 0), R.id.text_dianya));

        row(activity.rcvBatteryData, 1).performClick();
        // batteryNum is the row's adapter position, so the second row opens battery 1.
        assertEquals(1, next(activity, BatteryDetailActivity.class).getIntExtra("batteryNum", -1));
        shadowOf(activity).clickMenuItem(R.id.action_update);
        next(activity, UpdateActivity.class);
    }

    @Test
    public void batteryChartAsksForDataAndChartsThisBatterysHistory() {
        // A listener on the same device records each dp the app publishes to it, in order.
        final List<String> published = new ArrayList<>();
        new TuyaDevice(devId).registerDevListener(new IDevListener() {
            public void onDpUpdate(String id, String dpStr) {
                published.add(dpStr);
            }

            public void onRemoved(String id) {
            }

            public void onStatusChanged(String id, boolean online) {
            }

            public void onNetworkStatusChanged(String id, boolean status) {
            }

            public void onDevInfoUpdate(String id) {
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryDetailActivity.class).putExtra("batteryNum", 1);
        BatteryDetailActivity activity = Robolectric.buildActivity(BatteryDetailActivity.class, intent).setup().get();
        // batteryNum 1 is titled 电池2, and the reports for this battery below carry row byte 02.
        assertEquals("电池2", activity.textMainTitle.getText().toString());
        // The first request goes out only once the test scheduler has run 5 s, and exactly one is
        // sent by then.
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        assertEquals("[{\"1\":\"100204\"}]", published.toString());

        // Each tab asks for its data at once; the built-in sample rows are battery 1's.
        activity.radioButtons.get(1).performClick();
        idle();
        assertEquals("温度", activity.textTag.getText().toString());
        assertEquals(0, activity.chart.getData().get(0).size());
        activity.radioButtons.get(3).performClick();
        idle();
        // The fourth tab publishes its request at once, ending 01 instead of the first tab's 04.
        // After another 5 s the newest entry is still that request, so the repeat follows the
        // chosen tab.
        assertEquals("{\"1\":\"100201\"}", published.get(published.size() - 1));
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        assertEquals("{\"1\":\"100201\"}", published.get(published.size() - 1));

        // The charger answers with battery 2's voltage: 4.00 V at 2:00, 4.05 V at 2:05, 3.84 V at 2:10.
        report(devId, "0302" + "1c200190" + "1d4c0195" + "1e780180" + "ffffffff");
        // Parsed as type 03, row 02, then 4-byte samples of seconds and hundredths of a volt:
        // 0x1c20 = 7200 s shows as 2:00 and 0x0190 = 400 is charted as 400, not 4.00. The all-ff
        // sample ends the list.
        ChartSet set = activity.chart.getData().get(0);
        assertEquals(3, set.size());
        assertEquals("2:00", set.getLabel(0));
        assertEquals(400f, set.getValue(0), 0);
        assertEquals("2:05", set.getLabel(1));
        assertEquals(405f, set.getValue(1), 0);
        assertEquals("2:10", set.getLabel(2));

        // A charge reply keeps to its own tab. Then battery 1's rows are not this battery's; the
        // next frame draws an empty chart.
        report(devId, "0602" + "1c200032");
        // Type 06 belongs to another tab, so the voltage chart still holds its 3 points.
        assertEquals(3, activity.chart.getData().get(0).size());
        report(devId, "0301" + "1c200190");
        // requestLayout plus idle makes the chart draw again with the row-01 data left out;
        // isFinishing staying false shows the empty chart did not end the screen.
        activity.getWindow().getDecorView().requestLayout();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.chart.getData().get(0).size());

        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(1, next(activity, EditActivity.class).getIntExtra("batteryNum", -1));
    }

    @Test
    public void firmwareCheckShowsTheChargersFirmwareOrTheError() {
        // With the charger stored by setUp, the check reports 1.0.0 as both the new and the
        // current version.
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        activity.btn0.performClick();
        idle();
        assertEquals("固件信息。新版本：1.0.0，当前版本：1.0.0，升级信息: 已是最新版本", ShadowToast.getTextOfLatestToast());

        SPUtils.set(activity, Constants.CURRENT_DEVICE_ID, "unknown");
        // A new screen is built after the stored id changes, and the unknown id gives the 设备不存在
        // error toast.
        activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        activity.btn0.performClick();
        idle();
        assertEquals("检查更新错误：设备不存在", ShadowToast.getTextOfLatestToast());
    }
}
