/*
 * Holds a point's name, frequency, codes, channel and coordinates and builds its five-part map
 * label. getFinalString runs the same frequency, Morse and coordinate steps as NDBText plus a
 * channel step, then joins them all after the name with SPLIT_TAG. The type is fixed at 3 and the
 * default color comes from NAIPUtil.vorColor.
 */
package com.garsarel.org.oscim.custom;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garsarel.utils.LatLngUtils;
import com.garsarel.utils.NAIPUtil;

import java.io.Serializable;

public class VORText extends NAIPText implements Serializable {
    private String significant_point_id;
    private String txt_name;
    private String val_freq;
    private String code_id;
    private String code_fir;
    private String code_channel;
    private String code_type;
    private String geo_lat;
    private String geo_long;
    private int textColor = NAIPUtil.vorColor;
    private Bitmap prefixBitmap;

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

    /**
     * The raw channel; getFormatCodeChannel gives it formatted for display.
     */
    public String getCode_channel() {
        return code_channel;
    }

    public void setCode_channel(String code_channel) {
        this.code_channel = code_channel;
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
        return 3;
    }

    public String getFormatLatLng() {
        return LatLngUtils.getFormatNAIPLatLng(geo_lat, geo_long);
    }

    /**
     * Reads code_id only; an empty or null code_id gives an empty segment, and no converter is
     * created.
     */
    public String getCodeFirMorseCode() {
        if (TextUtils.isEmpty(code_id)) {
            return "";
        }
        MorseCodeConverter codeConverter = new MorseCodeConverter();
        return codeConverter.convertNAIPCode(code_id);
    }

    /**
     * Splits the channel just before its first digit and puts six spaces there, so AB12 gives AB,
     * six spaces, then 12.
     */
    public String getFormatCodeChannel() {
        if (TextUtils.isEmpty(code_channel)) {
            return "";
        }
        // -1 means no digit was found; the loop stops at the first digit, so later digits never
        // move the split.
        int strStartPosition = -1;

        for (int i = 0; i < code_channel.length(); i++) {
            if (Character.isDigit(code_channel.charAt(i))) {
                strStartPosition = i;
                break;
            }
        }

        // With no digit, as in X, the channel comes back unchanged; a leading digit puts the six
        // spaces in front, so 12X becomes six spaces then 12X.
        if (strStartPosition == -1) {
            return code_channel;
        } else {
            return code_channel.substring(0, strStartPosition) + "      " + code_channel.substring(strStartPosition);
        }
    }

    @Override
    public String getFinalString() {
        String name = getTxt_name();
        // Frequency and code_id are separated by two spaces, as in NDBText.
        String FreqText = getVal_freq() + "  " + getCode_id();
        String CodeText = getCodeFirMorseCode();
        String ChannelText = getFormatCodeChannel();
        String latLngFormat = getFormatLatLng();


        // There are always five segments: name, frequency plus code, Morse, channel, coordinates.
        // An empty Morse or channel still keeps its delimiters, so a split on SPLIT_TAG keeps each
        // segment in its place.
        return name + SPLIT_TAG +
                FreqText + SPLIT_TAG +
                CodeText + SPLIT_TAG +
                ChannelText + SPLIT_TAG +
                latLngFormat;
    }
}
