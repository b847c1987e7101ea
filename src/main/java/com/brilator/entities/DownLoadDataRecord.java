/*
 * Stores one download record as five String fields. They are set one by one after the empty
 * constructor, or all at once through the five-argument constructor, whose parameters follow field
 * order.
 */
package com.brilator.entities;

/**
 * Record of one downloaded airport chart page.
 */
public class DownLoadDataRecord {

    private String id;
    private String name; // airport ICAO-chart name-page number
    private String description;
    /**
     * downLoadTime and version are kept as text, so their format is whatever the setter supplies.
     * Comparing them with compareTo orders by characters, so "10" sorts before "9".
     */
    private String downLoadTime;
    private String version;

    public DownLoadDataRecord() {
    }

    public DownLoadDataRecord(String id, String name, String description, String downLoadTime, String version) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.downLoadTime = downLoadTime;
        this.version = version;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownLoadTime() {
        return downLoadTime;
    }

    public void setDownLoadTime(String downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
