/*
 * Describes one data file by id, version, name, location, checksum text and remark, built through
 * the full constructor or setters. It implements Serializable with a fixed serialVersionUID, and
 * all six fields are Strings stored and returned unchanged, so any of them may be null.
 */
package com.brilator.entities;

import java.io.Serializable;

/**
 * GAAP数据版本信息表
 */

public class GaapJsonData implements Serializable{
    /**
     * Fixed at 1L so serialized forms keep matching while this value stays unchanged, even if the
     * class is recompiled.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String version_id;//该文件数据版本号
    private String file_name;//文件名
    private String dir;//具体位置，根目录下位置
    /**
     * Held as plain text; this class never computes or compares a checksum.
     */
    private String md5;//当前分区md5
    private String remark;//备注

    public GaapJsonData(String id, String version_id, String file_name, String dir, String md5, String remark) {
        this.id = id;
        this.version_id = version_id;
        this.file_name = file_name;
        this.dir = dir;
        this.md5 = md5;
        this.remark = remark;
    }

    /**
     * Leaves all six fields null until setters run.
     */
    public GaapJsonData() {
    }

    public String getDir() {
        return dir;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getRemark() {
        return remark;
    }

    public String getVersion_id() {
        return version_id;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }
}
