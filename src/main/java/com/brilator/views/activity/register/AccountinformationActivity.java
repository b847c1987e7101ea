/*
 * Collects the username, password, password confirmation and real name for a new account, and
 * posts them to the server. Each field is checked when it loses focus, and all of them are checked
 * again in a chain when the register button is tapped. The username is also checked on the server
 * by checkUsername. Its result is kept in code and errorMessage, and validateAndRegister submits
 * only when code is 200, so a successful server check must come before a tap can register. The
 * phone number comes from the launching Intent's "phone" extra. When registration succeeds, the
 * username and an encrypted password are saved to UserPrefs and RegisterEndActivity takes over
 * from this screen.
 */
package com.brilator.views.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilator.app.BaseActivity;
import com.brilator.beans.AccountinBean;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.PbeCipherUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for both the register button and the title back view. A field that
 * fails a check shows its error TextView and gets the hongsekuang drawable on its background
 * layout; a field that passes hides the text and gets lvsekuang.
 */
public class AccountinformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 用户名输入框
     */
    private EditText usernameEdit;

    /**
     * 密码输入框
     */
    private EditText passwordEdit;

    /**
     * 确认密码输入框
     */
    private EditText confirmPasswordEdit;

    /**
     * 真实姓名输入框
     */
    private EditText nameEdit;

    /**
     * 注册按钮
     */
    private Button registerButton;

    /**
     * 用户名错误提示文本
     */
    private TextView usernameError;

    /**
     * 用户名输入框背景布局
     */
    private LinearLayout usernameBackground;

    /**
     * 密码输入框背景布局
     */
    private LinearLayout passwordBackground;

    /**
     * 确认密码输入框背景布局
     */
    private LinearLayout confirmPasswordBackground;

    /**
     * 真实姓名输入框背景布局
     */
    private LinearLayout nameBackground;

    /**
     * 密码错误提示文本
     */
    private TextView passwordError;

    /**
     * 确认密码错误提示文本
     */
    private TextView confirmPasswordError;

    /**
     * 真实姓名错误提示文本
     */
    private TextView nameError;

    /**
     * 注册主布局
     */
    private LinearLayout registerLayout;

    /**
     * 根布局
     */
    private LinearLayout rootScroll;

    /**
     * 标题栏返回按钮
     */
    private FrameLayout titleBackView;

    /**
     * 标题文本
     */
    private TextView titleText;

    /**
     * 全局布局监听器
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 用户名校验返回码
     */
    private int code;

    /**
     * 用户名校验返回信息
     */
    private String message;

    /**
     * 注册按钮底部在屏幕上的 y 坐标
     */
    int bottomY = 0;

    float scrollOffset = 0;

    /**
     * 用户名校验的错误信息
     */
    private String errorMessage;

    /**
     * 手机号
     */
    private String phone;

    /**
     * The content view must be set before initView, which looks up views by id. initView must run
     * before initListener, which attaches focus listeners to the edit fields that initView
     * assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountinformation);
        // 设置 softInputMode 避免遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
        initListener();
    }

    /**
     * 初始化视图组件
     * 绑定布局元素并设置初始状态
     */
    private void initView() {
        usernameEdit = findViewById(R.id.ed_username_register);
        passwordEdit = findViewById(R.id.ed_set_pas);
        confirmPasswordEdit = findViewById(R.id.ed_set_pasnext);
        nameEdit = findViewById(R.id.ed_name);
        registerButton = findViewById(R.id.bt_register);
        // The same onClick handles this button and titleBackView, telling them apart by view id.
        registerButton.setOnClickListener(this);
        usernameError = findViewById(R.id.tv_username_register);
        usernameBackground = findViewById(R.id.ll_backimg_username);
        passwordBackground= findViewById(R.id.ll_backimg_setpas);
        confirmPasswordBackground = findViewById(R.id.ll_backimg_setpasnext);
        nameBackground = findViewById(R.id.ll_backimg_name);
        passwordError = findViewById(R.id.tv_set_pas);
        confirmPasswordError = findViewById(R.id.tv_set_pasnext);
        nameError = findViewById(R.id.tv_name);
        registerLayout = findViewById(R.id.ll_register);
        rootScroll = findViewById(R.id.nes_root);
        titleBackView = findViewById(R.id.commonTitleBackView);
        titleText = findViewById(R.id.commonTitleTV);
        titleBackView.setOnClickListener(this);
        titleText.setText("注册");


        // 记录注册按钮底部的位置
        registerButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getLocationOnScreen fills index 0 with x and index 1 with the top y. For
                // example, a button whose top is at 1500 with a height of 120 gives bottomY =
                // 1620.
                int[] location = new int[]{0, 0};
                registerButton.getLocationOnScreen(location);
                bottomY = location[1] + registerButton.getHeight();
                // Removing the listener keeps bottomY at the value from the first layout pass.
                // Later passes, such as a resize from the keyboard under SOFT_INPUT_ADJUST_RESIZE,
                // do not update it.
                registerButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 点击事件处理方法
     * 处理返回按钮和注册按钮的点击事件
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        // A click from any other id matches neither case and does nothing.
        switch (v.getId()) {
            case R.id.bt_register:
                // 注册按钮点击事件 - 验证表单并提交注册信息
                validateAndRegister();
                break;
            case R.id.commonTitleBackView:
                finish();
                break;
        }
    }

    /**
     * 验证表单并提交注册
     * 包含对所有输入字段的校验和服务器数据提交
     */
    private void validateAndRegister() {
        // The checks run in a fixed order and stop at the first failure. Only that field is
        // marked, and fields later in the chain keep whatever state their focus listeners last
        // gave them.
        if (usernameEdit.getText().toString().equals("")) {
            usernameError.setVisibility(View.VISIBLE);
            usernameError.setText("\u8bf7\u68c0\u67e5\u7528\u6237\u540d");
            usernameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
        } else {
            usernameError.setVisibility(View.INVISIBLE);
            usernameBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
            // Length counts UTF-16 chars: "ab" (2) fails, "abc" (3) and any 16-char name pass, and
            // 17 chars fail.
            if (usernameEdit.getText().toString().length() < 3 || usernameEdit.getText().toString().length() > 16) {
                usernameError.setVisibility(View.VISIBLE);
                usernameError.setText("\u8bf7\u8f93\u5165\u957f\u5ea6\u4e3a3-16\u4f4d\u7684\u7528\u6237\u540d");
                usernameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
            } else {
                usernameError.setVisibility(View.INVISIBLE);
                usernameBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                if (passwordEdit.getText().toString().equals("")) {
                    passwordError.setVisibility(View.VISIBLE);
                    passwordError.setText("\u8bf7\u68c0\u67e5\u5bc6\u7801");
                    passwordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));

                } else {
                    passwordError.setVisibility(View.INVISIBLE);
                    passwordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                    // Strength is decided only by PbeCipherUtils.isStrongPassword. The password
                    // focus listener calls the same method, so both paths accept the same
                    // passwords.
                    if (!PbeCipherUtils.isStrongPassword(passwordEdit.getText().toString())) {
                        passwordError.setVisibility(View.VISIBLE);
                        passwordError.setText("\u5bc6\u7801\u5fc5\u987b\u4e3a8-16\u4f4d\uff0c\u4e14\u5305\u542b\u5927\u5c0f\u5199\u5b57\u6bcd\u3001\u6570\u5b57\u548c\u7279\u6b8a\u7b26\u53f7");
                        passwordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                    } else {
                        passwordError.setVisibility(View.INVISIBLE);
                        passwordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                        // This step checks the confirmation only for emptiness. Whether it matches
                        // the password is checked at the end of the chain, after the server
                        // result.
                        if (confirmPasswordEdit.getText().toString().equals("")) {
                            confirmPasswordError.setVisibility(View.VISIBLE);
                            confirmPasswordError.setText("\u8bf7\u68c0\u67e5\u5bc6\u7801");
                            confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                        } else {
                            confirmPasswordError.setVisibility(View.INVISIBLE);
                            confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                            // Here the name is checked only for emptiness; the six-character limit
                            // is applied only by the name field's focus listener.
                            if (nameEdit.getText().toString().equals("")) {
                                nameError.setVisibility(View.VISIBLE);
                                nameError.setText("\u8bf7\u68c0\u67e5\u59d3\u540d");
                                nameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                            } else {
                                nameError.setVisibility(View.INVISIBLE);
                                nameBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                                // code stays 0 until checkUsername gets a response, so a tap
                                // before the username field has ever lost focus with a 3-16 char
                                // name ends here with errorMessage not yet set. After a failed
                                // request code is also 0, and the failure text is shown.
                                if (code != 200) {
                                    ToastUtil.getDefault().showToast(errorMessage);
                                } else {
                                    // The two fields must match exactly as typed, with case and
                                    // spaces compared as they are.
                                    if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                                        confirmPasswordError.setVisibility(View.VISIBLE);
                                        confirmPasswordError.setText("\u8bf7\u68c0\u67e5\u4e24\u6b21\u5bc6\u7801\u662f\u5426\u4e00\u81f4");
                                        confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                                    } else {
                                        confirmPasswordError.setVisibility(View.INVISIBLE);
                                        passwordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                                        // The phone number is read from the Intent only at submit
                                        // time. getStringExtra returns null when the launching
                                        // Intent carried no "phone" extra.
                                        phone = getIntent().getStringExtra("phone");
                                        // The EditTexts themselves are passed in, so
                                        // submitRegistration reads their current text when it
                                        // builds the body and again when the response arrives.
                                        submitRegistration(usernameEdit, passwordEdit, phone, nameEdit);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 初始化事件监听器
     * 设置输入框的焦点变化监听，用于实时校验
     */
    private void initListener() {

        // 用户名输入框失去焦点时的校验
        usernameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This runs only when focus leaves the field. A name outside 3-16 chars never
                // reaches the server, so code keeps the result of the last check.
                if (!hasFocus) {
                    String ed_username = usernameEdit.getText().toString();
                    if (ed_username.length() >= 3 && ed_username.length() <= 16) {
                        usernameError.setVisibility(View.INVISIBLE);
                        usernameBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                        checkUsername(ed_username);
                    } else {
                        usernameError.setVisibility(View.VISIBLE);
                        usernameError.setText("\u8bf7\u8f93\u5165\u957f\u5ea6\u4e3a3-16\u4f4d\u7684\u7528\u6237\u540d");
                        usernameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                    }
                }
            }
        });

        // 密码输入框失去焦点时的校验
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // This mirrors the password part of validateAndRegister, but shows a different
                    // message for an empty field.
                    if (passwordEdit.getText().toString().equals("")) {
                        passwordError.setVisibility(View.VISIBLE);
                        passwordError.setText("\u8bf7\u8f93\u5165\u5bc6\u7801");
                        passwordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                    } else {
                        passwordError.setVisibility(View.INVISIBLE);
                        passwordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                        if (!PbeCipherUtils.isStrongPassword(passwordEdit.getText().toString())) {
                            passwordError.setVisibility(View.VISIBLE);
                            passwordError.setText("\u5bc6\u7801\u5fc5\u987b\u4e3a8-16\u4f4d\uff0c\u4e14\u5305\u542b\u5927\u5c0f\u5199\u5b57\u6bcd\u3001\u6570\u5b57\u548c\u7279\u6b8a\u7b26\u53f7");
                            passwordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                        } else {
                            passwordError.setVisibility(View.INVISIBLE);
                            passwordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                        }
                    }
                }
            }

        });

        // 确认密码输入框失去焦点时的校验
        confirmPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (confirmPasswordEdit.getText().toString().equals("")) {
                        confirmPasswordError.setVisibility(View.VISIBLE);
                        confirmPasswordError.setText("\u8bf7\u8f93\u5165\u5bc6\u7801");
                        confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                    } else {
                        confirmPasswordError.setVisibility(View.INVISIBLE);
                        confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                        // The confirmation must pass the same strength rule as the password, and
                        // only then is it compared with the password.
                        if (!PbeCipherUtils.isStrongPassword(confirmPasswordEdit.getText().toString())) {
                            confirmPasswordError.setVisibility(View.VISIBLE);
                            confirmPasswordError.setText("\u5bc6\u7801\u5fc5\u987b\u4e3a8-16\u4f4d\uff0c\u4e14\u5305\u542b\u5927\u5c0f\u5199\u5b57\u6bcd\u3001\u6570\u5b57\u548c\u7279\u6b8a\u7b26\u53f7");
                            confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                        } else {
                            confirmPasswordError.setVisibility(View.INVISIBLE);
                            confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                            // Comparing here shows a mismatch as soon as the confirmation field is
                            // left. A later change to the first password is compared again only on
                            // submit, because the password listener does not compare the two.
                            if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                                confirmPasswordError.setVisibility(View.VISIBLE);
                                confirmPasswordError.setText("\u8bf7\u68c0\u67e5\u4e24\u6b21\u5bc6\u7801\u662f\u5426\u4e00\u81f4");
                                confirmPasswordBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                            } else {
                                confirmPasswordError.setVisibility(View.INVISIBLE);
                                passwordBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                            }
                        }
                    }
                }

            }
        });

        // 真实姓名输入框失去焦点时的校验
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // A name of 1 to 6 characters passes; an empty name or one of 7 characters
                    // shows the error.
                    if (nameEdit.getText().toString().equals("") || nameEdit.getText().toString().length() > 6) {
                        nameError.setVisibility(View.VISIBLE);
                        nameError.setText("\u8bf7\u68c0\u67e5\u59d3\u540d");
                        nameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                    } else {
                        nameError.setVisibility(View.INVISIBLE);
                        nameBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));
                    }
                }
            }
        });
    }

    /**
     * 校验用户名
     * 向服务器发送用户名校验请求
     *
     * @param username 要校验的用户名
     */
    private void checkUsername(String username) {
        // A service is created for each call from RetrofitClient.getInstance().
        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
        // The request runs on the IO scheduler and the callbacks run on the main thread, which
        // lets them change views directly.
        service.checkusername_Register(username).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<AccountinBean>>(this, true, true, true) {

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        ToastUtil.getDefault().showToast(responeThrowable.getMessage());
                        // Setting code to 0 makes validateAndRegister refuse to submit. The kept
                        // message is what the next tap on register will show.
                        code = 0;
                        errorMessage = responeThrowable.getMessage();
                        usernameError.setVisibility(View.VISIBLE);
                        usernameError.setText(errorMessage);
                        usernameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                    }

                    @Override
                    public void onSuccess(ObjectResponse<AccountinBean> value) {
                        // code, message and errorMessage are replaced with the server's answer.
                        // The stored code stays until the next check, which happens only on the
                        // next focus loss with a 3-16 char username.
                        code = value.code;
                        message = value.message;
                        errorMessage = message;
                        // The field may have been cleared while the request was in flight, so its
                        // current text is checked before the server code.
                        if (usernameEdit.getText().toString().equals("")) {
                            usernameError.setVisibility(View.VISIBLE);
                            usernameError.setText("\u8bf7\u8f93\u5165\u7528\u6237\u540d");
                            usernameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                        } else if (code != 200) {
                            usernameError.setVisibility(View.VISIBLE);
                            usernameError.setText(message);
                            usernameBackground.setBackground(getResources().getDrawable(R.drawable.hongsekuang));
                        } else {
                            usernameError.setVisibility(View.INVISIBLE);
                            usernameBackground.setBackground(getResources().getDrawable(R.drawable.lvsekuang));

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交注册信息
     * 将用户输入的账号信息提交到服务器进行注册
     *
     * @param ed_username 用户名输入框
     * @param ed_password 密码输入框
     * @param phone 手机号
     * @param ed_name 真实姓名输入框
     */
    private void submitRegistration(EditText ed_username, EditText ed_password, String phone, EditText ed_name) {
        // LinkedHashMap keeps the insertion order of username, password, phoneNum and realname
        // when its entries are copied into the JSONObject.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("username", ed_username.getText().toString());
        map.put("password", ed_password.getText().toString());
        map.put("phoneNum", phone);
        map.put("realname", ed_name.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);

        // The body is the JSON text of the map, and it carries the password as typed. The PBE
        // encryption below applies only to the copy saved in UserPrefs.
        service.send_register_userdata(jsonObject.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<AccountinBean>>(this, true, true, true) {

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        ToastUtil.getDefault().showToast(responeThrowable.getMessage());
                    }

                    @Override
                    public void onSuccess(ObjectResponse<AccountinBean> value) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the form open for another attempt.
                        if (value.code == 200) {
                            // The username is stored as plain text under "userName", read from the
                            // field at response time.
                            UserPrefs.putPref("userName", ed_username.getText().toString());
                            // The password is encrypted with the PBEWithMD5AndDES algorithm before
                            // it is stored under "password_public".
                            String encryptedPassword = PbeCipherUtils.encrypt(ed_password.getText().toString(), "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER");
                            UserPrefs.putPref("password_public", encryptedPassword);
                            Intent intent = new Intent(AccountinformationActivity.this, RegisterEndActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so leaving
                            // RegisterEndActivity does not return to the filled-in form.
                            finish();
                        } else {
                            ToastUtil.getDefault().showToast(value.message);
                        }
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除全局布局监听，避免内存泄漏
        if (layoutListener != null){
            rootScroll.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
