package com.brilator.views.activity.login;

/**
 * What a login page hands to LoginActivity.doLogin: the account (user name or phone number), the
 * password or the SMS code (the other left empty), and whether the password is remembered.
 */
public class LoginForm {
    private final String account;
    private final String password;
    private final String code;
    private final boolean rememberPassword;

    public LoginForm(String account, String password, String code, boolean rememberPassword) {
        this.account = account;
        this.password = password;
        this.code = code;
        this.rememberPassword = rememberPassword;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }

    public boolean isRememberPassword() {
        return rememberPassword;
    }
}
