/*
 * Holds a Version record, update and vipUser flags and a list of JsonsBean entries, all stored as
 * given. Its nested Version and JsonsBean are its own non-static inner classes, distinct from the
 * same-named classes in GaapBean, and each instance needs an enclosing NaipAdHpBean to be created.
 */
package com.brilator.beans;

import java.util.List;

public class NaipAdHpBean {

    private Version version;
    /**
     * Both flags are primitive booleans that read false until set.
     */
    private boolean update;
    private boolean vipUser;
    /**
     * Null until set; getJsons returns this same list, so callers that add or remove entries
     * change the bean's contents.
     */
    private List<JsonsBean> jsons;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isVipUser() {
        return vipUser;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }

    public List<JsonsBean> getJsons() {
        return jsons;
    }

    public void setJsons(List<JsonsBean> jsons) {
        this.jsons = jsons;
    }

    /**
     * Adds versionText and an expiration start and end to the four text fields of
     * GaapBean.Version; the two types share no code and cannot be swapped.
     */
    public class Version {

        private String id;
        private String remark;
        private String time;
        private String version;
        /**
         * versionText sits beside version with no link enforced between them; either may be set
         * alone.
         */
        private String versionText;
        /**
         * Expiration start and end are plain strings; no ordering check or date parsing happens
         * here.
         */
        private String expirationTimeStart;
        private String expirationTimeEnd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionText() {
            return versionText;
        }

        public void setVersionText(String versionText) {
            this.versionText = versionText;
        }

        public String getExpirationTimeStart() {
            return expirationTimeStart;
        }

        public void setExpirationTimeStart(String expirationTimeStart) {
            this.expirationTimeStart = expirationTimeStart;
        }

        public String getExpirationTimeEnd() {
            return expirationTimeEnd;
        }

        public void setExpirationTimeEnd(String expirationTimeEnd) {
            this.expirationTimeEnd = expirationTimeEnd;
        }
    }

    /**
     * Has the same six text fields as GaapBean.JsonsBean but is a separate type, so a list of one
     * cannot be assigned to the other.
     */
    public class JsonsBean {

        private String id;
        /**
         * Stored only; nothing here hashes a file or compares anything against this md5.
         */
        private String md5;
        private String remark;
        private String fileName;
        private String dir;
        private String versionId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getVersionId() {
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }
    }
}
