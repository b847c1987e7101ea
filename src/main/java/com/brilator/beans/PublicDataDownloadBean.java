package com.brilator.beans;

/**
 * The download address of a public document (get_publicdata_download).
 */
public class PublicDataDownloadBean {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
