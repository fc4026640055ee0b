/*
 * Binds the views of BatteryDetailActivity. The constructor looks up each id in the source view,
 * checks its type and stores it in the matching field of the target, and unbind sets all of those
 * fields back to null. Binding must run before the activity uses any view field.
 */
package com.meltavan.smartcharger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;
import com.db.chart.view.LineChartView;

public class BatteryDetailActivity_ViewBinding<T extends BatteryDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BatteryDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The quoted field name is the description
    // used when the view is missing.
    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityBatteryDetail = Utils.findRequiredViewAsType(source, R.id.activity_battery_detail, "field 'activityBatteryDetail'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    target.textTagValue = Utils.findRequiredViewAsType(source, R.id.text_tag_value, "field 'textTagValue'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'chart'", LineChartView.class);
    // The radio buttons are listed rb0 to rb3, the same order as the activity's tab indexes.
    target.radioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rb0, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb1, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb2, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb3, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMainTitle = null;
    target.toolbar = null;
    target.activityBatteryDetail = null;
    target.rg = null;
    target.textTag = null;
    target.textTagValue = null;
    target.chart = null;
    target.radioButtons = null;

    // Dropping the reference releases the activity and marks this binding as spent.
    this.target = null;
  }
}
