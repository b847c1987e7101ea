/*
 * Describes one stored file entry as six Strings: id, version_id, file_name, dir, md5 and remark.
 * It is filled by constructor or setters and read back unchanged. It is Serializable with
 * serialVersionUID fixed at 1.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipJsonData implements Serializable {
    private static final long serialVersionUID =  1L;

    private String id;
    private String version_id;
    private String file_name;
    private String dir;
    /**
     * The checksum is kept as given text. Nothing here computes it or compares it against file
     * content.
     */
    private String md5;
    private String remark;

    /**
     *
     * 不带参数的构造方法
     */
    public NaipJsonData() {
    }

    /**
     *
     * @param id
     * @param version_id
     * @param file_name
     * @param dir
     * @param md5
     * @param remark
     */
    public NaipJsonData(String id, String version_id, String file_name, String dir, String md5, String remark) {
        // Arguments map to the same-named fields in declaration order. All are Strings, so the
        // order is the only guard against swaps.
        this.id = id;
        this.version_id = version_id;
        this.file_name = file_name;
        this.dir = dir;
        this.md5 = md5;
        this.remark = remark;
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
