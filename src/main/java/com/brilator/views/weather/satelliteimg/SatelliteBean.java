package com.brilator.views.weather.satelliteimg;

import java.io.Serializable;

/**
 * One satellite or radar picture: type is "wxt", "ldt" or "ygt"; ossUrl and name give the file.
 */
public class SatelliteBean implements Serializable {

    private String id;
    private String name;
    private String type;
    private String ossUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

}
