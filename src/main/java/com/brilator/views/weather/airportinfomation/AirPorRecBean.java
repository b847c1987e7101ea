/*
 * Mirrors RouteInfoBean field for field, and both hold ListDTO items, so one report type serves
 * airport and route pages.
 */
package com.brilator.views.weather.airportinfomation;

import com.brilator.views.weather.routeinfomation.ListDTO;
import java.util.List;
import java.io.Serializable;

/**
 * One page of airport weather reports (HttpService.get_airporRecData), in the server's page shape.
 */
public class AirPorRecBean implements Serializable {

    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * Named isLastPage so Gson matches the JSON key of that name without an annotation; this is
     * why the accessors read isIsLastPage and setIsLastPage.
     */
    private boolean isLastPage;
    /**
     * Null when the JSON lacks a list key; no default list is set here.
     */
    private List<ListDTO> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

}
