/*
 * Holds one weather image group: a name, an image URL, a date, a picture count and a thumb string,
 * with plain getters and setters. It implements Serializable so instances can travel in Intent
 * extras or Bundles. WeatherHomeAdapter reads date, ossUrl and picCount.
 */
package com.brilator.views.weather;

import java.io.Serializable;

public class WeatherHomeBean implements Serializable {
    private String name;
    private String ossUrl;
    private String date;
    private int picCount;
    private String thumb;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public int getPicCount() {
        return picCount;
    }

    public String getThumb() {
        return thumb;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
