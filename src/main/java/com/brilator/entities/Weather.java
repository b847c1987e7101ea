/*
 * Plain holder for one weather record: a location, release, forecast and interval times, the
 * reported values, and create and update stamps. Values are set through the 23-argument
 * constructor or individual setters, with no checks and no derived values.
 */
package com.brilator.entities;

import java.util.Date;

/**
 * One weather report or forecast for a location; columns as WeatherDao gives them.
 */
public class Weather {

    private String id;
    private String location;
    /**
     * The four Date fields are stored independently and the class never compares them, so any
     * ordering between timeIntervalStart and timeIntervalEnd is up to whoever sets them.
     */
    private Date releaseTime;
    private Date forecastTime;
    private Date timeIntervalStart;
    private Date timeIntervalEnd;
    private String cloudState;
    /**
     * Numeric readings use boxed Float and Integer, so null can mark a value that is absent,
     * distinct from a real 0. Unboxing one of these getters into a primitive throws
     * NullPointerException when it holds null.
     */
    private Float visibility;
    /**
     * windDirection is an Integer while windAngle is a Float; both are kept, and neither is
     * computed from the other.
     */
    private Integer windDirection;
    private Float windAngle;
    private Integer windLevel;
    private Float windSpeed;
    private String phenomenon;
    private Float pressure;
    private Float temperature;
    private Float humidity;
    private Float dewPoint;
    private String trend;
    private String remark;
    /**
     * createBy, createTime, updateBy and updateTime are stored exactly as given; nothing in this
     * class fills them in or refreshes them when other fields change.
     */
    private String createBy;
    private Date createTime;
    private String updateBy;
    private Date updateTime;

    public Weather() {
    }

    /**
     * Parameters are positional in field order, and neighbours often share a type (four Dates in a
     * row, then runs of Floats such as pressure, temperature, humidity and dewPoint), so a swapped
     * argument compiles and lands in the wrong field.
     */
    public Weather(String id, String location, Date releaseTime, Date forecastTime, Date timeIntervalStart, Date timeIntervalEnd, String cloudState, Float visibility, Integer windDirection, Float windAngle, Integer windLevel, Float windSpeed, String phenomenon, Float pressure, Float temperature, Float humidity, Float dewPoint, String trend, String remark, String createBy, Date createTime, String updateBy, Date updateTime) {
        this.id = id;
        this.location = location;
        this.releaseTime = releaseTime;
        this.forecastTime = forecastTime;
        this.timeIntervalStart = timeIntervalStart;
        this.timeIntervalEnd = timeIntervalEnd;
        this.cloudState = cloudState;
        this.visibility = visibility;
        this.windDirection = windDirection;
        this.windAngle = windAngle;
        this.windLevel = windLevel;
        this.windSpeed = windSpeed;
        this.phenomenon = phenomenon;
        this.pressure = pressure;
        this.temperature = temperature;
        this.humidity = humidity;
        this.dewPoint = dewPoint;
        this.trend = trend;
        this.remark = remark;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Date getters hand back the stored object itself, so calling setTime on the result changes
     * this record too.
     */
    public Date getReleaseTime() {
        return releaseTime;
    }

    /**
     * Date setters keep the caller's object, so later changes the caller makes to it show up in
     * this record.
     */
    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public Date getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(Date forecastTime) {
        this.forecastTime = forecastTime;
    }

    public Date getTimeIntervalStart() {
        return timeIntervalStart;
    }

    public void setTimeIntervalStart(Date timeIntervalStart) {
        this.timeIntervalStart = timeIntervalStart;
    }

    public Date getTimeIntervalEnd() {
        return timeIntervalEnd;
    }

    public void setTimeIntervalEnd(Date timeIntervalEnd) {
        this.timeIntervalEnd = timeIntervalEnd;
    }

    public String getCloudState() {
        return cloudState;
    }

    public void setCloudState(String cloudState) {
        this.cloudState = cloudState;
    }

    /**
     * Returns null when no visibility was ever set or stored.
     */
    public Float getVisibility() {
        return visibility;
    }

    public void setVisibility(Float visibility) {
        this.visibility = visibility;
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Integer windDirection) {
        this.windDirection = windDirection;
    }

    public Float getWindAngle() {
        return windAngle;
    }

    public void setWindAngle(Float windAngle) {
        this.windAngle = windAngle;
    }

    public Integer getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(Integer windLevel) {
        this.windLevel = windLevel;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getPhenomenon() {
        return phenomenon;
    }

    public void setPhenomenon(String phenomenon) {
        this.phenomenon = phenomenon;
    }

    public Float getPressure() {
        return pressure;
    }

    public void setPressure(Float pressure) {
        this.pressure = pressure;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Float getHumidity() {
        return humidity;
    }

    public void setHumidity(Float humidity) {
        this.humidity = humidity;
    }

    public Float getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(Float dewPoint) {
        this.dewPoint = dewPoint;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Like the other Date getters, returns the shared instance, or null when no update time was
     * set.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
