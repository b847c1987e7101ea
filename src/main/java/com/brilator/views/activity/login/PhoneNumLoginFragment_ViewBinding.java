/*
 * Binds PhoneNumLoginFragment's annotated fields to views in the inflated layout and routes clicks
 * on the code button to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. unbind reverses this by clearing the fields and detaching the
 * click listener, and it may run only once.
 */
package com.brilator.views.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.customview.VerCodeButton;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public class PhoneNumLoginFragment_ViewBinding implements Unbinder {
  private PhoneNumLoginFragment target;

  /**
   * Kept so unbind can remove the listener from the code button after the fragment's field is
   * cleared.
   */
  private View getInfoView;

  @UiThread
  public PhoneNumLoginFragment_ViewBinding(final PhoneNumLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneAccountLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_account_login, "field 'etPhoneAccountLogin'", EditText.class);
    target.etCodePasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_code_password_login, "field 'etCodePasswordLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_info, "field 'getInfo' and method 'onViewClicked'");
    target.getInfo = Utils.castView(view, R.id.get_info, "field 'getInfo'", VerCodeButton.class);
    getInfoView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", MaterialButton.class);
    target.cbXY = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cbXY'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumLoginFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneAccountLogin = null;
    target.etCodePasswordLogin = null;
    target.getInfo = null;
    target.btnLogin = null;
    target.cbXY = null;

    getInfoView.setOnClickListener(null);
    getInfoView = null;
  }
}
