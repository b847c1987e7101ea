/*
 * Serializable bean of five String fields describing a file: type, name, id and two address
 * strings, each with a plain getter and setter. @Keep keeps the names intact under shrinking.
 * Fields stay null until set, and nothing validates or parses them.
 */
package com.brilator.module.ui.plot.fragment.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FileData implements Serializable {

    private String dataType;
    /**
     * Both address fields are raw Strings with no URL parsing.
     */
    private String downURL;
    private String id;
    private String ioURL;
    private String name;

    public String getDataType() {
        return dataType;
    }

    public String getDownURL() {
        return downURL;
    }

    public String getId() {
        return id;
    }

    public String getIoURL() {
        return ioURL;
    }

    public String getName() {
        return name;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDownURL(String downURL) {
        this.downURL = downURL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIoURL(String ioURL) {
        this.ioURL = ioURL;
    }

    public void setName(String name) {
        this.name = name;
    }
}
