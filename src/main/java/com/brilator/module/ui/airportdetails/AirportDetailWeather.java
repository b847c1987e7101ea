/*
 * Carries an airport's weather reports as three lists, metar, speci and taf, each made of
 * MetarBean entries. AirportDetailWeatherFragment chooses one list by report type. The string
 * getters on MetarBean turn null and empty values into "", so list code can use them without null
 * checks.
 */
package com.brilator.module.ui.airportdetails;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AirportDetailWeather implements Serializable {

    /**
     * These lists stay null until their setters are called, and the getters return them unchanged.
     */
    private List<MetarBean> metar;
    private List<MetarBean> speci;
    private List<MetarBean> taf;

    public List<MetarBean> getMetar() {
        return metar;
    }

    public List<MetarBean> getSpeci() {
        return speci;
    }

    public List<MetarBean> getTaf() {
        return taf;
    }

    public void setMetar(List<MetarBean> metar) {
        this.metar = metar;
    }

    public void setSpeci(List<MetarBean> speci) {
        this.speci = speci;
    }

    public void setTaf(List<MetarBean> taf) {
        this.taf = taf;
    }

    public static class MetarBean implements Serializable {

        private String cccc;     //机场标识
        private String data;     //文本消息
        private String date;     //日期时间
        private String plainText;//报文的原始文本
        private String text;     //报文文本
        private String tt;
        private String type;     //报文的类型 (METAR, SPECI, or TAF)
        /**
         * The fragment sets this on the placeholder bean it adds when the chosen list is empty.
         * All of that bean's strings then read as "".
         */
        private boolean isHeader;

        public String getCccc() {
            // TextUtils.isEmpty is true for both null and "", so either one comes back as "".
            if (TextUtils.isEmpty(cccc)) {
                return "";
            }
            return cccc;
        }

        public String getData() {
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            return data;
        }

        public String getDate() {
            if (TextUtils.isEmpty(date)) {
                return "";
            }
            return date;
        }

        public String getPlainText() {
            if (TextUtils.isEmpty(plainText)) {
                return "";
            }
            return plainText;
        }

        public String getText() {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            return text;
        }

        public String getTt() {
            if (TextUtils.isEmpty(tt)) {
                return "";
            }
            return tt;
        }

        public String getType() {
            if (TextUtils.isEmpty(type)) {
                return "";
            }
            return type;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setCccc(String cccc) {
            this.cccc = cccc;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public void setPlainText(String plainText) {
            this.plainText = plainText;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTt(String tt) {
            this.tt = tt;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Defaults to false and changes only through setExpand.
         */
        private boolean isExpand;
    }
}
