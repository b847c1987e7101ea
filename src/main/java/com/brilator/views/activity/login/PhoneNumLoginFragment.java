/*
 * Phone-number login page: the user enters a number, requests an SMS code, then submits the number
 * and code to the hosting LoginActivity. Requesting a code validates the number, starts the
 * button's countdown and sends a JSON body from an IO thread. A failed request resets the button
 * so the user can ask again. Login trims both fields and forwards a LoginForm with an empty
 * password, the stored remember-password flag and the agreement checkbox state. Two clickable
 * spans in the agreement checkbox text open WebActivity with a page address.
 */
package com.brilator.views.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilator.module.ui.plot.chat.WebActivity;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.customview.VerCodeButton;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PhoneNumLoginFragment extends Fragment {

    /**
     * Filled from the layout by PhoneNumLoginFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and null until then.
     */
    @BindView(R.id.et_phone_account_login)
    EditText etPhoneAccountLogin;
    @BindView(R.id.et_code_password_login)
    EditText etCodePasswordLogin;
    @BindView(R.id.get_info)
    VerCodeButton getInfo;
    @BindView(R.id.btn_login)
    MaterialButton btnLogin;
    @BindView(R.id.cb_xy)
    CheckBox cbXY;

    public PhoneNumLoginFragment() {
        // Required empty public constructor
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode(String phoneNumber) {


        // The body carries the number and the fixed value "login" for identity, serialized to a
        // JSON string for GetSmsCode.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("phoneNum", phoneNumber);
        params.put("identity", "login");
        JSONObject jsonObject = new JSONObject(params);

        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // callbacks below may touch views and show toasts.
        RetrofitClient.getInstance().createService(HttpService.class)
                .GetSmsCode(jsonObject.toString())//说明这里使用了jsonObject对象。
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<String>>(getContext(), true, true, false) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // The countdown was started before the request, so resetting the button
                        // here lets the user ask again right after a failure.
                        ToastUtil.getDefault().showToast(throwable.getMessage());
                        getInfo.resetState();
                    }

                    @Override
                    public void onSuccess(ObjectResponse<String> objectResponse) {
                        // On success the countdown keeps running; onComplete is empty, so calling
                        // it after the toast does nothing further.
                        ToastUtil.getDefault().showToast("验证码获取成功");
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 点击登录
     */
    private void onLoginClick(View v) {
        // Both fields are trimmed here, unlike the number check in onViewClicked, which tests the
        // raw text.
        String account = etPhoneAccountLogin.getText().toString().trim();//账号
        String code = etCodePasswordLogin.getText().toString().trim();//验证码

        FragmentActivity activity = this.getActivity();

        // If the host is not a LoginActivity, the click does nothing.
        if (activity instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) activity;
            // The first argument is false, where the password page passes true. The password is
            // empty and the code goes in the third slot. This page has no remember-me box, so the
            // stored remember_password preference (default true) is passed through.
            loginActivity.doLogin(false, new LoginForm(account, "", code, UserPrefs.getPref("remember_password", true)), cbXY.isChecked());
        }

    }

    public static PhoneNumLoginFragment newInstance() {
        return new PhoneNumLoginFragment();
    }

    /***
     * 设置超链接
     */
    private void setPrivacyLinks(CheckBox privacyCheckBox) {
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(requireContext(), WebActivity.class).putExtra("url", "https://www.docs-portal.example/h5/policy.html"));
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the superclass's link colouring and forces an underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // The checkbox text must contain both phrases; a missing one makes its start -1, and
        // setSpan rejects the range. Each span covers exactly the four characters of its phrase:
        // the last 隐私政策 and the first 服务协议.
        String str = privacyCheckBox.getText().toString();
        SpannableString spannableString = new SpannableString(str);
        String full = str;
        int start = full.lastIndexOf("隐私政策"), end = start + 4;
        spannableString.setSpan(clickableSpan1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(requireContext(), WebActivity.class).putExtra("url", "https://www.docs-portal.example/h5/team.html"));
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        int start2 = full.indexOf("服务协议"), end2 = start2 + 4;
        spannableString.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        privacyCheckBox.setText(spannableString);
        // Without LinkMovementMethod the spans would be drawn but would not receive taps.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager's host attaches the page view itself.
        View v = inflater.inflate(R.layout.fragment_phone_num_login, container, false);
        ButterKnife.bind(this, v);

        // The initial agreement state comes from the IsReadPrivacyPolicy preference and is
        // unchecked when that preference is absent.
        cbXY.setChecked(UserPrefs.getPref("IsReadPrivacyPolicy", false));

        // Login taps go through the throttled listener from ViewClickKt instead of a plain
        // OnClickListener.
        ViewClickKt.setThrottleClickListener(btnLogin, this::onLoginClick);

        setPrivacyLinks(cbXY);

        return v;
    }


    /**
     * Reached through the binding class's debouncing listener; only the code button is routed
     * here.
     */
    @OnClick({R.id.get_info})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.get_info) {
            //点击获取验证码
            String phoneNumber = etPhoneAccountLogin.getText().toString();//手机号

            // An invalid number shows a toast and returns before the countdown starts, so no
            // request is sent.
            if (!StringUtils.isPhoneNumber(phoneNumber)) {
                ToastUtil.getDefault().showToast("请输入正确的手机号");
                return;
            }

            getInfo.startCountDown(0);
            requestSmsCode(phoneNumber);
        }
    }
}
