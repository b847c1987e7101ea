/*
 * Account-and-password login page that pre-fills saved credentials, lets the user show or hide the
 * password and passes the entered values to the hosting LoginActivity. onCreateView binds the
 * layout, keeps the Unbinder for onDestroyView and runs initView. initView registers the
 * remember-me listener before loadSavedAccount restores the account, that checkbox and, when
 * remembering is on, a decrypted stored password. The remember-me checkbox writes the
 * remember_password preference on every change, and its state is sent in the LoginForm at login.
 * Two spans in the agreement checkbox text open WebActivity.
 */
package com.brilator.views.activity.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.module.ui.plot.chat.WebActivity;
import com.brilator.utils.PbeCipherUtils;
import com.brilator.utils.StringUtils;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UserPwdFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserPwdFragment extends Fragment {


    /**
     * Filled by UserPwdFragment_ViewBinding during onCreateView and cleared again in onDestroyView
     * through the stored Unbinder.
     */
    @BindView(R.id.et_phone_account_login)
    EditText etPhoneAccountLogin;
    @BindView(R.id.et_code_password_login)
    EditText etCodePasswordLogin;
    @BindView(R.id.tv_no_password_login)
    CheckBox tvNoPasswordLogin;//记住我
    @BindView(R.id.btn_login)
    MaterialButton btnLogin;
    @BindView(R.id.img_btn_show_password_login)
    ImageView imgBtnShowPasswordLogin;

    @BindView(R.id.cb_xy)
    CheckBox cbXY;

    //定义变量记录按钮的状态，true是可见，false是不可见
    private boolean passwordVisible = false;

    /**
     * Set in onCreateView; onDestroyView calls unbind once and then nulls this field, because a
     * second unbind would throw.
     */
    private Unbinder unbinder;


    public UserPwdFragment() {
        // Required empty public constructor
    }

    /**
     * 加载密码框中内容
     */
    private void loadSavedAccount() {
        // A stored 0 under key "1" is rewritten to 1; an absent key reads as 1 and is left alone.
        if (UserPrefs.getPref("1", 1) == 0) {
            UserPrefs.putPref("1", 1);
        }
        // The saved mobile number takes precedence over the saved user name; with neither stored,
        // the field keeps its layout text.
        if (StringUtils.isNotEmpty(UserPrefs.getPref("mobile", ""))) {
            etPhoneAccountLogin.setText(UserPrefs.getPref("mobile", ""));
        } else if (StringUtils.isNotEmpty(UserPrefs.getPref("userName", ""))) {
            etPhoneAccountLogin.setText(UserPrefs.getPref("userName", ""));
        }

        // initView has already registered the change listener, so any change this setChecked
        // causes writes the same value back to remember_password.
        tvNoPasswordLogin.setChecked(UserPrefs.getPref("remember_password", true));

        // The password is filled only when remembering is on and a non-empty encrypted value is
        // stored; otherwise the field is left untouched.
        if (UserPrefs.getPref("remember_password", true)) {
            if (StringUtils.isNotEmpty(UserPrefs.getPref("password_public", ""))) {
                //解密
                String pwdD = PbeCipherUtils.decrypt(UserPrefs.getPref("password_public", ""), "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER");
                etCodePasswordLogin.setText(pwdD);
            }
        }
    }

    /**
     * 点击登录
     */
    private void onLoginClick(View v) {

        // The values are trimmed. The true first argument below sets this path apart from the code
        // login, which passes false.
        String account = etPhoneAccountLogin.getText().toString().trim();//账号
        String password = etCodePasswordLogin.getText().toString().trim();//密码

        FragmentActivity activity = this.getActivity();

        if (activity instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) activity;
            // The remember state comes from the on-screen checkbox, not the preference; the
            // listener keeps the two equal.
            loginActivity.doLogin(true, new LoginForm(account, password, "", tvNoPasswordLogin.isChecked()), cbXY.isChecked());
        }
    }

    public static UserPwdFragment newInstance() {
        return new UserPwdFragment();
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
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // The checkbox text must contain both phrases; a missing one gives a start of -1, and
        // setSpan throws. Each span covers the four characters of its phrase.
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
        // LinkMovementMethod lets the checkbox forward taps on the spans to their onClick.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void initView() {
        // Registered first, so the remember state is saved on any later change, including the one
        // loadSavedAccount may make.
        tvNoPasswordLogin.setOnCheckedChangeListener((buttonView, isChecked) -> UserPrefs.putPref("remember_password", isChecked));

        // Unchecked unless the IsReadPrivacyPolicy preference holds true.
        cbXY.setChecked(UserPrefs.getPref("IsReadPrivacyPolicy", false));

        //自动填充账号密码
        loadSavedAccount();

        ViewClickKt.setThrottleClickListener(btnLogin, this::onLoginClick);

        setPrivacyLinks(cbXY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the pager's host attaches the view.
        View v = inflater.inflate(R.layout.fragment_user_pwd, container, false);
        unbinder = ButterKnife.bind(this, v);

        initView();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This guard makes a repeated onDestroyView harmless, since unbind throws when called
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Reached through the binding class's debouncing listener; only the eye icon is routed here.
     */
    @OnClick({R.id.img_btn_show_password_login})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.img_btn_show_password_login) {
            etCodePasswordLogin.setTypeface(Typeface.DEFAULT);

            etCodePasswordLogin.setTransformationMethod(new PasswordTransformationMethod());
            // passwordVisible starts false, so the first tap reveals the text with the open-eye
            // icon and the next masks it again with the closed-eye icon. Afterwards the cursor
            // moves to the trimmed length, which never exceeds the text length, so setSelection
            // stays in range; if there are trailing spaces, the cursor lands before them.
            if (passwordVisible) {
                //密码可见，切换为不可见
                passwordVisible = false;

                //设置成对应的图标
                imgBtnShowPasswordLogin.setImageResource(R.mipmap.closed_eyes);

                //设置密码为不可见
                etCodePasswordLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                //密码不可见，切换为可见
                passwordVisible = true;

                //设置成对应图标
                imgBtnShowPasswordLogin.setImageResource(R.mipmap.eyes);

                //设置密码为可见
                etCodePasswordLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }

            //设置光标始终位于内容文字的后面
            etCodePasswordLogin.setSelection(etCodePasswordLogin.getText().toString().trim().length());
        }
    }
}
