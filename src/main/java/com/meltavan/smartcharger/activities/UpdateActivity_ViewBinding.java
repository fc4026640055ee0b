/*
 * Binds the views of an UpdateActivity. The constructor finds seven views in source by id, checks
 * each one's type and stores it in the matching field of the target. A view that is missing or of
 * the wrong type throws an exception naming that field. unbind sets the same seven fields to null
 * and then clears target, so calling it twice throws IllegalStateException. The fields it fills
 * match the BindView fields of UpdateActivity, including the paired text_edit0/btn0 and
 * text_edit1/btn1 rows.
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

public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textEdit0 = Utils.findRequiredViewAsType(source, R.id.text_edit0, "field 'textEdit0'", TextView.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", RelativeLayout.class);
    target.textEdit1 = Utils.findRequiredViewAsType(source, R.id.text_edit1, "field 'textEdit1'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RelativeLayout.class);
    target.activityUpdate = Utils.findRequiredViewAsType(source, R.id.activity_update, "field 'activityUpdate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMainTitle = null;
    target.toolbar = null;
    target.textEdit0 = null;
    target.btn0 = null;
    target.textEdit1 = null;
    target.btn1 = null;
    target.activityUpdate = null;

    // Dropping the reference releases the activity, and it is also what makes the guard above trip
    // on a second call.
    this.target = null;
  }
}
