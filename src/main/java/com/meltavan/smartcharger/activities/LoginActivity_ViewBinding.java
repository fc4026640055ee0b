/*
 * Binds eleven views of LoginActivity's layout into its fields by id, and clears them again on
 * unbind. The constructor sets target first and then fills each field independently, so the order
 * of the lookups has no effect. unbind reverses this, nulling every field and then target. Until
 * unbind runs, this object keeps the activity and its views reachable.
 */
package com.meltavan.smartcharger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavan.smartcharger.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Generic over T so that any LoginActivity subclass can be bound; null once unbind has run.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text is used only in the exception thrown when the view is missing or is
    // not a TextView.
    target.textCountryCode = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'textCountryCode'", TextView.class);
    target.tilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.til_phone_number, "field 'tilPhoneNumber'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.btnFindPassword = Utils.findRequiredViewAsType(source, R.id.btn_find_password, "field 'btnFindPassword'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnQuickSign = Utils.findRequiredViewAsType(source, R.id.btn_quick_sign, "field 'btnQuickSign'", Button.class);
    target.btnQqLogin = Utils.findRequiredViewAsType(source, R.id.btn_qq_login, "field 'btnQqLogin'", ImageButton.class);
    target.btnMmLogin = Utils.findRequiredViewAsType(source, R.id.btn_mm_login, "field 'btnMmLogin'", ImageButton.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.loginMain = Utils.findRequiredViewAsType(source, R.id.login_main, "field 'loginMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCountryCode = null;
    target.tilPhoneNumber = null;
    target.edtPassword = null;
    target.tilPassword = null;
    target.btnFindPassword = null;
    target.btnLogin = null;
    target.btnQuickSign = null;
    target.btnQqLogin = null;
    target.btnMmLogin = null;
    target.relativeLayout = null;
    target.loginMain = null;

    // Cleared last so the guard above trips on any later unbind call.
    this.target = null;
  }
}
