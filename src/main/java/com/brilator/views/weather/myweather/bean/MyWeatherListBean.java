/*
 * Holds one page of a weather-record listing and the records on it, as plain mutable beans with
 * getters, setters and no logic. The outer class carries the paging figures (page number and size,
 * total, row range, neighbouring pages, navigation page numbers) next to the list of ListDTO rows.
 * Each ListDTO carries one airport's readings, coordinates and audit fields, and UserDate
 * identifies the creating and modifying users by id and realname. Nothing checks that the figures
 * agree with one another or with the list, so read each value directly rather than deriving one
 * from another. All three classes implement Serializable, so a page can be written with Java
 * serialization.
 */
package com.brilator.views.weather.myweather.bean;

import java.io.Serializable;
import java.util.List;

public class MyWeatherListBean implements Serializable {
    /**
     * Primitive paging fields default to 0 or false, so a field that is never set reads the same
     * as one set to zero or false.
     */
    private int endRow;
    private int firstPage;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    /**
     * The accessors for this field and isLastPage carry a doubled prefix, isIsFirstPage and
     * setIsFirstPage; renaming them changes the bean property name seen by anything that maps
     * through accessors.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private int lastPage;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int navigatePages;
    private int nextPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int prePage;
    private int size;
    private int startRow;
    private int total;
    /**
     * Null until set; setList keeps the caller's list object itself, so later changes to that list
     * show here, and serialization succeeds only if that list and its elements are serializable.
     */
    private List<ListDTO> list;
    /**
     * Kept apart from navigatePages, navigateFirstPage and navigateLastPage, and nothing here
     * keeps them in step.
     */
    private List<Integer> navigatepageNums;

    public int getEndRow() {
        return endRow;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    /**
     * Returns the stored list itself rather than a copy, and may return null.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getNavigatePages() {
        return navigatePages;
    }

    public List<Integer> getNavigatepageNums() {
        return navigatepageNums;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * pageNum, pageSize, pages and total are stored as given; none is computed from the others or
     * from the list.
     */
    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getSize() {
        return size;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setNavigatePages(int navigatePages) {
        this.navigatePages = navigatePages;
    }

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static, so a record holds no reference to an enclosing page and can be built and serialized
     * on its own.
     */
    public static class ListDTO implements Serializable {
        private String airportName;
        /**
         * The readings are primitive doubles, so an unset reading is 0.0 and can't be told apart
         * from a measured zero; no units are recorded here.
         */
        private double cloudHeight;
        /**
         * Timestamps are kept as unparsed strings with no format enforced.
         */
        private String createTime;
        /**
         * createUser and createUserId, and likewise modifyUser and modifyUserId, are separate
         * fields, and setting one never updates the other.
         */
        private UserDate createUser;
        /**
         * Typed Object, so whatever value is supplied is stored unchecked; callers must test its
         * runtime type before use.
         */
        private Object deleteTime;
        private Object deleteUserId;
        /**
         * A long, while createUserId, modifyUserId and UserDate's id are int.
         */
        private long id;
        /**
         * An int flag rather than a boolean, with no allowed range enforced.
         */
        private int isDelete;
        private double lat;
        /**
         * Coordinates exist twice, as numbers in lat and lng and as text in latString and
         * lngString; each setter updates only its own field, so the two forms can disagree.
         */
        private String latString;
        private double lng;
        private String lngString;
        private String modifyTime;
        private UserDate modifyUser;
        private double moisture;
        private String publishTime;
        private double qfe;
        private double qnh;
        private String remark;
        private double temperature;
        private double windDirection;
        private double windSpeed;
        private int createUserId;
        private int modifyUserId;

        public String getAirportName() {
            return airportName;
        }

        public double getCloudHeight() {
            return cloudHeight;
        }

        public String getCreateTime() {
            return createTime;
        }

        public UserDate getCreateUser() {
            return createUser;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public Object getDeleteTime() {
            return deleteTime;
        }

        public Object getDeleteUserId() {
            return deleteUserId;
        }

        public long getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public double getLat() {
            return lat;
        }

        public String getLatString() {
            return latString;
        }

        public double getLng() {
            return lng;
        }

        public String getLngString() {
            return lngString;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public UserDate getModifyUser() {
            return modifyUser;
        }

        public int getModifyUserId() {
            return modifyUserId;
        }

        public double getMoisture() {
            return moisture;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public double getQfe() {
            return qfe;
        }

        public double getQnh() {
            return qnh;
        }

        public String getRemark() {
            return remark;
        }

        public double getTemperature() {
            return temperature;
        }

        public double getWindDirection() {
            return windDirection;
        }

        public double getWindSpeed() {
            return windSpeed;
        }

        public void setAirportName(String airportName) {
            this.airportName = airportName;
        }

        public void setCloudHeight(double cloudHeight) {
            this.cloudHeight = cloudHeight;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(UserDate createUser) {
            this.createUser = createUser;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setDeleteTime(Object deleteTime) {
            this.deleteTime = deleteTime;
        }

        public void setDeleteUserId(Object deleteUserId) {
            this.deleteUserId = deleteUserId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLatString(String latString) {
            this.latString = latString;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setLngString(String lngString) {
            this.lngString = lngString;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUser(UserDate modifyUser) {
            this.modifyUser = modifyUser;
        }

        public void setModifyUserId(int modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public void setMoisture(double moisture) {
            this.moisture = moisture;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setQfe(double qfe) {
            this.qfe = qfe;
        }

        public void setQnh(double qnh) {
            this.qnh = qnh;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }

        public void setWindDirection(double windDirection) {
            this.windDirection = windDirection;
        }

        /**
         * Like every setter here it stores the value unchecked, so out-of-range directions or
         * negative speeds are kept as given.
         */
        public void setWindSpeed(double windSpeed) {
            this.windSpeed = windSpeed;
        }

        /**
         * It has to be Serializable because ListDTO holds two of these; a non-serializable value
         * in those fields would make writing a record fail with NotSerializableException.
         */
        public static class UserDate implements Serializable{
            private int id;
            private String realname;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Accepts null or any text unchanged; nothing here trims or validates the name.
             */
            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
