/*
 * Holds a four-String record (id, name, pinlv, ad_hp_id) with default and full constructors and
 * plain accessors. Unlike the other entities here it does not implement Serializable.
 */
package com.brilator.entities;

public class NaipPinLv {
    private String id;
    private String name;
    private String pinlv;
    private String ad_hp_id;

    public NaipPinLv() {
    }

    /**
     *
     * 构造方法
     * @param id
     * @param name
     * @param pinlv
     * @param ad_hp_id
     */
    public NaipPinLv(String id, String name, String pinlv, String ad_hp_id) {
        // Assigns arguments in declaration order. All are Strings, so swapped arguments compile
        // unnoticed.
        this.id = id;
        this.name = name;
        this.pinlv = pinlv;
        this.ad_hp_id = ad_hp_id;
    }

    public String getAd_hp_id() {
        return ad_hp_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinlv() {
        return pinlv;
    }

    public void setAd_hp_id(String ad_hp_id) {
        this.ad_hp_id = ad_hp_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinlv(String pinlv) {
        this.pinlv = pinlv;
    }
}
