/*
 * Wires ForgetPasswordActivity to its layout. The constructor looks up each required view in
 * source by id and stores it in the activity's fields. For the three clickable views it also
 * installs a debouncing listener that forwards to onViewClicked. It keeps references to those
 * three views so that unbind can detach their listeners later. unbind clears every field and may
 * be called only once.
 */
package com.brilator.views.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.customview.VerCodeButton;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * These references exist only so unbind can remove the click listeners it installed.
   */
  private View btnForgetPasswordView;
  private View tvBtnGetVerCodeForgetView;
  private View rlOpenEyesPasswordForgetView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view, holding it while it is cast and given a
    // listener.
    View view;
    // If the id is missing or the view has the wrong type, this throws, and the quoted text names
    // the field in the error message.
    target.etPhoneForget = Utils.findRequiredViewAsType(source, R.id.et_phone_forget, "field 'etPhoneForget'", EditText.class);
    target.etPasswordForget = Utils.findRequiredViewAsType(source, R.id.et_password_forget, "field 'etPasswordForget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", MaterialButton.class);
    btnForgetPasswordView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_get_ver_code_forget, "field 'tvBtnGetVerCodeForget' and method 'onViewClicked'");
    target.tvBtnGetVerCodeForget = Utils.castView(view, R.id.tv_btn_get_ver_code_forget, "field 'tvBtnGetVerCodeForget'", VerCodeButton.class);
    tvBtnGetVerCodeForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.imgBtnShowPasswordForget = Utils.findRequiredViewAsType(source, R.id.img_btn_show_password_forget, "field 'imgBtnShowPasswordForget'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_eyes_password_forget, "field 'rlOpenEyesPasswordForget' and method 'onViewClicked'");
    target.rlOpenEyesPasswordForget = Utils.castView(view, R.id.rl_open_eyes_password_forget, "field 'rlOpenEyesPasswordForget'", RelativeLayout.class);
    rlOpenEyesPasswordForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneForget = null;
    target.etPasswordForget = null;
    target.btnForgetPassword = null;
    target.tvBtnGetVerCodeForget = null;
    target.etSmsCode = null;
    target.imgBtnShowPasswordForget = null;
    target.rlOpenEyesPasswordForget = null;

    // Removing the listeners means these views no longer call into the activity after unbind.
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    tvBtnGetVerCodeForgetView.setOnClickListener(null);
    tvBtnGetVerCodeForgetView = null;
    rlOpenEyesPasswordForgetView.setOnClickListener(null);
    rlOpenEyesPasswordForgetView = null;
  }
}
