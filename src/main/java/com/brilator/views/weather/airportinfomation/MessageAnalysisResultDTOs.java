/*
 * Stores the analysis result of a TafDTO as a set of independent text fields. Each field holds
 * whatever string was set, without parsing or checks, and stays null until set.
 */
package com.brilator.views.weather.airportinfomation;

import java.io.Serializable;

public class MessageAnalysisResultDTOs implements Serializable {
    /**
     * Every field is a String, including the temperatures and speeds, so any unit or number
     * formatting is kept exactly as given.
     */
    private String 云量和云底高度;
    private String 变化云量和云底高度;
    private String 变化能见度;
    private String 变化风向;
    private String 天气转变时间;
    private String 最低温度;
    private String 最高温度;
    private String 能见度;
    private String 阵风;
    private String 风向;
    private String 风速;

    /**
     * The getters return the stored value unchanged, or null if no value was ever set.
     */
    public String get云量和云底高度() {
        return 云量和云底高度;
    }

    public String get变化云量和云底高度() {
        return 变化云量和云底高度;
    }

    public String get变化能见度() {
        return 变化能见度;
    }

    public String get变化风向() {
        return 变化风向;
    }

    public String get天气转变时间() {
        return 天气转变时间;
    }

    public String get最低温度() {
        return 最低温度;
    }

    public String get最高温度() {
        return 最高温度;
    }

    public String get能见度() {
        return 能见度;
    }

    public String get阵风() {
        return 阵风;
    }

    public String get风向() {
        return 风向;
    }

    public String get风速() {
        return 风速;
    }

    /**
     * The setters accept any string, including null or an empty string, without validation.
     */
    public void set云量和云底高度(String s) {
        this.云量和云底高度 = s;
    }

    public void set变化云量和云底高度(String s) {
        this.变化云量和云底高度 = s;
    }

    public void set变化能见度(String s) {
        this.变化能见度 = s;
    }

    public void set变化风向(String s) {
        this.变化风向 = s;
    }

    public void set天气转变时间(String s) {
        this.天气转变时间 = s;
    }

    public void set最低温度(String s) {
        this.最低温度 = s;
    }

    public void set最高温度(String s) {
        this.最高温度 = s;
    }

    public void set能见度(String s) {
        this.能见度 = s;
    }

    public void set阵风(String s) {
        this.阵风 = s;
    }

    public void set风向(String s) {
        this.风向 = s;
    }

    public void set风速(String s) {
        this.风速 = s;
    }
}
