/*
 * Plain data object for one detail record: string fields, an int sort key and a list of nested
 * picture entries, with getters, setters and a debug toString. The nested converter lets greenDAO
 * keep that list in a single string column as Gson JSON and rebuild it on read, and PicUrlsBean is
 * the element type both directions use.
 */
package com.brilator.entities.eventBus;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class SpecialDispositionDetail {
    private String description;
    private String id;

    /**
     * Structured picture list, persisted only through PicUrlsBeanConverter as JSON text.
     */
    private List<PicUrlsBean> picUrls;
    /**
     * A separate string that nothing in this class derives from or keeps in step with picUrls.
     */
    private String pics;
    private String program;
    private String remark;
    private int sort;
    private String specialId;
    private String title;

    /**
     * Argument order differs from field order: id, specialId, title, description, program, pics,
     * sort, remark, picUrls. The first six are adjacent String parameters, so swapping two of them
     * still compiles.
     */
    public SpecialDispositionDetail(String id, String specialId, String title, String description, String program,
                                    String pics, int sort, String remark, List<PicUrlsBean> picUrls) {
        this.id = id;
        this.specialId = specialId;
        this.title = title;
        this.description = description;
        this.program = program;
        this.pics = pics;
        this.sort = sort;
        this.remark = remark;
        this.picUrls = picUrls;
    }

    public SpecialDispositionDetail() {
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public List<PicUrlsBean> getPicUrls() {
        return this.picUrls;
    }

    public String getPics() {
        return this.pics;
    }

    public String getProgram() {
        return this.program;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getSort() {
        return this.sort;
    }

    public String getSpecialId() {
        return this.specialId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrls(List<PicUrlsBean> picUrls) {
        this.picUrls = picUrls;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // id and sort print unquoted and the other string fields in single quotes; picUrls prints
        // through each PicUrlsBean's own toString.
        return "SpecialDispositionDetailBean{" +
                "id=" + id +
                ", specialId='" + specialId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", program='" + program + '\'' +
                ", pics='" + pics + '\'' +
                ", sort=" + sort +
                ", remark='" + remark + '\'' +
                ", picUrls=" + picUrls +
                '}';
    }

    public static class PicUrlsBeanConverter implements PropertyConverter<List<PicUrlsBean>, String> {

        @Override
        public List<PicUrlsBean> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PicUrlsBean objects rather than generic maps; a null column value yields a null
            // list.
            return new Gson().fromJson(databaseValue, new TypeToken<List<PicUrlsBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<PicUrlsBean> entityProperty) {
            // A null list is written as the JSON text null, which reads back as null.
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Only the implicit no-argument constructor exists; Gson sets base and picUrl by matching JSON
     * keys to these field names.
     */
    public static class PicUrlsBean {

        private String base;
        private String picUrl;

        public String getBase() {
            return this.base;
        }

        public String getPicUrl() {
            return this.picUrl;
        }

        public void setBase(String base) {
            this.base = base;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public String toString() {
            return "PicUrlsBean{" +
                    "base='" + base + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    '}';
        }
    }
}
