/*
 * Holds one report as fields Gson fills by name, with no parsing or checks: times, altitude and
 * periods stay the strings the server sends. AirPorRecBean and RouteInfoBean both list this type,
 * so a field change here changes both kinds of page.
 */
package com.brilator.views.weather.routeinfomation;

import com.brilator.views.weather.airportinfomation.PicInfoDTO;

import java.util.ArrayList;
import java.util.List;
import java.io.Serializable;

/**
 * One route or airport weather report.
 */
public class ListDTO implements Serializable {

    /**
     * Kept as a string, as sent; nothing here checks that it is set or unique.
     */
    private String id;
    private String name;
    /**
     * The only boolean field: false when the JSON has no collect key, since nothing sets a
     * default.
     */
    private boolean collect;
    /**
     * Kept as received; nothing here parses or orders it, so any sorting by time must parse this
     * string first.
     */
    private String publishTime;
    private String airportName;
    private String airlineName;
    private String airlineInfo;
    private String remark;
    private String serviceUnit;
    private String departureAirport;
    private String arrivalAirport;
    /**
     * Text, not a number, so its unit and format are whatever the server writes.
     */
    private String flightAltitude;
    private String flightPlanPeriod;
    private String forecastPeriod;
    /**
     * The three forecast texts (departure, route and arrival) are separate strings with no
     * structure checked here.
     */
    private String departureWeatherForecast;
    private String routeWeatherForecast;
    private String arrivalWeatherForecast;
    private String weatherSupportSuggestion;
    /**
     * Starts empty, so a report built with new, or parsed from JSON without a picInfo key, gives
     * an empty list rather than null; an explicit null in the JSON or a call to setPicInfo(null)
     * still leaves it null.
     */
    private List<PicInfoDTO> picInfo = new ArrayList<>();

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

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getAirlineInfo() {
        return airlineInfo;
    }

    public void setAirlineInfo(String airlineInfo) {
        this.airlineInfo = airlineInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getFlightAltitude() {
        return flightAltitude;
    }

    public void setFlightAltitude(String flightAltitude) {
        this.flightAltitude = flightAltitude;
    }

    public String getFlightPlanPeriod() {
        return flightPlanPeriod;
    }

    public void setFlightPlanPeriod(String flightPlanPeriod) {
        this.flightPlanPeriod = flightPlanPeriod;
    }

    public String getForecastPeriod() {
        return forecastPeriod;
    }

    public void setForecastPeriod(String forecastPeriod) {
        this.forecastPeriod = forecastPeriod;
    }

    public String getDepartureWeatherForecast() {
        return departureWeatherForecast;
    }

    public void setDepartureWeatherForecast(String departureWeatherForecast) {
        this.departureWeatherForecast = departureWeatherForecast;
    }

    public String getRouteWeatherForecast() {
        return routeWeatherForecast;
    }

    public void setRouteWeatherForecast(String routeWeatherForecast) {
        this.routeWeatherForecast = routeWeatherForecast;
    }

    public String getArrivalWeatherForecast() {
        return arrivalWeatherForecast;
    }

    public void setArrivalWeatherForecast(String arrivalWeatherForecast) {
        this.arrivalWeatherForecast = arrivalWeatherForecast;
    }

    public String getWeatherSupportSuggestion() {
        return weatherSupportSuggestion;
    }

    public void setWeatherSupportSuggestion(String weatherSupportSuggestion) {
        this.weatherSupportSuggestion = weatherSupportSuggestion;
    }

    /**
     * Returns the live list, so adding to or clearing the result changes this report.
     */
    public List<PicInfoDTO> getPicInfo() {
        return picInfo;
    }

    /**
     * Keeps the caller's list itself, not a copy; later changes the caller makes show through
     * getPicInfo.
     */
    public void setPicInfo(List<PicInfoDTO> picInfo) {
        this.picInfo = picInfo;
    }
}
