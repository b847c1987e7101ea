package com.brilator.beans;

/**
 * A province, city or district of the address lists (get_provinced).
 */
public class ProvinceBean {
    private Integer id;
    private String name;
    private Integer levelType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevelType() {
        return levelType;
    }

    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }
}
