/*
 * Holds one list entry whose fields are public and are also read through getters. Four getters
 * turn null or empty text into "", and getBz turns it into a fixed placeholder. Reading the fields
 * directly skips these fallbacks, and so does toString, which prints null where a getter would
 * return "".
 */
package com.brilator.entities;

import android.text.TextUtils;

public class NaipAirportPinLv {
    /**
     * Package-private unlike the other fields, so code outside the package reaches it only through
     * getId and setId. It is a boxed Long and is null by default.
     */
    Long id;
    /*航站名称*/
    public String hh;
    /*首字母*/
    public String szm;
    /*飞往目的地*/
    public String fwmc;
    /*备注*/
    public String bz;
    /*钢柱数量*/
    public String gzsl;
    /*跑道*/
    public String pl;
    /*机场英文名称*/
    public String jcmc;
    /*是否是首字母*/
    public Boolean isHeader;

    /**
     * Assigns each argument to the field of the same name. isHeader is boxed, so a null argument
     * is stored as null.
     */
    public NaipAirportPinLv(Long id, String hh, String szm, String fwmc,
                            String bz, String gzsl, String pl, String jcmc, Boolean isHeader) {
        this.id = id;
        this.hh = hh;
        this.szm = szm;
        this.fwmc = fwmc;
        this.bz = bz;
        this.gzsl = gzsl;
        this.pl = pl;
        this.jcmc = jcmc;
        this.isHeader = isHeader;
    }

    public NaipAirportPinLv() {
    }

    /**
     * Reads the raw fields rather than the getters, so empty values appear as null or "" instead
     * of the getter fallbacks.
     */
    @Override
    public String toString() {
        return "NaipAirportPinLv{" +
                "id=" + id +
                ", hh='" + hh + '\'' +
                ", szm='" + szm + '\'' +
                ", fwmc='" + fwmc + '\'' +
                ", bz='" + bz + '\'' +
                ", gzsl='" + gzsl + '\'' +
                ", pl='" + pl + '\'' +
                ", jcmc='" + jcmc + '\'' +
                ", isHeader=" + isHeader +
                '}';
    }

    /**
     * TextUtils.isEmpty covers both null and "", and either one returns the fixed placeholder. Any
     * other text, even spaces only, is returned as stored.
     */
    public String getBz() {
        if (TextUtils.isEmpty(bz)) {
            return "无";
        }
        return bz;
    }


    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getFwmc() {
        if (TextUtils.isEmpty(fwmc)) {
            return "";
        }

        return fwmc;
    }

    public void setFwmc(String fwmc) {
        this.fwmc = fwmc;
    }

    public String getGzsl() {
        if (TextUtils.isEmpty(gzsl)) {
            return "";
        }
        return gzsl;
    }

    public void setGzsl(String gzsl) {
        this.gzsl = gzsl;
    }

    public String getHh() {
        if (TextUtils.isEmpty(hh)) {
            return "";
        }
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsHeader() {
        return this.isHeader;
    }

    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    /**
     * Has no fallback, unlike most getters here, so jcmc can come back null; getSzm behaves the
     * same way.
     */
    public String getJcmc() {
        return jcmc;
    }

    public void setJcmc(String jcmc) {
        this.jcmc = jcmc;
    }

    public String getPl() {
        if (TextUtils.isEmpty(pl)) {
            return "";
        }
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public String getSzm() {
        return szm;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }
}
