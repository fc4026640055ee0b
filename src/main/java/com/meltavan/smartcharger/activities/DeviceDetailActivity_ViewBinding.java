/*
 * Connects DeviceDetailActivity's annotated view fields to the views in its layout and disconnects
 * them again. The constructor looks up each required view by id in source, casts it to the field's
 * type and stores it in target; unbind nulls the same fields and drops target, so it can succeed
 * only once.
 */
package com.meltavan.smartcharger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;

public class DeviceDetailActivity_ViewBinding<T extends DeviceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent or the view has
    // another type.
    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvBatteryData = Utils.findRequiredViewAsType(source, R.id.rcv_battery_data, "field 'rcvBatteryData'", RecyclerView.class);
    target.activityDeviceDetail = Utils.findRequiredViewAsType(source, R.id.activity_device_detail, "field 'activityDeviceDetail'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The bars are listed in pb1 to pb4 order, which is the order the activity indexes by row
    // position.
    target.pbs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pbs'", ProgressBar.class),
        Utils.findRequiredViewAsType(source, R.id.pb2, "field 'pbs'", ProgressBar.class),
        Utils.findRequiredViewAsType(source, R.id.pb3, "field 'pbs'", ProgressBar.class),
        Utils.findRequiredViewAsType(source, R.id.pb4, "field 'pbs'", ProgressBar.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMainTitle = null;
    target.toolbar = null;
    target.rcvBatteryData = null;
    target.activityDeviceDetail = null;
    target.nestedScrollView = null;
    target.pbs = null;

    // Dropping target marks the binding as spent.
    this.target = null;
  }
}
