/*
 * Holds one page of a paged list result: paging counters and flags on the outer class, and the
 * page's entries as ListDTO objects in list. The class only stores values. No method computes or
 * checks one field against another, so pageNum, pages, the first/last flags and the navigation
 * numbers agree only if whoever fills them sets them together. The service interface below uses it
 * as the payload type of two list queries.
 */
package com.example.documentmanagerlib.commen.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FlightListBean {

    /**
     * Every int field starts at 0 and every boolean at false, so an unfilled bean cannot be told
     * apart from one whose values really are zero.
     */
    private int endRow;
    private int firstPage;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    /**
     * These boolean fields keep their is prefix, so their accessors come out as
     * isIsFirstPage/setIsFirstPage and isIsLastPage/setIsLastPage; callers must use those exact
     * names.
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
     * Both lists stay null until their setters run, so callers must null-check before iterating.
     * The setters store the given list itself and the getters return that same object, so changes
     * made through either reference show up in this bean.
     */
    private List<ListDTO> list;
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

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getNavigatePages() {
        return navigatePages;
    }

    public int getNextPage() {
        return nextPage;
    }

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

    public List<ListDTO> getList() {
        return list;
    }

    public List<Integer> getNavigatepageNums() {
        return navigatepageNums;
    }

    /**
     * Returns the stored flag only; it is not derived from pageNum or firstPage, so it is true
     * only after setIsFirstPage(true).
     */
    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    /**
     * Stored value, not worked out from pageNum and pages: a bean with pageNum 2 and pages 5 still
     * reports false here until setHasNextPage(true) is called.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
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

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    @Keep
    public static class ListDTO {

        private String annexId;
        private String companyId;
        private String createTime;
        private int createUserId;
        /**
         * deleteTime, deleteUserId, modifyTime, modifyUserId, parentId and picUrl are typed
         * Object, so their runtime type is whatever the filling code supplies; cast only after an
         * instanceof check.
         */
        private Object deleteTime;
        private Object deleteUserId;
        private String downloadUrl;
        private String downloadurlStr;
        private String enAnnexUrl;
        private String format;
        private String id;
        private int isDelete;
        private int isEn;
        private Object modifyTime;
        private Object modifyUserId;
        private String name;
        private Object parentId;
        private Object picUrl;
        private String remark;
        /**
         * size is a String here, unlike the int size on the outer class; nothing in this class
         * parses it, so numeric use needs the caller to parse it and handle null or non-numeric
         * text.
         */
        private String size;
        private int type;


        /**
         * Each new entry starts as not present locally, with a null local path, ShowChoxindex 0
         * and unchecked. Only their own setters change these, so whatever tracks local presence or
         * selection must call those setters.
         */
        private boolean isLocalExist = false;//表示是否存在于本地
        private String LocalPath;//文件在本地路径
        private int ShowChoxindex =0;
        private boolean isCheck = false;//表示选择是否选中,默认没有选中

        public String getAnnexId() {
            return annexId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDownloadurlStr() {
            return downloadurlStr;
        }

        public String getEnAnnexUrl() {
            return enAnnexUrl;
        }

        public String getFormat() {
            return format;
        }

        public String getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getIsEn() {
            return isEn;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public Object getModifyUserId() {
            return modifyUserId;
        }

        public String getName() {
            return name;
        }

        public Object getParentId() {
            return parentId;
        }

        public Object getPicUrl() {
            return picUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public void setAnnexId(String annexId) {
            this.annexId = annexId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setDownloadurlStr(String downloadurlStr) {
            this.downloadurlStr = downloadurlStr;
        }

        public void setEnAnnexUrl(String enAnnexUrl) {
            this.enAnnexUrl = enAnnexUrl;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsEn(int isEn) {
            this.isEn = isEn;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUserId(Object modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setPicUrl(Object picUrl) {
            this.picUrl = picUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The accessor is getIsLocalExist, not isIsLocalExist like the outer class's flags; keep
         * the exact name when calling it.
         */
        public boolean getIsLocalExist() {
            return isLocalExist;
        }

        public void setIsLocalExist(boolean isLocalExist) {
            this.isLocalExist = isLocalExist;
        }

        public String getLocalPath() {
            return LocalPath;
        }

        /**
         * The field LocalPath starts with a capital letter, so the parameter localPath does not
         * shadow it and the assignment needs no this.
         */
        public void setLocalPath(String localPath) {
            LocalPath = localPath;
        }

        public int getShowChoxindex() {
            return ShowChoxindex;
        }

        public void setShowChoxindex(int showChoxindex) {
            ShowChoxindex = showChoxindex;
        }

        /**
         * The selection accessors are isCheck/setCheck; since the field defaults to false, every
         * entry starts unselected.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
