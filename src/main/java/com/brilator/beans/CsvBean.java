/*
 * Stores one chart record as five strings: airport code, file path, chart name, Chinese chart type
 * and page number. The constructor sets all five in order, and each can be replaced later through
 * its setter. toString prints every value between single quotes, and a null value appears as null.
 */
package com.brilator.beans;

/**
 * One row of chart metadata. Fields are package-private, so classes in com.brilator.beans can read them
 * without the getters. Every value, page number included, is kept as text and never parsed.
 */
public class CsvBean {
    String AirportIcao;
    String  FilePath	;//文件路径
    String  ChartName	;//图表名称
    String  ChartTypeEx_CH;//图表中文类型
    String  PAGE_NUMBER	;//页码

    /**
     * Arguments are stored exactly as passed, with no trimming, null check or format check.
     * Callers must keep the parameter order, because all five parameters are strings and a swap
     * would still compile.
     */
    public CsvBean(String airportIcao, String filePath, String chartName, String chartTypeEx_CH, String PAGE_NUMBER) {
        AirportIcao = airportIcao;
        FilePath = filePath;
        ChartName = chartName;
        ChartTypeEx_CH = chartTypeEx_CH;
        this.PAGE_NUMBER = PAGE_NUMBER;
    }

    public String getAirportIcao() {
        return AirportIcao;
    }

    public String getChartName() {
        return ChartName;
    }

    public String getChartTypeEx_CH() {
        return ChartTypeEx_CH;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getPAGE_NUMBER() {
        return PAGE_NUMBER;
    }

    public void setAirportIcao(String airportIcao) {
        AirportIcao = airportIcao;
    }

    public void setChartName(String chartName) {
        ChartName = chartName;
    }

    public void setChartTypeEx_CH(String chartTypeEx_CH) {
        ChartTypeEx_CH = chartTypeEx_CH;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setPAGE_NUMBER(String PAGE_NUMBER) {
        this.PAGE_NUMBER = PAGE_NUMBER;
    }

    @Override
    public String toString() {
        return "CsvBean{" +
                "AirportIcao='" + AirportIcao + '\'' +
                ", FilePath='" + FilePath + '\'' +
                ", ChartName='" + ChartName + '\'' +
                ", ChartTypeEx_CH='" + ChartTypeEx_CH + '\'' +
                ", PAGE_NUMBER='" + PAGE_NUMBER + '\'' +
                '}';
    }
}
