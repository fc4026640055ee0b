/*
 * Binds ToRegisterActivity's twelve views into its fields and nulls them on unbind. The lookups
 * are independent of one another, so their order has no effect. The views include two containers,
 * containerInputPhoneNumber and containerVerify, and both are looked up here. Both therefore must
 * be present in the layout together, since a missing one makes the constructor throw.
 */
package com.meltavan.smartcharger.activities.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;

public class ToRegisterActivity_ViewBinding<T extends ToRegisterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ToRegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textMainTitle = Utils.findRequiredViewAsType(source, R.id.text_main_title, "field 'textMainTitle'", TextView.class);
    // edtCountryCode is bound as an EditText, so the layout's view under this id must be an
    // EditText or a subclass of it.
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edt_country_code, "field 'edtCountryCode'", EditText.class);
    target.textAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'textAgreement'", TextView.class);
    // cbAgree must be a CheckBox in the layout; a view of any other type makes the lookup throw,
    // naming this field.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.containerInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.container_input_phone_number, "field 'containerInputPhoneNumber'", LinearLayout.class);
    target.edtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edtVerifyCode'", EditText.class);
    // The id keeps its mixed case, btn_getValidateCode, and must match the layout's id exactly.
    target.btnGetValidateCode = Utils.findRequiredViewAsType(source, R.id.btn_getValidateCode, "field 'btnGetValidateCode'", Button.class);
    target.btnNext2 = Utils.findRequiredViewAsType(source, R.id.btn_next2, "field 'btnNext2'", Button.class);
    target.containerVerify = Utils.findRequiredViewAsType(source, R.id.container_verify, "field 'containerVerify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a repeat call throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textMainTitle = null;
    target.edtCountryCode = null;
    target.textAgreement = null;
    target.cbAgree = null;
    target.edtPhoneNumber = null;
    target.btnNext = null;
    target.containerInputPhoneNumber = null;
    target.edtVerifyCode = null;
    target.btnGetValidateCode = null;
    target.btnNext2 = null;
    target.containerVerify = null;

    // Done after every field is cleared, so the guard above sees it on any later call.
    this.target = null;
  }
}
