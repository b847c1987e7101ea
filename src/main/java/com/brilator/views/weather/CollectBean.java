/*
 * Plain get/set pairs with no logic: a JSON library such as Gson fills the paging numbers and the
 * page's items by field name.
 */
package com.brilator.views.weather;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.io.Serializable;

/**
 * One page of weather products (collected, forecast, radar, satellite lists), in the server's
 * page shape.
 */
public class CollectBean implements Serializable {

    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * Gson reads the JSON key isLastPage into this field; without the annotation it would look for
     * lastPage, and the flag would stay false.
     */
    @SerializedName("isLastPage")
    private boolean lastPage;
    /**
     * Stays null when the JSON has no list key, and getList returns it as is.
     */
    private List<WeatherHomeBean> list;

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

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public List<WeatherHomeBean> getList() {
        return list;
    }

    public void setList(List<WeatherHomeBean> list) {
        this.list = list;
    }

}
