/*
 * Checks that values edited through a row's dialog are shown at once and read back by a fresh
 * instance of the same screen, for the battery settings, the progress setting and the About page.
 * edit() opens the latest dialog, checks the value it starts with, types the new one and confirms,
 * and idle() then lets the result settle before the row is read.
 */
package com.meltavan.smartcharger.activities;

import static com.meltavan.smartcharger.Cloud.idle;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.meltavan.smartcharger.R;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the row, checks the dialog opens with the row's value, types the new one and confirms. */
    private static void edit(View row, String shown, String typed) {
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText editText = dialog.findViewById(R.id.edt);
        assertEquals(shown, editText.getText().toString());
        editText.setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * batteryNum counts from zero while the title counts from one: battery(1) shows a title ending
     * in 2.
     */
    private static EditActivity battery(int batteryNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("batteryNum", batteryNum);
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @Test
    public void batterySettingIsKeptForThatBattery() {
        EditActivity activity = battery(1);
        assertEquals("电池2", activity.textMainTitle.getText().toString());
        // The third row starts empty and shows the confirmed value straight away.
        edit(activity.btn3, "", "2000");
        assertEquals("2000", activity.textEdit3.getText().toString());
        edit(activity.btn3, "2000", "2200");

        // Fresh activities read 2200 back for battery 1, while its fourth row and battery 0 stay
        // empty, so values are kept per battery and per row, and the second edit replaced the
        // first.
        assertEquals("2200", battery(1).textEdit3.getText().toString());
        assertEquals("", battery(1).textEdit4.getText().toString());
        assertEquals("", battery(0).textEdit3.getText().toString());
    }

    @Test
    public void aboutShowsAppVersionAndPhone() {
        // The phone comes from preferences, while the app name and the version "1.0" are fixed
        // values of the page.
        SPUtils.set(RuntimeEnvironment.getApplication(), Constants.USER_PHONE, "13800000031");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("智能充电器", activity.textEdit0.getText().toString());
        assertEquals("1.0", activity.textEdit1.getText().toString());
        assertEquals("13800000031", activity.textEdit2.getText().toString());
    }

    @Test
    public void settingRowIsKept() {
        SettingProgressActivity activity = Robolectric.buildActivity(SettingProgressActivity.class).setup().get();
        edit(activity.btn, "", "80");
        assertEquals("80", activity.textEdit.getText().toString());
        // A second, newly built activity shows 80 too, so the value outlives the activity that set
        // it.
        assertEquals("80", Robolectric.buildActivity(SettingProgressActivity.class).setup().get().textEdit.getText().toString());
    }
}
