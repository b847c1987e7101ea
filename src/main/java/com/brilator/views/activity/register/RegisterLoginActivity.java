/*
 * Runs the phone-number registration screen: the user enters a phone number, asks the server for
 * an SMS code, then submits the number and code together. Taps on the back view, the code button
 * and the next button all go through the single onClick switch, which checks the input before
 * calling requestRegisterCode or submitRegister. Both methods send a JSON string built from a map
 * through HttpService and handle the result on the main thread. A successful registration saves
 * the number in UserPrefs, passes it to AccountinformationActivity and closes this screen. The
 * agreement checkbox must be checked before submitting, and its label carries two tappable links
 * that open in WebActivity.
 */
package com.brilator.views.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilator.app.BaseActivity;
import com.brilator.module.ui.plot.chat.WebActivity;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.customview.VerCodeButton;
import com.brilator.views.sanhu.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RegisterLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private VerCodeButton verCodeButton;
    private FrameLayout backView;
    private TextView titleView;
    private Button nextButton;
    private CheckBox agreementBox;
    /**
     * Screen Y, in pixels, of the next button's bottom edge. The global layout listener fills it
     * once after the first layout, and it stays 0 until then.
     */
    int nextButtonBottom = 0;
    float offsetY = 0f;

    /**
     * Detached from rootLayout in onDestroy, but only when it has been set.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private LinearLayout nextLayout;
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);
        initView();
    }

    private void initView() {
        phoneEdit = findViewById(R.id.et_phone_register);
        codeEdit = (EditText) findViewById(R.id.et_code_register);

        verCodeButton = (VerCodeButton) findViewById(R.id.get_info);
        nextButton = (Button) findViewById(R.id.bt_next_register);
        agreementBox = (CheckBox) findViewById(R.id.cb_xy);
        // The checkbox starts from the stored IsReadPrivacyPolicy preference and is unchecked when
        // that key was never saved.
        agreementBox.setChecked(UserPrefs.getPref("IsReadPrivacyPolicy", false));
        backView = (FrameLayout) findViewById(R.id.commonTitleBackView);
        titleView = (TextView) findViewById(R.id.commonTitleTV);
        backView.setOnClickListener(this);

        titleView.setText("注册");

        verCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextLayout = (LinearLayout) findViewById(R.id.ll_next);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        // Screen positions are valid only after layout, so the bottom edge is read during the
        // first global layout pass.
        nextButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //加载完毕之后

                int[] nextPoint = {0, 0};

                nextButton.getLocationOnScreen(nextPoint);
                nextButtonBottom = nextPoint[1] + nextButton.getHeight();

                // The listener removes itself so the measurement runs once; otherwise it would run
                // again on every later layout pass.
                nextButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // This must run after the views are found, because it replaces the checkbox's own label
        // text.
        setupAgreementText(agreementBox);

    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void requestRegisterCode(String phone) {
        String identity = "register";
        // The request body holds the phone number and the fixed identity "register", and is sent
        // to the server as a single JSON string.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("phoneNum", phone);
        map.put("identity", identity);
        JSONObject jsonObject = new JSONObject(map);

        // The network call runs on the IO scheduler, and the callbacks come back on the main
        // thread so they can show toasts and change the button.
        RetrofitClient.getInstance().create(HttpService.class).Get_register_Code(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<String>>(this, true, true, false) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtil.getDefault().showToast(throwable.getMessage());
                // On failure the countdown started in onClick is undone, so the user can ask for a
                // code again at once.
                verCodeButton.cancelCountDown();
                verCodeButton.resetText();
            }

            @Override
            public void onSuccess(ObjectResponse<String> o) {
                ToastUtil.getDefault().showToast("验证码获取成功");
            }
        });
    }


    /**
     * 注册
     *
     * @param phone
     * @param code
     */
    private void submitRegister(String phone, String code) {
        // The body carries code, phoneNum and the same "register" identity used by the code
        // request.
        String identity = "register";
        Map<String, String> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("phoneNum", phone);
        map.put("identity", identity);
        JSONObject jsonObject = new JSONObject(map);

        RetrofitClient.getInstance().create(HttpService.class).register_SmsCode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<String>>(this, true, true, false) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtil.getDefault().showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(ObjectResponse<String> o) {
                // Stops the resend countdown because this screen is about to close.
                verCodeButton.cancelCountDown();
                Intent mIntent = new Intent(RegisterLoginActivity.this,
                        AccountinformationActivity.class);

                // The number is read again from the field here rather than taken from the phone
                // argument.
                mIntent.putExtra("phone", phoneEdit.getText().toString());

                UserPrefs.putPref("mobile", phoneEdit.getText().toString());
                startActivity(mIntent);
                // finish removes this screen from the back stack, so Back from the next screen
                // does not return to registration.
                finish();

            }
        });

    }

    /**
     * Turns two phrases in the checkbox label into underlined links. The label must contain both
     * 隐私政策 and 服务协议, because a missing phrase gives index -1 and setSpan then throws.
     */
    private void setupAgreementText(CheckBox view) {
        ClickableSpan whiteClickableSpan1 = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterLoginActivity.this,
                        WebActivity.class).putExtra("url", "https://www.portal.example/efbh5/policy.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        String mText = view.getText().toString();
        SpannableString spannable = new SpannableString(mText);
        // lastIndexOf picks the last occurrence of the privacy phrase, while the service phrase
        // below uses the first. Each span covers 4 characters, the phrase length; a phrase
        // starting at index 7 gets the span 7 to 11.
        int index1 = mText.lastIndexOf("隐私政策");
        spannable.setSpan(whiteClickableSpan1, index1, index1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan whiteClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterLoginActivity.this, WebActivity.class).putExtra("url", "https://www.portal.example/efbh5/team.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        int index = mText.indexOf("服务协议");
        spannable.setSpan(whiteClickableSpan, index, index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        view.setText(spannable);


        // Without LinkMovementMethod the ClickableSpans are drawn but ignore taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonTitleBackView:

                finish();
                break;
            case R.id.get_info:


                // An empty field and a badly formed number get separate toasts. The countdown
                // starts only after the request is sent, and onFailed undoes it if the request
                // fails.
                String phone = phoneEdit.getText().toString();
                String code = codeEdit.getText().toString();
                if (!phoneEdit.getText().toString().equals("")) {
                    if (StringUtils.isMobileNumber(phone)) {
                        requestRegisterCode(phone);
                        verCodeButton.startCountDown(0);
                    } else {
                        ToastUtil.getDefault().showToast("请输入正确的手机号");
                    }
                } else {
                    ToastUtil.getDefault().showToast("请输入手机号");
                }
                break;
            case R.id.bt_next_register:

                // The agreement check comes first, so no field checks or requests happen while the
                // box is unchecked.
                if (!agreementBox.isChecked()) {
                    ToastUtil.getDefault().showToast("请仔细阅读服务协议和隐私政策");
                    return;
                }

                if (!phoneEdit.getText().toString().equals("")) {
                    // Submission only requires exactly 11 characters, a looser test than the
                    // isMobileNumber check used when requesting the code.
                    if (phoneEdit.length() == 11) {

                        if (!codeEdit.getText().toString().equals("")) {
                            submitRegister(phoneEdit.getText().toString(), codeEdit.getText().toString());
                        } else {
                            ToastUtil.getDefault().showToast("请输入验证码");

                        }
                    } else {
                        ToastUtil.getDefault().showToast("请输入正确格式手机号");
                    }
                } else {
                    ToastUtil.getDefault().showToast("请输入手机号");
                }

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (layoutListener != null) {
            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
