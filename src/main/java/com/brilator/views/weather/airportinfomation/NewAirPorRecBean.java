/*
 * Holds one serializable airport record. It keeps the raw message, a text analysis and a
 * structured parse (MessageParsingDTO). It also holds picture references, coordinates in both
 * numeric and text form, and audit fields for creation, modification and deletion. Every accessor
 * stores or returns its value unchanged, so all format and consistency rules rest with whoever
 * fills the bean.
 */
package com.brilator.views.weather.airportinfomation;

import java.io.Serializable;
import java.util.List;

public class NewAirPorRecBean implements Serializable {
    private String airportName;
    private String cloudDescription;
    /**
     * The timestamps (create, delete, modify, production, publish) are plain strings that are
     * never parsed here.
     */
    private String createTime;
    /**
     * The user IDs are primitive ints, so an unset ID reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int createUserId;
    private String deleteTime;
    private int deleteUserId;
    private String forecastPeriod;
    private String futureTrend;
    /**
     * The record id is a String, while the user ids are int.
     */
    private String id;
    /**
     * This delete marker is an int that defaults to 0. What its values mean is not defined in this
     * class.
     */
    private int isDelete;
    /**
     * lat and lng are boxed Doubles, so they can be null, unlike the int fields.
     */
    private Double lat;
    /**
     * latString and lngString are stored separately from lat and lng, and setting one never
     * updates the other.
     */
    private String latString;
    private Double lng;
    private String lngString;
    private String message;
    private String messageAnalysis;
    /**
     * The structured parse sits alongside the raw message and messageAnalysis strings. Nothing
     * here keeps the three in agreement.
     */
    private MessageParsingDTO messageParsing;
    private String modifyTime;
    private int modifyUserId;
    private String picId;
    /**
     * The list is stored by reference.
     */
    private List<PicInfoDTO> picInfo;
    private String picName;
    private String productionTime;
    private String publishTime;
    private String remark;
    private String surfaceWind;
    private String visibility;
    private String weatherPhenomenon;

    public String getAirportName() {
        return airportName;
    }

    public String getCloudDescription() {
        return cloudDescription;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public int getDeleteUserId() {
        return deleteUserId;
    }

    public String getForecastPeriod() {
        return forecastPeriod;
    }

    public String getFutureTrend() {
        return futureTrend;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * May return null. Unboxing the result into a primitive double then throws a
     * NullPointerException.
     */
    public Double getLat() {
        return lat;
    }

    public String getLatString() {
        return latString;
    }

    public Double getLng() {
        return lng;
    }

    public String getLngString() {
        return lngString;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageAnalysis() {
        return messageAnalysis;
    }

    public MessageParsingDTO getMessageParsing() {
        return messageParsing;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public String getPicId() {
        return picId;
    }

    /**
     * Returns the same list instance that was set, so changes to it affect this bean.
     */
    public List<PicInfoDTO> getPicInfo() {
        return picInfo;
    }

    public String getPicName() {
        return picName;
    }

    public String getProductionTime() {
        return productionTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSurfaceWind() {
        return surfaceWind;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWeatherPhenomenon() {
        return weatherPhenomenon;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setCloudDescription(String cloudDescription) {
        this.cloudDescription = cloudDescription;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setForecastPeriod(String forecastPeriod) {
        this.forecastPeriod = forecastPeriod;
    }

    public void setFutureTrend(String futureTrend) {
        this.futureTrend = futureTrend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Accepts null, which getLat then returns.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLatString(String latString) {
        this.latString = latString;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLngString(String lngString) {
        this.lngString = lngString;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageAnalysis(String messageAnalysis) {
        this.messageAnalysis = messageAnalysis;
    }

    public void setMessageParsing(MessageParsingDTO messageParsing) {
        this.messageParsing = messageParsing;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setPicInfo(List<PicInfoDTO> picInfo) {
        this.picInfo = picInfo;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setProductionTime(String productionTime) {
        this.productionTime = productionTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSurfaceWind(String surfaceWind) {
        this.surfaceWind = surfaceWind;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWeatherPhenomenon(String weatherPhenomenon) {
        this.weatherPhenomenon = weatherPhenomenon;
    }
}
