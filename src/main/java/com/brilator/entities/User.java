/*
 * Holds one account's profile fields plus a password string, filled by the full constructor, by
 * setters, or from a login response through swap, which overwrites everything except the password.
 */
package com.brilator.entities;

import com.brilator.beans.UserInfoBean;

/**
 * The signed-in account, kept for offline sign-in (AccountManager) and as AppUtils.currentUser.
 */
public class User {

    private String id;
    private String username;
    private String password; // PBE-encrypted, set after login for offline sign-in
    private String realname;
    private String phoneNum;
    private String headUrl;
    private String sex;
    private String companyId;
    private String companyName;
    /**
     * A primitive int, so a new User reports 0 here until the constructor, the setter or swap
     * assigns it; swap copies it straight from the bean's getter.
     */
    private int userBelongCompanyStatus;

    public User() {
    }

    /**
     * Arguments are positional and nine of the ten are Strings, so swapping two of them, for
     * example username and realname, still compiles and silently stores each value in the wrong
     * field.
     */
    public User(String id, String username, String password, String realname, String phoneNum, String headUrl, String sex, String companyId, String companyName, int userBelongCompanyStatus) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.realname = realname;
        this.phoneNum = phoneNum;
        this.headUrl = headUrl;
        this.sex = sex;
        this.companyId = companyId;
        this.companyName = companyName;
        this.userBelongCompanyStatus = userBelongCompanyStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getUserBelongCompanyStatus() {
        return userBelongCompanyStatus;
    }

    public void setUserBelongCompanyStatus(int userBelongCompanyStatus) {
        this.userBelongCompanyStatus = userBelongCompanyStatus;
    }

    /**
     * Copies the signed-in account from the login answer. Returns null when there is none, so the
     * caller can stop.
     */
    public User swap(UserInfoBean bean) {
        // A null bean leaves every field of this object untouched and yields null, so callers
        // chaining on the result must check it first.
        if (bean == null) {
            return null;
        }
        // Nine fields are overwritten on this same instance, not a new one. The password is never
        // read from the bean, so a password set earlier survives a swap, while any field the bean
        // returns as null becomes null here.
        this.id = bean.getId();
        this.username = bean.getUsername();
        this.realname = bean.getRealname();
        this.phoneNum = bean.getPhoneNum();
        this.headUrl = bean.getHeadUrl();
        this.sex = bean.getSex();
        this.companyId = bean.getCompanyId();
        this.companyName = bean.getCompanyName();
        this.userBelongCompanyStatus = bean.getUserBelongCompanyStatus();
        // Returning this lets a caller write new User().swap(bean) and get either the filled
        // object or null in one expression.
        return this;
    }

}
