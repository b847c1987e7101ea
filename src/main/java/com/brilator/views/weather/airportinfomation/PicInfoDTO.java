package com.brilator.views.weather.airportinfomation;

import java.io.Serializable;

/**
 * One picture attached to a weather report (airport or route): its id, display name and download
 * url.
 */
public class PicInfoDTO implements Serializable {

    private String id;
    private String name;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
