/*
 * Holds one line record: identity and naming, display style (width, display width, alpha, color,
 * visibility), audit fields, two point lists, upload and share state, and public grouping fields.
 * Several getters substitute defaults for empty or null fields instead of returning them raw, so a
 * fresh instance never yields a null id, name, file name, coordinate system, JSON type, delete
 * flag or active value. Share state lives in the single int serverStatus: setShared and
 * setUnShared switch it between 2 and 3, and isSend and isShared test it. Timestamps are Date
 * fields except modifyShowTime, a formatted string that updateModifyShowTime refreshes.
 */
package com.brilator.entities;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brilator.beans.PointBean;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.meltano.line.popup.LineButtonState;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization writes every non-transient field, including pointBeanList, linePoints and
 * groupItems, so the element types and list implementations stored there must themselves be
 * serializable for writing to succeed.
 */
public class Line implements Serializable {

    /**
     * A fixed serialVersionUID keeps the stream id unchanged when fields are added or removed, so
     * older serialized lines still load and fields are matched by name.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private String id;

    /**
     * 名称
     */
    private String name;

    private boolean isAir;

    /*类别*/
    private Integer type;

    /**
     * 说明
     */
    private String description;

    /**
     * Independent of the uploaded field below; setting one never changes the other, and isUploaded
     * reads only uploaded.
     */
    private boolean isUpload;

    /**
     * 关联事件UUID
     */
    private String eventId;

    /**
     * 宽度
     */
    private int width;

    /**
     * 显示宽度
     */
    private float widthShow;

    /**
     * 透明度
     */
    private int alpha;

    /**
     * 线id
     */
    private String sleekLineId;

    /**
     * 颜色
     */
    private String color;

    /**
     * 是否可见
     */
    private boolean isVisible;

    /**
     * 是否被删除
     */
    private boolean isDelete;

    /**
     * 创建者
     */
    private String createBy;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新者
     */
    private String updateBy;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 离地高度
     */
    private int elevation;

    /**
     * 是否激活
     */
    private Integer active;

    /**
     * 可见状态
     */
    private Integer visible;

    /**
     * 删除状态
     */
    private String delete;

    /**
     * 创建用户
     */
    private int createUserId;

    /**
     * 创建用户
     */
    private String createUserIdText;

    /**
     * Still filled by both full constructors and printed by toString, so removing it touches those
     * call sites.
     */
    @Deprecated
    private Date lastTime;

    /**
     * 航线长度
     */
    private double length;
    private Date modifyTime;
    private String remark;
    private String share;
    private String source;
    private Date uploadTime;

    /**
     * Neither constructor sets this list or linePoints, so both stay null until their setters run,
     * and their getters pass null through.
     */
    private List<PointBean> pointBeanList;

    private List<LinePoint> linePoints;

    private boolean uploaded;

    private String coordinate;

    /**
     * Starts at 3, the same value setUnShared writes, so a new line counts as unshared; 0 makes
     * isSend true and 2 makes isShared true.
     */
    private int serverStatus = 3;

    /**
     * Default "1" matches the fallback in getJsonType, so the field and the getter agree on a
     * fresh instance.
     */
    private String jsonType = "1";

    private String belongUser;

    private String fileName;


    /**
     * These grouping fields are public and set by no constructor, so code outside the class reads
     * and writes them directly; they still appear in toString and in serialization.
     */
    public boolean groupHeader = false;
    public boolean groupExpanded = false;

    public boolean checked = false;
    public String groupName = "";
    public List<Line> groupItems;

    /**
     * Read through getButtonState, which derives a value from isVisible when this is empty.
     */
    @Deprecated
    private String buttonState;

    /**
     * 是否是障碍物航线
     */
    private Boolean obstacleLine;

    /**
     * 本地修改的时间展示
     */
    private String modifyShowTime;

    /**
     * Leaves most fields at Java defaults (null, 0, false) while serverStatus stays 3 and jsonType
     * stays "1"; the defaulting getters cover the null and zero cases.
     */
    public Line() {
    }

    /**
     * Overwrites the serverStatus and jsonType initializers with whatever is passed, so passing 0
     * makes isSend true; a null or empty jsonType is still read back as "1". Neither point list
     * nor the grouping fields are set.
     */
    public Line(String id, String name, boolean isAir, Integer type, String description, boolean isUpload, String eventId, int width, float widthShow, int alpha, String sleekLineId, String color, boolean isVisible, boolean isDelete, String createBy, Date createTime, String updateBy, Date updateTime, int elevation, Integer active, Integer visible, String delete, int createUserId, String createUserIdText, Date lastTime, double length, Date modifyTime, String remark, String share, String source, Date uploadTime, boolean uploaded, String coordinate, int serverStatus, String jsonType, String belongUser, String fileName, String buttonState, Boolean obstacleLine, String modifyShowTime) {
        this.id = id;
        this.name = name;
        this.isAir = isAir;
        this.type = type;
        this.description = description;
        this.isUpload = isUpload;
        this.eventId = eventId;
        this.width = width;
        this.widthShow = widthShow;
        this.alpha = alpha;
        this.sleekLineId = sleekLineId;
        this.color = color;
        this.isVisible = isVisible;
        this.isDelete = isDelete;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.elevation = elevation;
        this.active = active;
        this.visible = visible;
        this.delete = delete;
        this.createUserId = createUserId;
        this.createUserIdText = createUserIdText;
        this.lastTime = lastTime;
        this.length = length;
        this.modifyTime = modifyTime;
        this.remark = remark;
        this.share = share;
        this.source = source;
        this.uploadTime = uploadTime;
        this.uploaded = uploaded;
        this.coordinate = coordinate;
        this.serverStatus = serverStatus;
        this.jsonType = jsonType;
        this.belongUser = belongUser;
        this.fileName = fileName;

        this.buttonState = buttonState;
        this.obstacleLine = obstacleLine;
        this.modifyShowTime = modifyShowTime;
    }

    /**
     * Takes elevation as its last argument and skips uploaded, coordinate, serverStatus, jsonType,
     * belongUser, fileName, buttonState, obstacleLine and modifyShowTime, so serverStatus keeps 3
     * and jsonType keeps "1".
     */
    public Line(String id, String name, boolean isAir, Integer type, String description, boolean isUpload, String eventId, int width, float widthShow, int alpha, String sleekLineId, String color, boolean isVisible, boolean isDelete, String createBy, Date createTime, String updateBy, Date updateTime, Integer active, Integer visible, String delete, int createUserId, String createUserIdText, Date lastTime, double length, Date modifyTime, String remark, String share, String source, Date uploadTime, int elevation) {
        this.id = id;
        this.name = name;
        this.isAir = isAir;
        this.type = type;
        this.description = description;
        this.isUpload = isUpload;
        this.eventId = eventId;
        this.width = width;
        this.widthShow = widthShow;
        this.alpha = alpha;
        this.sleekLineId = sleekLineId;
        this.color = color;
        this.isVisible = isVisible;
        this.isDelete = isDelete;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.active = active;
        this.visible = visible;
        this.delete = delete;
        this.createUserId = createUserId;
        this.createUserIdText = createUserIdText;
        this.lastTime = lastTime;
        this.length = length;
        this.modifyTime = modifyTime;
        this.remark = remark;
        this.share = share;
        this.source = source;
        this.uploadTime = uploadTime;
        this.elevation = elevation;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean getIsAir() {
        return isAir;
    }

    public void setIsAir(boolean isAir) {
        this.isAir = isAir;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getId() {
        // TextUtils.isEmpty treats both null and "" as empty, so callers always get a non-null
        // string.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public int getWidth() {
        // Zero falls back to 21650: setWidth(0) then getWidth() gives 21650, while setWidth(5)
        // gives 5; negative values pass through unchanged.
        return width == 0 ? 21650 : width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getWidthShow() {
        // A zero display width reads as 1, so a fresh instance reports 1 while any non-zero value,
        // negative included, is returned as stored.
        return widthShow == 0 ? 1 : widthShow;
    }

    public void setWidthShow(float widthShow) {
        this.widthShow = widthShow;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public String getSleekLineId() {
        return sleekLineId;
    }

    public void setSleekLineId(String sleekLineId) {
        this.sleekLineId = sleekLineId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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

    public Integer getActive() {
        // Null reads as 0, so callers can unbox the result without a null check.
        return active == null ? 0 : active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getVisible() {
        // Null reads as the FlightItemLineFragment.ONE constant, so an unset visibility is
        // reported as that value.
        return visible == null ? FlightItemLineFragment.ONE : visible;
    }

    public void setVisible(Integer visible) {
        this.visible = visible;
    }

    public String getDelete() {
        // Null or empty reads as "0".
        return TextUtils.isEmpty(delete) ? "0" : delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserIdText() {
        return createUserIdText;
    }

    public void setCreateUserIdText(String createUserIdText) {
        this.createUserIdText = createUserIdText;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }

    public boolean getIsActive() {
        // Compares through getActive, which maps null to 0, so a null active counts as active only
        // if FlightItemLineFragment.ONE equals 0.
        return getActive() != null && Objects.equals(getActive(), FlightItemLineFragment.ONE);
    }

    public List<PointBean> getPointBeanList() {
        return pointBeanList;
    }

    public void setPointBeanList(List<PointBean> pointBeanList) {
        this.pointBeanList = pointBeanList;
    }

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public List<LinePoint> getLinePoints() {
        return linePoints;
    }

    public void setLinePoints(List<LinePoint> linePoints) {
        this.linePoints = linePoints;
    }

    public String getCoordinate() {
        // Null or empty reads as "WGS84", so callers always receive a coordinate system name.
        return TextUtils.isEmpty(coordinate) ? "WGS84" : coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getJsonType() {
        // Null or empty reads as "1", covering a setter call that blanks the field after
        // construction.
        return TextUtils.isEmpty(jsonType) ? "1" : jsonType;
    }

    public void setJsonType(String jsonType) {
        this.jsonType = jsonType;
    }


    public String getBelongUser() {
        return belongUser;
    }

    public void setBelongUser(String belongUser) {
        this.belongUser = belongUser;
    }

    public String getFileName() {
        // Null or empty reads as "", so the result can be concatenated or compared without a null
        // check.
        return TextUtils.isEmpty(fileName) ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getButtonState() {
        // When no explicit state is stored, the result comes from the boolean isVisible field, not
        // the Integer visible field, so the two visibility fields can disagree with this result.
        if (TextUtils.isEmpty(buttonState))
            return isVisible ? LineButtonState.VISIBLE.getValue() : LineButtonState.INVISIBLE.getValue();
        return buttonState;
    }

    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    public Boolean getObstacleLine() {
        return obstacleLine;
    }

    /**
     * Unlike getObstacleLine, which can return null, this treats null as false so the result can
     * be used directly in a condition.
     */
    public boolean isObstacleLine() {
        return obstacleLine != null && obstacleLine;
    }


    public void setObstacleLine(Boolean obstacleLine) {
        this.obstacleLine = obstacleLine;
    }

    public boolean isSend(){
        // True only for serverStatus 0, a value that no method in this class writes; only the full
        // constructor or setServerStatus can set it.
        return serverStatus == 0;
    }

    /**
     * 是否已分享（serverStatus 为 2）
     */
    public boolean isShared() {
        return serverStatus == 2;
    }

    /**
     * 判断航线是否已经上传
     *
     * @return <code>true</code> 已经上传；<code>false</code>没有上传
     */
    public boolean isUploaded() {
        // Reads the uploaded field, which is the same value getUploaded returns, and not isUpload.
        return uploaded;
    }

    /**
     * 标记为已分享
     */
    public void setShared() {
        this.serverStatus = 2;
    }

    /**
     * 取消已分享标记
     */
    public void setUnShared() {
        // Writing 3 puts the line back into the same state a newly constructed instance has.
        this.serverStatus = 3;
    }


    public String getModifyShowTime() {
        return modifyShowTime;
    }

    public void setModifyShowTime(String modifyShowTime) {
        this.modifyShowTime = modifyShowTime;
    }

    /**
     * 更新本地对航线修改展示时间值
     */
    @SuppressLint("SimpleDateFormat")
    public void updateModifyShowTime() {
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between calls; the pattern gives a four-digit year, two-digit month, day, 24-hour
            // hour, minute and second in the device's default time zone.
            modifyShowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        } catch (Exception e) {
            // On failure the previous modifyShowTime is kept and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the defaulting getters, so an unset name shows as null
        // here while getName returns "", and groupItems prints each child line in turn.
        return "Line{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isAir=" + isAir +
                ", type=" + type +
                ", description='" + description + '\'' +
                ", isUpload=" + isUpload +
                ", eventId='" + eventId + '\'' +
                ", width=" + width +
                ", widthShow=" + widthShow +
                ", alpha=" + alpha +
                ", sleekLineId='" + sleekLineId + '\'' +
                ", color='" + color + '\'' +
                ", isVisible=" + isVisible +
                ", isDelete=" + isDelete +
                ", createBy='" + createBy + '\'' +
                ", createTime=" + createTime +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime=" + updateTime +
                ", elevation=" + elevation +
                ", active=" + active +
                ", visible=" + visible +
                ", delete='" + delete + '\'' +
                ", createUserId=" + createUserId +
                ", createUserIdText='" + createUserIdText + '\'' +
                ", lastTime=" + lastTime +
                ", length=" + length +
                ", modifyTime=" + modifyTime +
                ", remark='" + remark + '\'' +
                ", share='" + share + '\'' +
                ", source='" + source + '\'' +
                ", uploadTime=" + uploadTime +
                ", pointBeanList=" + pointBeanList +
                ", linePoints=" + linePoints +
                ", uploaded=" + uploaded +
                ", coordinate='" + coordinate + '\'' +
                ", serverStatus=" + serverStatus +
                ", jsonType='" + jsonType + '\'' +
                ", belongUser='" + belongUser + '\'' +
                ", fileName='" + fileName + '\'' +
                ", groupHeader=" + groupHeader +
                ", groupExpanded=" + groupExpanded +
                ", checked=" + checked +
                ", groupName='" + groupName + '\'' +
                ", groupItems=" + groupItems +
                ", buttonState='" + buttonState + '\'' +
                ", obstacleLine=" + obstacleLine +
                ", modifyShowTime='" + modifyShowTime + '\'' +
                '}';
    }
}
