/*
 * Holds one airport record as a flat set of text fields plus one integer count, filled either all
 * at once through the long constructor or one field at a time through setters. Nothing is checked
 * or derived on the way in: the constructor and setters store whatever they get, null included.
 * Some getters soften missing values for display, turning null or empty into the literal "无" for
 * address, holder, rank, type and certificate unit, and into "" for airid, name and letters. Every
 * other getter hands back the stored value as is, so it may return null.
 */
package com.brilator.entities;

import android.text.TextUtils;

/**
 * 机场表
 */

public class GaapAirport{
    /**
     * Has no inline note of its own; getAirid turns a null or empty value into "", so code reading
     * the id through the getter sees an empty string, never null.
     */
    private String airid;
    private String licence_num;//许可证号
    private String airport_name;//机场名称
    private String heliport_id;//起降场地编号
    private String water_id;//水上机场编号
    private String other_id;//编号
    private String server_id;//服务编号
    private String peripheral_id;//周边编号
    private String ship_id;//船只编号
    private String track_airport_id;//航路、航线编号
    private String province_id;//省
    private String city_id;//城市
    private String area_id;//地区
    private String address;//地址
    private String airport_type;//机场类型
    private String airport_rank;//机场等级
    private String airport_holder;//机场所有者
    private String certificate_unit;//证书发证单位
    private String airport_plan;
    private String url;
    private String publicity;
    /**
     * Coordinates here and in the next three fields are kept as strings, so this class checks no
     * numeric format, range or sign, and the two pairs are not compared with each other.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String gd_longitude;//高德经度
    private String gd_latitude;//高德纬度
    private String airport_run;//运行状态
    private String contact_num;//联系电话
    private String email;//邮箱
    private String version;//版本号
    private String dir;//资源文件路径
    private String update_time;//更新时间戳
    private String last_browse_time;//最近浏览时间
    /**
     * The only primitive field: it starts at 0 with the no-argument constructor and, unlike every
     * other field, can never be null.
     */
    private int searchCount;//浏览次数
    private String letters;//机场首字母缩写

    /**
     * Leaves every String field null and searchCount at 0 until setters run; the defaulting
     * getters still return "无" or "" for the fields they cover, while the rest return null.
     */
    public GaapAirport() { }

    /**
     * The 34 arguments are positional and, apart from searchCount, all Strings, so passing two of
     * them in swapped order still compiles and quietly stores each value in the wrong field; the
     * order matches the field declarations from airid down to letters.
     */
    public GaapAirport(String airid, String licence_num, String airport_name, String heliport_id, String water_id, String other_id, String server_id, String peripheral_id, String ship_id, String track_airport_id, String province_id, String city_id, String area_id, String address, String airport_type, String airport_rank,
                       String airport_holder, String certificate_unit, String airport_plan, String url, String publicity, String longitude, String latitude, String gd_longitude, String gd_latitude, String airport_run, String contact_num, String email, String version, String dir, String update_time, String last_browse_time, int searchCount, String letters) {
        this.airid = airid;
        this.licence_num = licence_num;
        this.airport_name = airport_name;
        this.heliport_id = heliport_id;
        this.water_id = water_id;
        this.other_id = other_id;
        this.server_id = server_id;
        this.peripheral_id = peripheral_id;
        this.ship_id = ship_id;
        this.track_airport_id = track_airport_id;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.address = address;
        this.airport_type = airport_type;
        this.airport_rank = airport_rank;
        this.airport_holder = airport_holder;
        this.certificate_unit = certificate_unit;
        this.airport_plan = airport_plan;
        this.url = url;
        this.publicity = publicity;
        this.longitude = longitude;
        this.latitude = latitude;
        this.gd_longitude = gd_longitude;
        this.gd_latitude = gd_latitude;
        this.airport_run = airport_run;
        this.contact_num = contact_num;
        this.email = email;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.last_browse_time = last_browse_time;
        this.searchCount = searchCount;
        this.letters = letters;
    }

    public String getAddress() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so an address set to
        // "" reads back as "无" just like one never set; a string of spaces is not empty and is
        // returned unchanged.
        if (TextUtils.isEmpty(address)) {
            return "无";
        }
        return address;
    }

    public String getAirid() {
        // Uses the same emptiness test as getAddress but falls back to "" instead of "无", so the
        // result is never null.
        return TextUtils.isEmpty(airid) ? "" : airid;
    }

    public String getAirport_holder() {
        if (TextUtils.isEmpty(airport_holder)) {
            return "无";
        }
        return airport_holder;
    }

    public String getAirport_name() {
        // Falls back to "" rather than "无", so an airport with no name shows blank text instead of
        // the placeholder used by the holder, rank and type getters.
        if (TextUtils.isEmpty(airport_name)) {
            return "";
        }
        return airport_name;
    }

    public String getAirport_plan() {
        // Unlike the getters above, there is no isEmpty check here, so this returns null when the
        // field was never set; the same holds for every getter below without such a check.
        return airport_plan;
    }

    public String getAirport_rank() {
        if (TextUtils.isEmpty(airport_rank)) {
            return "无";
        }
        return airport_rank;
    }

    public String getAirport_run() {
        return airport_run;
    }

    public String getAirport_type() {
        if (TextUtils.isEmpty(airport_type)) {
            return "无";
        }
        return airport_type;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getCertificate_unit() {
        // Same "无" fallback as getAirport_type, so a caller cannot tell an unset certificate unit
        // from one stored as "无".
        if (TextUtils.isEmpty(certificate_unit)) {
            return "无";
        }
        return certificate_unit;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getContact_num() {
        return contact_num;
    }

    public String getDir() {
        return dir;
    }

    public String getEmail() {
        return email;
    }

    public String getGd_latitude() {
        return gd_latitude;
    }

    public String getGd_longitude() {
        return gd_longitude;
    }

    public String getHeliport_id() {
        return heliport_id;
    }

    /**
     * Returned raw, so it is null for a record built with the no-argument constructor and never
     * given a browse time.
     */
    public String getLast_browse_time() {
        return last_browse_time;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLetters() {
        // Null or empty letters come back as "", so code that takes the first character of the
        // result still needs a length check; for example "".charAt(0) throws.
        if (TextUtils.isEmpty(letters)) {
            return "";
        }
        return letters;
    }

    public String getLicence_num() {
        return licence_num;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOther_id() {
        return other_id;
    }

    public String getPeripheral_id() {
        return peripheral_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getPublicity() {
        return publicity;
    }

    /**
     * Plain int read; with no setter call it reports 0.
     */
    public int getSearchCount() {
        return searchCount;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getShip_id() {
        return ship_id;
    }

    public String getTrack_airport_id() {
        return track_airport_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getWater_id() {
        return water_id;
    }

    /**
     * Stores the value unchanged; setting it to null or "" makes getAddress report "无" again, so
     * an empty address cannot be read back through the getter.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAirid(String airid) {
        this.airid = airid;
    }

    public void setAirport_holder(String airport_holder) {
        this.airport_holder = airport_holder;
    }

    public void setAirport_name(String airport_name) {
        this.airport_name = airport_name;
    }

    public void setAirport_plan(String airport_plan) {
        this.airport_plan = airport_plan;
    }

    public void setAirport_rank(String airport_rank) {
        this.airport_rank = airport_rank;
    }

    public void setAirport_run(String airport_run) {
        this.airport_run = airport_run;
    }

    public void setAirport_type(String airport_type) {
        this.airport_type = airport_type;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setCertificate_unit(String certificate_unit) {
        this.certificate_unit = certificate_unit;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setContact_num(String contact_num) {
        this.contact_num = contact_num;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGd_latitude(String gd_latitude) {
        this.gd_latitude = gd_latitude;
    }

    public void setGd_longitude(String gd_longitude) {
        this.gd_longitude = gd_longitude;
    }

    public void setHeliport_id(String heliport_id) {
        this.heliport_id = heliport_id;
    }

    public void setLast_browse_time(String last_browse_time) {
        this.last_browse_time = last_browse_time;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Stored as given; getLetters later maps null or "" to "".
     */
    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setLicence_num(String licence_num) {
        this.licence_num = licence_num;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    public void setPeripheral_id(String peripheral_id) {
        this.peripheral_id = peripheral_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setPublicity(String publicity) {
        this.publicity = publicity;
    }

    /**
     * No bound is applied, so a negative value is kept exactly as passed in.
     */
    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setShip_id(String ship_id) {
        this.ship_id = ship_id;
    }

    public void setTrack_airport_id(String track_airport_id) {
        this.track_airport_id = track_airport_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWater_id(String water_id) {
        this.water_id = water_id;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of through the getters, so unset values print as null
        // rather than "无" or "", and last_browse_time and letters are left out; searchCount
        // appears without quotes because it is an int.
        return "GaapAirport{" +
                "airid='" + airid + '\'' +
                ", licence_num='" + licence_num + '\'' +
                ", airport_name='" + airport_name + '\'' +
                ", heliport_id='" + heliport_id + '\'' +
                ", water_id='" + water_id + '\'' +
                ", other_id='" + other_id + '\'' +
                ", server_id='" + server_id + '\'' +
                ", peripheral_id='" + peripheral_id + '\'' +
                ", ship_id='" + ship_id + '\'' +
                ", track_airport_id='" + track_airport_id + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", area_id='" + area_id + '\'' +
                ", address='" + address + '\'' +
                ", airport_type='" + airport_type + '\'' +
                ", airport_rank='" + airport_rank + '\'' +
                ", airport_holder='" + airport_holder + '\'' +
                ", certificate_unit='" + certificate_unit + '\'' +
                ", airport_plan='" + airport_plan + '\'' +
                ", url='" + url + '\'' +
                ", publicity='" + publicity + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", gd_longitude='" + gd_longitude + '\'' +
                ", gd_latitude='" + gd_latitude + '\'' +
                ", airport_run='" + airport_run + '\'' +
                ", contact_num='" + contact_num + '\'' +
                ", email='" + email + '\'' +
                ", version='" + version + '\'' +
                ", dir='" + dir + '\'' +
                ", update_time='" + update_time + '\'' +
                ", searchCount=" + searchCount +
                '}';
    }
}
