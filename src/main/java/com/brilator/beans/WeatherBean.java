package com.brilator.beans;

/**
 * A weather product the server lists; kept by id (WeatherBeanDao).
 */
public class WeatherBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
