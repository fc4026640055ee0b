/*
 * Walks through pairing a charger from the main list. AddDeviceActivity lists the scanned Wi-Fi
 * networks, a tap asks for the password, and confirming shows a progress dialog while pairing
 * runs; the resumed MainActivity then lists the charger and opens its detail. Other cases abort
 * the pairing, try it while signed out, and open settings and about from the menu. setUp enables
 * Wi-Fi with three scan results. Each signed-in test uses its own phone number.
 */
package com.meltavan.smartcharger.activities;

import static com.meltavan.smartcharger.Cloud.idle;
import static com.meltavan.smartcharger.Cloud.next;
import static com.meltavan.smartcharger.Cloud.idleFor;
import static com.meltavan.smartcharger.Cloud.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavan.smartcharger.Cloud;
import com.meltavan.smartcharger.MainActivity;
import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    @Before
    public void setUp() {
        // Trampoline runs newThread work at once on the calling thread, so it finishes inside the
        // call that starts it.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Home is WPA2, Cafe is open and Old is WEP, which decides the lock icons checked later.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[ESS]", -60, 2437),
                ShadowScanResult.newInstance("Old", "00:00:00:00:00:03", "[WEP][ESS]", -70, 2462)));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static AddDeviceActivity addDevice(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_add_device);
        // The intent MainActivity started is reused to build the screen, so it gets the same
        // extras; idle lets work posted during start-up run.
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class, next(main, AddDeviceActivity.class)).setup().get();
        idle();
        return activity;
    }

    /** Taps the network, types its password and confirms. */
    private static void pair(AddDeviceActivity activity, int network, String password) {
        row(activity.rcv, network).performClick();
        // The tap opens an AlertDialog holding an EditText with id edt; the password goes there
        // before the positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pairedChargerShowsInTheListAndOpensItsDetail() {
        Cloud.signIn("86", "13800000011", "secret");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.rcv_devices);
        assertEquals(0, list.getAdapter().getItemCount());

        AddDeviceActivity activity = addDevice(main);
        assertTrue(activity.switchWifi.isChecked());
        assertEquals(3, activity.rcv.getAdapter().getItemCount());
        assertEquals("Home", ((TextView) row(activity.rcv, 0).findViewById(R.id.text_wifi_ssid)).getText().toString());
        // The WPA2 and WEP networks show the lock, and the open [ESS]-only one hides it.
        assertEquals(View.VISIBLE, row(activity.rcv, 0).findViewById(R.id.img_lock).getVisibility());
        assertEquals(View.GONE, row(activity.rcv, 1).findViewById(R.id.img_lock).getVisibility());
        assertEquals(View.VISIBLE, row(activity.rcv, 2).findViewById(R.id.img_lock).getVisibility());
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Narrowing the scan to one network before the refresh menu shows that refresh reads the
        // scan again, so 3 rows become 1.
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idle();
        assertEquals(1, activity.rcv.getAdapter().getItemCount());

        pair(activity, 0, "wifipass");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Three seconds of looper time are enough for pairing to finish, close the dialog and
        // toast 配置成功.
        idleFor(3000);
        assertFalse(progress.isShowing());
        assertEquals("配置成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming MainActivity is what brings the new charger into its list.
        controller.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());
        View charger = row(list, 0);
        String name = ((TextView) charger.findViewById(R.id.text_device_name)).getText().toString();
        assertTrue(name.startsWith("智能充电器"));
        String devId = ((TextView) charger.findViewById(R.id.text_device_id)).getText().toString();
        charger.performClick();
        next(main, DeviceDetailActivity.class);
        // Tapping the row stores the id it shows under CURRENT_DEVICE_ID and opens
        // DeviceDetailActivity.
        assertEquals(devId, SPUtils.get(main, Constants.CURRENT_DEVICE_ID, ""));
    }

    @Test
    public void abortStopsThePairing() {
        Cloud.signIn("86", "13800000012", "secret");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AddDeviceActivity activity = addDevice(controller.get());
        // Clears the toasts shown so far, so the null check below sees only what pairing shows.
        ShadowToast.reset();
        // Cafe is the open network, so an empty password is used.
        pair(activity, 1, "");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Ten seconds are well past the three a successful pairing needs, so a late success would
        // have shown a toast by now.
        idleFor(10000);
        assertFalse(progress.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals(0, ((RecyclerView) controller.get().findViewById(R.id.rcv_devices)).getAdapter().getItemCount());
    }

    @Test
    public void tokenIsRefusedWhenSignedOut() throws Exception {
        // With no account, AddDeviceActivity is opened directly rather than through the menu.
        Cloud.signOut();
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        idle();
        pair(activity, 0, "wifipass");
        // The toast shows the error code, a newline and the message from the token request.
        assertEquals("获取Token失败:USER_NOT_LOGIN\n用户未登录", ShadowToast.getTextOfLatestToast());
        // No ProgressDialog was shown, so pairing stopped at the token.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void menuOpensSettingsAndAbout() {
        // No sign-in is needed for these menu items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_setting);
        next(main, SettingProgressActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_about);
        next(main, AboutActivity.class);
    }
}
