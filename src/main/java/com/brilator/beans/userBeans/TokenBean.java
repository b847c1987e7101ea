package com.brilator.beans.userBeans;

/**
 * The answer to a sign-in: the session token.
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
