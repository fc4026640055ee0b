/*
 * Binds the views of a SettingProgressActivity. The constructor finds five views in source by id,
 * checks each one's type and stores it in the matching field of the target. A view that is missing
 * or of the wrong type throws an exception naming that field. unbind sets those same fields to
 * null and then drops target, so binding and unbinding happen once per instance.
 */
package com.meltavan.smartcharger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;

public class SettingProgressActivity_ViewBinding<T extends SettingProgressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit0, "field 'textEdit'", TextView.class);
    // The field btn holds the RelativeLayout with id btn0, and textEdit above holds text_edit0.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn'", RelativeLayout.class);
    target.activitySettingProgress = Utils.findRequiredViewAsType(source, R.id.activity_setting_progress, "field 'activitySettingProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMainTitle = null;
    target.toolbar = null;
    target.textEdit = null;
    target.btn = null;
    target.activitySettingProgress = null;

    this.target = null;
  }
}
