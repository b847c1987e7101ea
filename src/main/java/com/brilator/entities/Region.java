/*
 * Holds one map region, with style values, audit fields, two point lists, and share and upload
 * status. It also carries grouping and selection fields that are kept public for list display.
 * Getters replace unset values with defaults: 0 for type, shape and visibility, Color.BLUE for
 * color, fixed numbers for the line widths, "WGS84" for the coordinate system, and "1", "0" or ""
 * for the json type, area type and file name. serverStatus is an int code that isSend, isShared,
 * setShared and setUnShared read and write. Both constructors only copy their arguments, and
 * updateModifyShowTime stamps the current time as text.
 */
package com.brilator.entities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;

import com.garsarel.map.EfbLatLngPoint;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 区域实体类
 *
 */
public class Region implements Serializable {

    /**
     * A fixed serial version, so serialized regions still read back after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private Integer type;
    private Integer shape;
    private Integer visible;
    private Integer color;
    private Integer lineColor;
    private Integer lineWidth;
    /**
     * A value of 0 means unset; getWidthShow() then returns 2.
     */
    private float widthShow;
    private Integer active;
    private String delete;
    private float length;
    private float size;
    private float ext;
    private String description;
    private String createBy;
    /**
     * Primitive, so it defaults to 0 and has no getter fallback, unlike color.
     */
    private int alpha;
    private Date createTime;
    private String updateBy;
    private Date updateTime;
    /**
     * Separate from regionPoints below; nothing here derives one list from the other, so callers
     * must keep them consistent themselves.
     */
    private ArrayList<EfbLatLngPoint> pointList;
    private double distance;
    private boolean contained;//用来判断地图上面的点是否被包含在这个区域中。
    private String areaType;

    /**
     * isUpload and getUpload both read the same upload flag.
     */
    public boolean isUpload() {
        return upload;
    }

    public boolean getUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    private boolean upload;

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * Public, so it can also be written directly, bypassing setUploaded.
     */
    public boolean uploaded;

    /**
     * Null or empty reads as "WGS84"; the raw field, which toString prints, can still be null.
     */
    public String getCoordinate() {
        if (TextUtils.isEmpty(coordinate)){
            return "WGS84";
        }
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }


    private String coordinate;

    public List<RegionPoint> getRegionPoints() {
        return regionPoints;
    }

    public void setRegionPoints(List<RegionPoint> regionPoints) {
        this.regionPoints = regionPoints;
    }

    private List<RegionPoint> regionPoints;

    public int getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    // 3: not shared, 2: shared, 0: sent
    private int serverStatus = 3;

    /**
     * The field starts as "1", but the long constructor can overwrite it with null or empty, and
     * this getter then still returns "1".
     */
    public String getJsonType() {
        if (TextUtils.isEmpty(jsonType)){
            return "1";
        }
        return jsonType;
    }

    public void setJsonType(String jsonType) {
        this.jsonType = jsonType;
    }

    private String jsonType = "1";

    public String getBelongUser() {
        return belongUser;
    }

    public void setBelongUser(String belongUser) {
        this.belongUser = belongUser;
    }

    private String belongUser;

    /**
     * Null reads as "", so callers can compare or concatenate without a null check.
     */
    public String getFileName() {
        if (TextUtils.isEmpty(fileName)){
            return "";
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private String fileName;

    /**
     * Fields keep their initializers: serverStatus 3, jsonType "1", the group fields false or "",
     * and the rest null, false or 0.
     */
    public Region(){}

    /**
     * Leaves areaType, coordinate, belongUser, fileName, modifyShowTime and the upload flags
     * unset; serverStatus stays 3 and jsonType stays "1" from their initializers.
     */
    public Region(String id, String name, Integer type, Integer shape, Integer visible, Integer color, Integer lineColor,
                  Integer lineWidth, float widthShow, Integer active, String delete, float length, float size, float ext, String description, String createBy,
                  int alpha, Date createTime, String updateBy, Date updateTime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.shape = shape;
        this.visible = visible;
        this.color = color;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        this.widthShow = widthShow;
        this.active = active;
        this.delete = delete;
        this.length = length;
        this.size = size;
        this.ext = ext;
        this.description = description;
        this.createBy = createBy;
        this.alpha = alpha;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    /**
     * Sets every persisted field, including serverStatus and jsonType, which replace the
     * initializer values; pointList, regionPoints, distance, contained and the group fields still
     * have to be set separately.
     */
    public Region(String id, String name, Integer type, Integer shape, Integer visible, Integer color, Integer lineColor, Integer lineWidth,
                  float widthShow, Integer active, String delete, float length, float size, float ext, String description, String createBy,
                  int alpha, Date createTime, String updateBy, Date updateTime, String areaType, boolean upload, boolean uploaded,
                  String coordinate, int serverStatus, String jsonType, String belongUser, String fileName, String modifyShowTime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.shape = shape;
        this.visible = visible;
        this.color = color;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        this.widthShow = widthShow;
        this.active = active;
        this.delete = delete;
        this.length = length;
        this.size = size;
        this.ext = ext;
        this.description = description;
        this.createBy = createBy;
        this.alpha = alpha;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.areaType = areaType;
        this.upload = upload;
        this.uploaded = uploaded;
        this.coordinate = coordinate;
        this.serverStatus = serverStatus;
        this.jsonType = jsonType;
        this.belongUser = belongUser;
        this.fileName = fileName;
        this.modifyShowTime = modifyShowTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Type, shape and visibility all report null as 0, so callers can unbox them without a null
     * check.
     */
    public Integer getType() {
        if (type == null){
            return 0;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getShape() {
        if (shape == null){
            return 0;
        }
        return shape;
    }

    public void setShape(Integer shape) {
        this.shape = shape;
    }

    public Integer getVisible() {
        if (visible == null){
            return 0;
        }
        return visible;
    }

    public void setVisible(Integer visible) {
        this.visible = visible;
    }

    /**
     * Null and 0 both become Color.BLUE, so a stored 0 can never be returned: setColor(0) reads
     * back as blue.
     */
    public Integer getColor() {
        if (color == null || color == 0){
            return Color.BLUE;
        }
        return color;
    }



    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getLineColor() {
        return lineColor;
    }

    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * Null or 0 gives the fixed value 38300; any other stored width is returned unchanged.
     */
    public Integer getLineWidth() {
        if (lineWidth == null || lineWidth == 0){
            return 38300;
        }
        return lineWidth;
    }

    public void setLineWidth(Integer lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Example: a region built with widthShow 0, or never given a width, reports 2.
     */
    public float getWidthShow() {
        if (widthShow == 0)
            return 2;
        return widthShow;
    }

    public void setWidthShow(float widthShow) {
        this.widthShow = widthShow;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getDelete() {
        return delete;
    }

    /**
     * True only for the exact text "1"; null, "0" and any other value count as not deleted.
     */
    public boolean getIsDelete() {
        return Objects.equals(delete, "1");
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getExt() {
        return ext;
    }

    public void setExt(float ext) {
        this.ext = ext;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A null list gives a new empty list each call, and that list is not stored, so elements added
     * to it are lost unless it is passed to setPointList.
     */
    public ArrayList<EfbLatLngPoint> getPointList() {
        if (pointList == null){
            return new ArrayList<>();
        }
        return pointList;
    }

    public void setPointList(ArrayList<EfbLatLngPoint> pointList) {
        this.pointList = pointList;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isContained() {
        return contained;
    }

    public void setContained(boolean contained) {
        this.contained = contained;
    }

    /**
     * Null or empty reads as "0".
     */
    public String getAreaType() {
        if (TextUtils.isEmpty(areaType)){
            return "0";
        }
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    /**
     * Visible only when the stored value is 1; null maps to 0 through getVisible() and so reads as
     * not visible.
     */
    public boolean isVisible() {
        return Objects.equals(getVisible(), 1);
    }

    /**
     * These checks read serverStatus directly, so a status set to any code other than 0 or 2
     * reports as neither sent nor shared.
     */
    public boolean isSend(){
        return serverStatus == 0;
    }

    public boolean isShared(){
        return serverStatus == 2;
    }

    /**
     * Writes the same code 3 that a new region starts with through the field initializer.
     */
    public void setUnShared(){
        this.serverStatus = 3;
    }

    public void setShared(){
        this.serverStatus = 2;
    }


    /**
     * Prints the raw fields rather than the getters, so unset values show as null or 0 instead of
     * their getter defaults, and nested lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "Region{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", shape=" + shape +
                ", visible=" + visible +
                ", color=" + color +
                ", lineColor=" + lineColor +
                ", lineWidth=" + lineWidth +
                ", widthShow=" + widthShow +
                ", active=" + active +
                ", delete='" + delete + '\'' +
                ", length=" + length +
                ", size=" + size +
                ", ext=" + ext +
                ", description='" + description + '\'' +
                ", createBy='" + createBy + '\'' +
                ", alpha=" + alpha +
                ", createTime=" + createTime +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime=" + updateTime +
                ", pointList=" + pointList +
                ", distance=" + distance +
                ", contained=" + contained +
                ", areaType='" + areaType + '\'' +
                ", upload=" + upload +
                ", uploaded=" + uploaded +
                ", coordinate='" + coordinate + '\'' +
                ", regionPoints=" + regionPoints +
                ", serverStatus=" + serverStatus +
                ", jsonType='" + jsonType + '\'' +
                ", belongUser='" + belongUser + '\'' +
                ", fileName='" + fileName + '\'' +
                ", groupHeader=" + groupHeader +
                ", groupExpanded=" + groupExpanded +
                ", checked=" + checked +
                ", groupName='" + groupName + '\'' +
                ", groupItems=" + groupItems +
                ", modifyShowTime='" + modifyShowTime + '\'' +
                '}';
    }

    /**
     * Public grouping and selection state; no constructor sets these, so each region starts as an
     * unchecked, collapsed non-header with an empty group name and null groupItems.
     */
    public boolean groupHeader = false;
    public boolean groupExpanded = false;
    public boolean checked = false;
    public String groupName = "";
    public List<Region> groupItems;

    public String getModifyShowTime() {
        return modifyShowTime;
    }

    public void setModifyShowTime(String modifyShowTime) {
        this.modifyShowTime = modifyShowTime;
    }

    /**
     * Formats the current time in the device's default time zone as "yyyy-MM-dd HH:mm:ss"; if
     * formatting throws, the error is printed and the earlier modifyShowTime stays in place.
     */
    @SuppressLint("SimpleDateFormat")
    public void updateModifyShowTime(){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            modifyShowTime = simpleDateFormat.format(new Date());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Display text for the last change; it is set either by the long constructor, by
     * setModifyShowTime or by updateModifyShowTime, and nothing here parses it back.
     */
    private String modifyShowTime;
}
