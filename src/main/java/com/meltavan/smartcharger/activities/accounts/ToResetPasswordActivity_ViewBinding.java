/*
 * Binds ToResetPasswordActivity's ten views into its fields and nulls them on unbind. Each lookup
 * is independent, so their order has no effect. Like the register screen's binding, it binds both
 * containerInputPhoneNumber and containerVerify along with the code field and navigation buttons,
 * so the layout must contain all of them.
 */
package com.meltavan.smartcharger.activities.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;

public class ToResetPasswordActivity_ViewBinding<T extends ToResetPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ToResetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws, naming the field, if source lacks the id or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.edtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edtVerifyCode'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edt_country_code, "field 'edtCountryCode'", EditText.class);
    target.containerInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.container_input_phone_number, "field 'containerInputPhoneNumber'", LinearLayout.class);
    target.containerVerify = Utils.findRequiredViewAsType(source, R.id.container_verify, "field 'containerVerify'", LinearLayout.class);
    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    target.btnGetValidateCode = Utils.findRequiredViewAsType(source, R.id.btn_getValidateCode, "field 'btnGetValidateCode'", Button.class);
    target.btnNext2 = Utils.findRequiredViewAsType(source, R.id.btn_next2, "field 'btnNext2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.btnNext = null;
    target.edtVerifyCode = null;
    target.edtPhoneNumber = null;
    target.edtCountryCode = null;
    target.containerInputPhoneNumber = null;
    target.containerVerify = null;
    target.textMainTitle = null;
    target.btnGetValidateCode = null;
    target.btnNext2 = null;

    // Last step, so the guard above catches any later call.
    this.target = null;
  }
}
