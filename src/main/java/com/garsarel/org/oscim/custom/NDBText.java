/*
 * Holds a point's name, frequency, codes and coordinates and builds its four-part map label.
 * getFinalString calls the formatting helpers in turn (frequency beside code_id, the Morse form of
 * code_id, the coordinate text) and joins them after the name with SPLIT_TAG. The type is fixed at
 * 4 and the default color comes from NAIPUtil.ndbColor.
 */
package com.garsarel.org.oscim.custom;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garsarel.utils.LatLngUtils;
import com.garsarel.utils.NAIPUtil;

import java.io.Serializable;

public class NDBText extends NAIPText implements Serializable {

    private String significant_point_id;
    private String txt_name;
    private String val_freq;
    private String code_id;
    private String code_fir;
    private String code_type;
    private String geo_lat;
    private String geo_long;
    private int textColor = NAIPUtil.ndbColor;
    private Bitmap prefixBitmap;

    public NDBText() {
    }

    public String getCode_fir() {
        return code_fir;
    }

    public void setCode_fir(String code_fir) {
        this.code_fir = code_fir;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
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

    public String getSignificant_point_id() {
        return significant_point_id;
    }

    public void setSignificant_point_id(String significant_point_id) {
        this.significant_point_id = significant_point_id;
    }

    public String getTxt_name() {
        return txt_name;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    public String getVal_freq() {
        return val_freq;
    }

    public void setVal_freq(String val_freq) {
        this.val_freq = val_freq;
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

    @Override
    public Integer getType() {
        return 4;
    }

    /**
     * Both coordinates go to LatLngUtils as the raw strings stored by the setters; nothing is
     * parsed here.
     */
    public String getFormatLatLng() {
        return LatLngUtils.getFormatNAIPLatLng(geo_lat, geo_long);
    }

    /**
     * Converts code_id, and code_fir is not read; an empty or null code_id gives an empty string,
     * and no converter is created.
     */
    public String getCodeFirMorseCode() {
        if (TextUtils.isEmpty(code_id)) {
            return "";
        }
        MorseCodeConverter codeConverter = new MorseCodeConverter();
        return codeConverter.convertNAIPCode(code_id);
    }

    @Override
    public String getFinalString() {
        String name = getTxt_name();
        // Two spaces separate frequency and code; a null part appears as the text null through
        // string concatenation.
        String FreqText = getVal_freq() + "  " + getCode_id();
        String CodeText = getCodeFirMorseCode();
        String latLngFormat = getFormatLatLng();

        // Segment order is fixed: splitting on SPLIT_TAG gives name, frequency plus code, Morse,
        // coordinates. With an empty code_id the third segment is empty but still delimited, so
        // the count stays four.
        return name + SPLIT_TAG +
                FreqText + SPLIT_TAG +
                CodeText + SPLIT_TAG +
                latLngFormat;
    }
}
