/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, then
 * enters that code and a new password. Views are injected by ButterKnife in onCreate, and
 * onViewClicked sends each click to the SMS request, the submit path or the password-visibility
 * toggle. On submit, inputs are validated in order and the password is RSA-encrypted with an
 * embedded public key. The result is Base64-encoded and posted as JSON with the phone and code. On
 * success the plain password is PBE-encrypted, stored in preferences, passed to AccountManager,
 * and the screen finishes.
 */
package com.brilator.views.activity.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilator.app.BaseActivity;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.PreferenceUtils;
import com.brilator.utils.PbeCipherUtils;
import com.brilator.utils.RsaCipher;
import com.brilator.views.customview.VerCodeButton;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity {
    /**
     * The annotated fields stay null until ButterKnife.bind runs in onCreate, and the binder sets
     * them all back to null on unbind.
     */
    @BindView(R.id.et_phone_forget)
    EditText etPhoneForget;
    @BindView(R.id.et_password_forget)
    EditText etPasswordForget;
    @BindView(R.id.btn_forget_password)
    MaterialButton btnForgetPassword;
    @BindView(R.id.tv_btn_get_ver_code_forget)
    VerCodeButton tvBtnGetVerCodeForget;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.img_btn_show_password_forget)
    ImageView imgBtnShowPasswordForget;
    @BindView(R.id.rl_open_eyes_password_forget)
    RelativeLayout rlOpenEyesPasswordForget;
    /**
     * Shared state for the eye toggle: false means the next toggle reveals the text, true means it
     * masks it again.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must follow setContentView, because the lookups search the inflated layout and
        // fail if a required id is missing.
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * One handler serves all three clickable views, branching on the clicked view's id.
     */
    @OnClick({R.id.btn_forget_password, R.id.tv_btn_get_ver_code_forget, R.id.rl_open_eyes_password_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password:
                submitNewPassword();
                break;
            case R.id.tv_btn_get_ver_code_forget:
                String phone = etPhoneForget.getText().toString();
                // The countdown starts only after the phone check passes, so an invalid number
                // leaves the button untouched.
                if (!StringUtils.isValidPhone(phone)) {
                    ToastUtil.getDefault().showToast("请输入正确的手机号");
                    return;
                }

                // 显示状态按钮相关状态
                tvBtnGetVerCodeForget.startCountDown(0);
                requestSmsCode(phone);
                break;


            case R.id.rl_open_eyes_password_forget:
                // The typeface is reset and masking applied first; each branch then sets the final
                // transformation, so the icon, the flag and the field stay in step.
                etPasswordForget.setTypeface(Typeface.DEFAULT);
                etPasswordForget.setTransformationMethod(new PasswordTransformationMethod());
                if (passwordVisible) {
                    passwordVisible = false;
                    imgBtnShowPasswordForget.setImageResource(R.mipmap.closed_eyes_new);
                    etPasswordForget.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // The cursor goes to the end of the trimmed text. With trailing spaces, as in
                    // "abc  ", it lands at 3 rather than 5, which is still in range.
                    etPasswordForget.setSelection(etPasswordForget.getText().toString().trim().length());
                } else {
                    passwordVisible = true;
                    imgBtnShowPasswordForget.setImageResource(R.mipmap.eyes_new);
                    etPasswordForget.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPasswordForget.setSelection(etPasswordForget.getText().toString().trim().length());
                }
                break;


        }
    }

    /**
     * Submits sms code request.
     *
     * @param phone the phone
     */
    private void requestSmsCode(String phone) {
        // A LinkedHashMap iterates in insertion order, so phoneNum comes before identity when the
        // map is read.
        Map<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("phoneNum", phone);
        // The identity value is fixed for every code request made from this screen.
        paraMap.put("identity", "lostPass");

        JSONObject jsonObject = new JSONObject(paraMap);


        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
        service.GetSmsCode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<String>>(this, true, true, false) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        ToastUtil.getDefault().showToast(e.getMessage());
                        // On failure the countdown button is re-enabled so the user can ask for
                        // another code.
                        tvBtnGetVerCodeForget.enableButton();
                    }

                    @Override
                    public void onSuccess(ObjectResponse<String> response) {
                        ToastUtil.getDefault().showToast("验证码获取成功");
                        this.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * This is attached to the title bar's back view in initTitleBar as a method reference.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 校验输入并提交新密码
     */
    private void submitNewPassword() {
        // The values are trimmed, so leading and trailing spaces never reach the checks or the
        // request.
        final String phone = etPhoneForget.getText().toString().trim();
        final String smsCode = etSmsCode.getText().toString().trim();
        String password = etPasswordForget.getText().toString().trim();


        if (!StringUtils.isValidPhone(phone)) {
            ToastUtil.getDefault().showToast("请输入正确的手机号");

        } else if (smsCode.length() < 6 || !StringUtils.isValidSmsCode(smsCode)) {
            ToastUtil.getDefault().showToast("请输入正确的验证码");

        } else if (!PbeCipherUtils.isStrongPassword(password)) {
            ToastUtil.getDefault().showToast("密码必须为8-16位，且包含大小写字母、数字和特殊符号");

        } else {
            // The encryption path is: Base64-decode the public key, take the UTF-8 bytes of the
            // password, RSA-encrypt them, then Base64-encode the ciphertext. From then on the
            // local password holds the ciphertext.
            try {
                String pubKeystr = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZUN9w1r1pb9KU1qinT0PPYV60lycnj7JutBrI85FlWTIFdKMJvQL8Fr2rtqWYQkghXEJ6/5Y2T6u70ZeftE6a188cPPWaL31fgncKwMvDhVI6i6p9Dltr9sWmFspPym4HpoUUpi8Ureqee/rvFEbL6qKI84c8BFEGrHReahtUaQIDAQAB";
                byte[] pubKeybyte = android.util.Base64.decode(pubKeystr, android.util.Base64.DEFAULT);
                byte[] data = password.getBytes("UTF-8");
                byte[] encodedData = RsaCipher.encryptWithPublicKey(pubKeybyte, data);

                // Base64.DEFAULT wraps its output into lines and ends it with a newline, so the
                // encoded password contains line breaks.
                password = new String(android.util.Base64.encode(encodedData, android.util.Base64.DEFAULT));

                // A plain HashMap gives no fixed key order, unlike the LinkedHashMap used for the
                // SMS request.
                Map<String, String> paraMap = new HashMap<>();

                paraMap.put("phoneNum", phone);
                paraMap.put("password", password);
                paraMap.put("code", smsCode);

                JSONObject jsonObject = new JSONObject(paraMap);


                HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
                service.ForgetPassword(jsonObject.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver<ObjectResponse<String>>(this, true, true, true) {
                            @Override
                            public void onFailed(ExceptionHandle.ResponeThrowable t) {
                                ToastUtil.getDefault().showToast(t.getMessage());
                            }

                            @Override
                            public void onSuccess(ObjectResponse<String> result) {
                                ToastUtil.getDefault().showToast("修改密码成功");


                                // The countdown button is reset so it is not left counting when
                                // the screen closes.
                                tvBtnGetVerCodeForget.resetState();
                                // 修改密码成功后，保存加密后的密码
                                savePassword(etPhoneForget.getText().toString().trim(),
                                        etPasswordForget.getText().toString().trim());

                                this.onComplete();
                                // The screen closes only after the password has been saved.
                                finish();
                            }

                            @Override
                            public void onComplete() {


                            }
                        });

            } catch (UnsupportedEncodingException e) {
                // Only an encoding failure from getBytes is caught here, and it is printed without
                // any toast.
                e.printStackTrace();
            }


        }


    }

    /**
     * The same PBE-encrypted string is written under the "password_public" preference and passed
     * to AccountManager, so both hold the same value.
     */
    private void savePassword(String phone, String password) {
        // 密码加密
        String passwordPublic = PbeCipherUtils.encrypt(password, "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER");
        PreferenceUtils.putPref("password_public", passwordPublic);
        AccountManager.INSTANCE.submitPasswordUpdate(phone, passwordPublic);
    }


    /**
     * This must run after setContentView, because findViewById returns null before the layout
     * exists and the next lookup would then throw.
     */
    private void initTitleBar() {
        // Title bar
        View titleBar = findViewById(R.id.commonTitle);
        View titleBackView = titleBar.findViewById(R.id.commonTitleBackView);
        TextView titleTv = titleBar.findViewById(R.id.commonTitleTV);
        titleBackView.setOnClickListener(this::onBackClicked);
        // The title reads "change password".
        titleTv.setText("修改密码");


    }
}
