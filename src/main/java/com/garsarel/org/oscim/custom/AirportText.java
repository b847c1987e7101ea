/*
 * Holds one airport's label data and turns it into a display string for the map. getFinalString
 * joins the name and code with SPLIT_TAG, and adds the elevation only when it is non-zero. The
 * color, prefix bitmap and airportType come from setters and default to a fixed blue, null and 0.
 */
package com.garsarel.org.oscim.custom;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

public class AirportText extends NAIPText implements Serializable {
    private String id;
    private String txt_name;
    private String code_id;
    private String uom_dist_ver;
    private int val_elev;
    private String geo_lat;
    private String geo_long;
    /**
     * Parsed once per instance; setTextColor replaces it with any packed Android color int.
     */
    private int textColor = Color.parseColor("#0056EF");
    private Bitmap prefixBitmap;
    private String ad_hp_id;
    private int airportType = 0;

    public AirportText() {
    }

    public int getAirportType() {
        return airportType;
    }

    public String getAd_hp_id() {
        return ad_hp_id;
    }

    public void setAd_hp_id(String ad_hp_id) {
        this.ad_hp_id = ad_hp_id;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getGeo_lat() {
        return geo_lat;
    }

    public void setGeo_lat(String geo_lat) {
        this.geo_lat = geo_lat;
    }

    public String getGeo_long() {
        return geo_long;
    }

    public void setGeo_long(String geo_long) {
        this.geo_long = geo_long;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTxt_name() {
        return txt_name;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    public String getUom_dist_ver() {
        return uom_dist_ver;
    }

    public void setUom_dist_ver(String uom_dist_ver) {
        this.uom_dist_ver = uom_dist_ver;
    }

    public int getVal_elev() {
        return val_elev;
    }

    public void setVal_elev(int val_elev) {
        this.val_elev = val_elev;
    }

    @Override
    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public Bitmap getPrefixBitmap() {
        return prefixBitmap;
    }

    public void setPrefixBitmap(Bitmap prefixBitmap) {
        this.prefixBitmap = prefixBitmap;
    }

    /**
     * Unlike NDBText and VORText, which return a fixed code, the type here is whatever
     * setAirportType stored, 0 by default.
     */
    @Override
    public Integer getType() {
        return airportType;
    }

    public void setAirportType(int airportType) {
        this.airportType = airportType;
    }

    @Override
    public String getFinalString() {
        String name = getTxt_name();
        String CodeText = getCode_id();
        // The unit defaults to m; a non-empty uom_dist_ver is lowercased and used instead, so 300
        // with FT gives 300ft.
        String elev = val_elev + "m";
        if (!TextUtils.isEmpty(uom_dist_ver)) {
            elev = val_elev + uom_dist_ver.toLowerCase();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(SPLIT_TAG);
        sb.append(CodeText);
        // Zero elevation drops the third segment entirely: name A, code B, elevation 0 gives
        // A##&&B, while 300 with no unit gives A##&&B##&&300m.
        if (val_elev != 0) {
            sb.append(SPLIT_TAG);
            sb.append(elev);
        }
        return sb.toString();
    }
}
