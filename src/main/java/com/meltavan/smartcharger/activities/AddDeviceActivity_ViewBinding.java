/*
 * Wires AddDeviceActivity's toolbar, title, Wi-Fi switch, hint, list and root layout fields to
 * views found by id in source, and clears them on unbind. Each lookup throws when the view is
 * absent or of another type, with a message naming the field. unbind nulls all six fields and the
 * target, releasing the activity's views. Calling it again afterwards throws
 * IllegalStateException.
 */
package com.meltavan.smartcharger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;

public class AddDeviceActivity_ViewBinding<T extends AddDeviceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddDeviceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchWifi = Utils.findRequiredViewAsType(source, R.id.switch_wifi, "field 'switchWifi'", SwitchCompat.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.activityAddDevice = Utils.findRequiredViewAsType(source, R.id.activity_add_device, "field 'activityAddDevice'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMainTitle = null;
    target.toolbar = null;
    target.switchWifi = null;
    target.textHint = null;
    target.rcv = null;
    target.activityAddDevice = null;

    this.target = null;
  }
}
