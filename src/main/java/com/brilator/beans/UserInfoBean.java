/*
 * Holds the signed-in user's profile as plain get/set pairs, with no logic. Eight of the nine
 * fields are Strings, including id and companyId.
 */
package com.brilator.beans;

/**
 * The signed-in user as getUserInfo returns it.
 */
public class UserInfoBean {
    private String id;
    private String username;
    private String phoneNum;
    private String realname;
    /**
     * headUrl is stored as plain text; nothing here checks that it is a valid URL.
     */
    private String headUrl;
    private String sex;
    /**
     * companyName and companyId are kept separately and nothing here keeps them in step, so
     * changing one leaves the other.
     */
    private String companyName;
    private String companyId;
    /**
     * The only primitive field, so a bean where it was never set reads 0 and can't be told apart
     * from an explicit status of 0.
     */
    private int userBelongCompanyStatus;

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

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getUserBelongCompanyStatus() {
        return userBelongCompanyStatus;
    }

    public void setUserBelongCompanyStatus(int userBelongCompanyStatus) {
        this.userBelongCompanyStatus = userBelongCompanyStatus;
    }
}
