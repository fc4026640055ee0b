/*
 * Wires AboutActivity's view fields to the views in its layout and later clears them. The
 * constructor stores the target and looks up each required view by id in source, casting it to the
 * field's type. A missing view or a wrong type makes the lookup throw, naming the field. unbind
 * must run once after binding: it nulls every view field and the stored target, and a second call
 * throws IllegalStateException.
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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup gets a description naming its field, so a failure reports which binding broke.
    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textEdit0 = Utils.findRequiredViewAsType(source, R.id.text_edit0, "field 'textEdit0'", TextView.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", RelativeLayout.class);
    target.textEdit1 = Utils.findRequiredViewAsType(source, R.id.text_edit1, "field 'textEdit1'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RelativeLayout.class);
    target.textEdit2 = Utils.findRequiredViewAsType(source, R.id.text_edit2, "field 'textEdit2'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RelativeLayout.class);
    target.activityAbout = Utils.findRequiredViewAsType(source, R.id.activity_about, "field 'activityAbout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on the same reference before
    // the field is nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMainTitle = null;
    target.toolbar = null;
    target.textEdit0 = null;
    target.btn0 = null;
    target.textEdit1 = null;
    target.btn1 = null;
    target.textEdit2 = null;
    target.btn2 = null;
    target.activityAbout = null;

    this.target = null;
  }
}
