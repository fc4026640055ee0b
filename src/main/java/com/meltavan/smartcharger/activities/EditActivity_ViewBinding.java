/*
 * Binds EditActivity's seventeen view fields, namely a title, a toolbar, a scrolling root and
 * seven text views each paired with a RelativeLayout, to views found by id in the given source
 * view, and clears them again in unbind. The constructor needs every id present with the declared
 * type, and unbind can succeed only once because it nulls target.
 */
package com.meltavan.smartcharger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;

public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; source is the view tree that holds every id listed below.
   */
  @UiThread
  public EditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent or the view has
    // another type, so a layout lacking any of these ids fails here.
    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The root is looked up as a NestedScrollView, so the layout must use that type under this id.
    target.activityEdit = Utils.findRequiredViewAsType(source, R.id.activity_edit, "field 'activityEdit'", NestedScrollView.class);
    target.textEdit1 = Utils.findRequiredViewAsType(source, R.id.text_edit1, "field 'textEdit1'", TextView.class);
    // Each textEditN is bound next to the RelativeLayout btnN with the same number, from 1 to 7.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RelativeLayout.class);
    target.textEdit2 = Utils.findRequiredViewAsType(source, R.id.text_edit2, "field 'textEdit2'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RelativeLayout.class);
    target.textEdit3 = Utils.findRequiredViewAsType(source, R.id.text_edit3, "field 'textEdit3'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RelativeLayout.class);
    target.textEdit4 = Utils.findRequiredViewAsType(source, R.id.text_edit4, "field 'textEdit4'", TextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RelativeLayout.class);
    target.textEdit5 = Utils.findRequiredViewAsType(source, R.id.text_edit5, "field 'textEdit5'", TextView.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RelativeLayout.class);
    target.textEdit6 = Utils.findRequiredViewAsType(source, R.id.text_edit6, "field 'textEdit6'", TextView.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", RelativeLayout.class);
    target.textEdit7 = Utils.findRequiredViewAsType(source, R.id.text_edit7, "field 'textEdit7'", TextView.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor so the activity no longer holds these views.
    target.textMainTitle = null;
    target.toolbar = null;
    target.activityEdit = null;
    target.textEdit1 = null;
    target.btn1 = null;
    target.textEdit2 = null;
    target.btn2 = null;
    target.textEdit3 = null;
    target.btn3 = null;
    target.textEdit4 = null;
    target.btn4 = null;
    target.textEdit5 = null;
    target.btn5 = null;
    target.textEdit6 = null;
    target.btn6 = null;
    target.textEdit7 = null;
    target.btn7 = null;

    // Dropping target marks the binding as spent.
    this.target = null;
  }
}
