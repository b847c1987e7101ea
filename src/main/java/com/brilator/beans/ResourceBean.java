/*
 * Holds the map notices: ResourceBean wraps the list, each ListDTO is one notice, and each
 * CompanyMailMapLogsDTO is one of its files. The classes are plain holders with getters and
 * setters and no logic, so every field is null, or 0 for size and downloadId, until it is set.
 */
package com.brilator.beans;

/**
 * The map notices (alarm data) of the company, each with its files to download.
 */
public class ResourceBean {
    /**
     * Null until set; an absent list is not turned into an empty one here.
     */
    private java.util.List<ListDTO> list;

    public java.util.List<ListDTO> getList() {
        return list;
    }

    public void setList(java.util.List<ListDTO> list) {
        this.list = list;
    }

    /** One notice. */
    public static class ListDTO {
        private String title;
        private String remark;
        /**
         * The expiry is kept as text; nothing here parses or compares it, so its format is
         * whatever was stored.
         */
        private String expiredTime;
        private java.util.List<CompanyMailMapLogsDTO> companyMailMapLogs;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public java.util.List<CompanyMailMapLogsDTO> getCompanyMailMapLogs() {
            return companyMailMapLogs;
        }

        public void setCompanyMailMapLogs(java.util.List<CompanyMailMapLogsDTO> companyMailMapLogs) {
            this.companyMailMapLogs = companyMailMapLogs;
        }

        /** One file of the notice. */
        public static class CompanyMailMapLogsDTO {
            private String name;
            private String typeName;
            /**
             * A long, so sizes past the int range fit; it reads 0 when not set.
             */
            private long size;
            private String uploadUrl;
            /**
             * Two URLs are kept per file; nothing here prefers either, so a download must choose
             * which one it uses.
             */
            private String downUrl;
            /**
             * An int that reads 0 until set, so 0 cannot be told apart from an id that was never
             * assigned.
             */
            private int downloadId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }

            public String getUploadUrl() {
                return uploadUrl;
            }

            public void setUploadUrl(String uploadUrl) {
                this.uploadUrl = uploadUrl;
            }

            public String getDownUrl() {
                return downUrl;
            }

            public void setDownUrl(String downUrl) {
                this.downUrl = downUrl;
            }

            public int getDownloadId() {
                return downloadId;
            }

            public void setDownloadId(int downloadId) {
                this.downloadId = downloadId;
            }
        }
    }
}
