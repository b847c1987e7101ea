/*
 * Binds UserPwdFragment's annotated fields to the views of its inflated layout and routes clicks
 * on the eye icon to onViewClicked. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type. unbind, called from the fragment's onDestroyView, nulls
 * every bound field, detaches the eye icon's listener and refuses a second call.
 */
package com.brilator.views.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public class UserPwdFragment_ViewBinding implements Unbinder {
  private UserPwdFragment target;

  /**
   * Held so unbind can detach the click listener after the fragment's field is nulled.
   */
  private View showPasswordView;

  @UiThread
  public UserPwdFragment_ViewBinding(final UserPwdFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneAccountLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_account_login, "field 'etPhoneAccountLogin'", EditText.class);
    target.etCodePasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_code_password_login, "field 'etCodePasswordLogin'", EditText.class);
    target.tvNoPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_password_login, "field 'tvNoPasswordLogin'", CheckBox.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.img_btn_show_password_login, "field 'imgBtnShowPasswordLogin' and method 'onViewClicked'");
    target.imgBtnShowPasswordLogin = Utils.castView(view, R.id.img_btn_show_password_login, "field 'imgBtnShowPasswordLogin'", ImageView.class);
    showPasswordView = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeats, before
    // reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbXY = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cbXY'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPwdFragment target = this.target;
    // Throws on a second call, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneAccountLogin = null;
    target.etCodePasswordLogin = null;
    target.tvNoPasswordLogin = null;
    target.btnLogin = null;
    target.imgBtnShowPasswordLogin = null;
    target.cbXY = null;

    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
