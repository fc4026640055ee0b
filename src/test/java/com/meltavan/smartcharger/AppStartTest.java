/*
 * Finds the launcher activity the way the home screen would, from the package's launch intent, and
 * runs it through its full start lifecycle. It then lets queued main-looper work run and walks the
 * window's view tree, collecting each visible text. The test passes only if a 登录 label is among
 * them.
 */
package com.meltavan.smartcharger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, through the manifest's launcher activity and the real
 * Application, and prints the texts the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the activity only by class name, so the class is loaded by
        // reflection; asSubclass fails at once if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work the activity posted during start-up, so views filled in later are seen too.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println(launcher.getSimpleName() + " shows:" + shown);
        assertTrue(shown.toString().contains("登录"));
    }

    private static void texts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView records "hint: " plus its hint instead, which reads "hint: null"
            // when it has none; buttons are TextViews, so their labels count.
            out.append(" [").append(text.getText().length() > 0 ? text.getText() : "hint: " + text.getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
