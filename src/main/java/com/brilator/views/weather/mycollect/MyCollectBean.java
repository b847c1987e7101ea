/*
 * Holds one page of a paged list response: the outer class carries paging counters and navigation
 * data as plain fields, and the nested ListDTO carries each row of that page. Both classes are
 * passive holders with only getters and setters. Every value, including how page numbers, row
 * ranges and totals relate to each other, is exactly what the code filling the bean put there;
 * nothing is computed or checked here. Both implement Serializable, so an instance and its rows
 * can be written through Java object serialization.
 */
package com.brilator.views.weather.mycollect;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written before such a change will not read
 * back into the new class.
 */
public class MyCollectBean implements Serializable {

    /**
     * Primitive counters default to 0 and the boolean flags below default to false when the source
     * never sets them, so a zero or false here cannot be told apart from a missing value.
     */
    private int endRow;
    private int firstPage;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    private boolean isFirstPage;
    private boolean isLastPage;
    private int lastPage;
    /**
     * Rows of the current page; stays null until setList is called, and getList hands back this
     * same reference, so changes made through the returned list show up in the bean.
     */
    private List<ListDTO> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int navigatePages;
    /**
     * Page numbers meant for a navigation bar; like list, it is null until set and is returned
     * without copying.
     */
    private List<Integer> navigatepageNums;
    private int nextPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int prePage;
    private int size;
    private int startRow;
    private int total;

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    /**
     * Boolean fields whose names start with "is" get accessors named isIsFirstPage and
     * setIsFirstPage, so under JavaBeans introspection the property is called isFirstPage, unlike
     * ListDTO's isCollect whose accessors drop the prefix.
     */
    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public int getNavigatePages() {
        return navigatePages;
    }

    public void setNavigatePages(int navigatePages) {
        this.navigatePages = navigatePages;
    }

    public List<Integer> getNavigatepageNums() {
        return navigatepageNums;
    }

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPrePage() {
        return prePage;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row in list, with every field stored as given and no getter converting or defaulting a
     * value. Being a static nested class, it holds no reference to an enclosing MyCollectBean; it
     * has to stay Serializable, or serializing a MyCollectBean whose list holds rows fails with
     * NotSerializableException.
     */
    public static class ListDTO implements Serializable {

        private String aisle;
        private String area;
        private String cc;
        private String collectId;
        private String createTime;
        /**
         * createUserId is a primitive int while deleteUserId and modifyUserId are Strings, so the
         * three ids cannot be compared directly without converting one side.
         */
        private int createUserId;
        /**
         * Boxed Integer fields such as this one can hold null, so callers that unbox them into
         * int, for example in arithmetic or comparisons, throw NullPointerException when the value
         * was never set.
         */
        private Integer daySort;
        private String deleteTime;
        private String deleteUserId;
        private String id;
        private String ii;
        /**
         * isDelete is an int rather than a boolean, so whatever its values mean comes from the
         * code that fills it; this class attaches no meaning to them.
         */
        private int isDelete;
        private String modifyUserId;
        private String name;
        private String ossUrl;
        private String path;
        private String picUrl;
        private String publishTime;
        private Integer radius;
        private String remark;
        private Integer source;
        private Integer times;
        private String tt;
        private String type;
        private Integer vtime;
        private String yname;

        /**
         * Their accessors are isCollect/setCollect and isSelect/setSelect, so their JavaBeans
         * property names are collect and select, while libraries that bind to field names, such as
         * Gson, use isCollect and isSelect.
         */
        private boolean isCollect;
        private boolean isSelect;


        public String getAisle() {
            return aisle;
        }

        public void setAisle(String aisle) {
            this.aisle = aisle;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public Integer getDaySort() {
            return daySort;
        }

        public void setDaySort(Integer daySort) {
            this.daySort = daySort;
        }

        public String getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            this.deleteTime = deleteTime;
        }

        public String getDeleteUserId() {
            return deleteUserId;
        }

        public void setDeleteUserId(String deleteUserId) {
            this.deleteUserId = deleteUserId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIi() {
            return ii;
        }

        public void setIi(String ii) {
            this.ii = ii;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getModifyUserId() {
            return modifyUserId;
        }

        public void setModifyUserId(String modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOssUrl() {
            return ossUrl;
        }

        public void setOssUrl(String ossUrl) {
            this.ossUrl = ossUrl;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public Integer getRadius() {
            return radius;
        }

        public void setRadius(Integer radius) {
            this.radius = radius;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

        public Integer getTimes() {
            return times;
        }

        public void setTimes(Integer times) {
            this.times = times;
        }

        public String getTt() {
            return tt;
        }

        public void setTt(String tt) {
            this.tt = tt;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Integer getVtime() {
            return vtime;
        }

        public void setVtime(Integer vtime) {
            this.vtime = vtime;
        }

        public String getYname() {
            return yname;
        }

        public void setYname(String yname) {
            this.yname = yname;
        }

        public boolean isCollect() {
            return isCollect;
        }

        /**
         * The setter parameter is named collect, so the plain assignment writes the field;
         * renaming the parameter to isCollect would make this line assign the parameter to itself
         * and leave the field untouched.
         */
        public void setCollect(boolean collect) {
            isCollect = collect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
