/*
 * Holds one point that belongs to a line as a serializable bean: its own, line and point ids, sort
 * position, coordinates as numbers and as text, audit fields, eight setting strings, and text
 * values for the leg that starts at the point. Data comes in through the constructors, the
 * setters, or swap, which copies a PointBean and looks up an elevation or safety height through
 * ElevationUtils when the bean has none. Several getters swap empty values for display
 * placeholders such as "--", "0" or "km", while the raw getters return what is stored. reset
 * clears most fields so an instance can be reused, and equals and hashCode read nearly every
 * field.
 */
package com.brilator.entities;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.brilator.beans.PointBean;
import com.brilator.utils.AppUtils;
import com.garsarel.map.EfbLatLngPoint;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import app.jalrenor.ElevationUtils;

/**
 * Because Java deserialization does not run this class's field initializers, a deserialized
 * instance has colorSpan null, as it is transient, until reset() assigns a new builder.
 */
public class LinePoint implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String lineId;
    private String pointId;
    /**
     * May be null; getSortNo reports null as 0, but equals, hashCode and toString use the raw
     * value, so a null sortNo and a 0 sortNo make unequal points.
     */
    private Integer sortNo;
    private String createBy;
    private Date createTime;
    private String updateBy;
    private Date updateTime;
    /**
     * The numeric lat and lng sit beside the text forms latString and lngString, and each has its
     * own setter, so nothing in this class keeps a number and its text in step.
     */
    private double lat;
    private String latString;
    private double length;
    private double lng;
    private String lngString;
    private String name;
    private String remark;
    private String type;
    private double angle;
    /**
     * swap never writes this int; it writes the String settingElevation instead, so the two can
     * hold different values for the same point.
     */
    @Deprecated
    private int elevation;
    private String settingAdvanceTime;
    private String settingElevation;
    private String settingTurningSlope;
    private String settingTurningWay;
    private String settingRealSpeed;
    private String settingObstacleHigh;
    private String settingSecurityHeight;
    private String settingAircraftAltitude;
    /**
     * Public and mutable, yet part of equals and hashCode, so changing it on a point already
     * stored in a hash-based collection stops that collection from finding it.
     */
    public int itemType = 0;
    /**
     * Each instance gets its own builder; it is printed by toString but takes no part in equals or
     * hashCode, so two points differing only in their span still compare equal.
     */
    public transient SpannableStringBuilder colorSpan = new SpannableStringBuilder();

    private String txt_desig;// 航路点名称
    private String code_type_start;
    private String val_len;// 里程数值
    private String uom_dist;// 里程单位
    private String val_true_track;// 真航迹数值
    private String val_mag_track;// 磁航迹数值
    private String val_freq_start;// 起始点频率数值
    private String uom_freq_start;// 起始点频率单位

    /**
     * Unlike the other text fields, reset sets this back to null rather than "".
     */
    private String planningKeyValue;

    public String getPlanningKeyValue() {
        return planningKeyValue;
    }

    public void setPlanningKeyValue(String planningKeyValue) {
        this.planningKeyValue = planningKeyValue;
    }

    public LinePoint() {
    }

    /**
     * Leaves the eight setting strings, the leg text fields and planningKeyValue null.
     */
    public LinePoint(String id, String lineId, String pointId,
                     Integer sortNo, String createBy, Date createTime,
                     String updateBy, Date updateTime, double lat,
                     String latString, double length, double lng,
                     String lngString, String name, String remark,
                     String type, double angle, int elevation) {
        this.id = id;
        this.lineId = lineId;
        this.pointId = pointId;
        this.sortNo = sortNo;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.lat = lat;
        this.latString = latString;
        this.length = length;
        this.lng = lng;
        this.lngString = lngString;
        this.name = name;
        this.remark = remark;
        this.type = type;
        this.angle = angle;
        this.elevation = elevation;
    }

    /**
     * Also takes the eight setting strings at the end; all are Strings, so passing them in the
     * wrong order still compiles and silently stores values in the wrong fields.
     */
    public LinePoint(String id, String lineId, String pointId,
                     Integer sortNo, String createBy, Date createTime,
                     String updateBy, Date updateTime, double lat,
                     String latString, double length, double lng,
                     String lngString, String name, String remark,
                     String type, double angle, int elevation, String settingAdvanceTime, String settingElevation, String settingTurningSlope, String settingTurningWay, String settingRealSpeed, String settingObstacleHigh, String settingSecurityHeight, String settingAircraftAltitude) {
        this.id = id;
        this.lineId = lineId;
        this.pointId= pointId;
        this.sortNo = sortNo;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.lat = lat;
        this.latString = latString;
        this.length = length;
        this.lng = lng;
        this.lngString = lngString;
        this.name = name;
        this.remark = remark;
        this.type = type;
        this.angle = angle;
        this.elevation = elevation;
        this.settingAdvanceTime = settingAdvanceTime;
        this.settingElevation = settingElevation;
        this.settingTurningSlope = settingTurningSlope;
        this.settingTurningWay = settingTurningWay;
        this.settingRealSpeed = settingRealSpeed;
        this.settingObstacleHigh = settingObstacleHigh;
        this.settingSecurityHeight = settingSecurityHeight;
        this.settingAircraftAltitude = settingAircraftAltitude;
    }

    public double getAngle() {
        return angle;
    }

    /**
     * Returns "--" when the stored code is null or empty, so callers never see null from this
     * getter.
     */
    public String getCode_type_start() {
        return TextUtils.isEmpty(code_type_start) ? "--" : code_type_start;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getElevation() {
        return elevation;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public String getLatString() {
        return latString;
    }

    public double getLength() {
        return length;
    }

    public String getLineId() {
        return lineId;
    }

    public double getLng() {
        return lng;
    }

    public String getLngString() {
        return lngString;
    }

    public String getName() {
        return name;
    }

    public String getPointId() {
        return pointId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettingAdvanceTime() {
        return settingAdvanceTime;
    }

    public String getSettingAircraftAltitude() {
        return settingAircraftAltitude;
    }

    public String getSettingElevation() {
        return settingElevation;
    }

    public String getSettingObstacleHigh() {
        return settingObstacleHigh;
    }

    public String getSettingRealSpeed() {
        return settingRealSpeed;
    }

    public String getSettingSecurityHeight() {
        return settingSecurityHeight;
    }

    public String getSettingTurningSlope() {
        return settingTurningSlope;
    }

    public String getSettingTurningWay() {
        return settingTurningWay;
    }

    /**
     * A null sortNo returns 0 and any other value returns unchanged, so sorting on this getter
     * places points without a number at position 0.
     */
    public Integer getSortNo() {
        return sortNo == null ? 0 : sortNo;
    }

    /**
     * "0" or an empty value gives "--"; otherwise the unit is appended with no space, so "118.1"
     * with unit "MHZ" gives "118.1MHZ", and with no unit just "118.1". Only the exact string "0"
     * counts as zero, so "0.0" is shown as "0.0" plus the unit.
     */
    public String getTextValFreqStart() {
        return TextUtils.isEmpty(val_freq_start) || Objects.equals(val_freq_start, "0") ? "--" : val_freq_start + getUom_freq_start();
    }

    /**
     * Example: "275" becomes "275°", and null or empty becomes "--"; the true-track getter below
     * follows the same rule.
     */
    public String getTextValMagTrack() {
        return TextUtils.isEmpty(val_mag_track) ? "--" : val_mag_track + "°";
    }

    public String getTextValTrueTrack() {
        return TextUtils.isEmpty(val_true_track) ? "--" : val_true_track + "°";
    }

    public String getTxt_desig() {
        return TextUtils.isEmpty(txt_desig) ? "--" : txt_desig;
    }

    /**
     * Empty or null becomes "0", which is also the value reset() stores, so an untyped point and a
     * reset point read the same here.
     */
    public String getType() {
        return TextUtils.isEmpty(type) ? "0" : type;
    }

    /**
     * Reads the raw val_len, not getVal_len. With val_len "0" and no unit this returns "km"; with
     * val_len "12" and unit "NM" it returns "nm"; with val_len "12" and no unit it returns "".
     */
    public String getUom_dist() {
        if (Objects.equals(val_len, "0") && TextUtils.isEmpty(uom_dist)) {
            return "km";

        }
        return TextUtils.isEmpty(uom_dist) ? "" : uom_dist.toLowerCase();
    }

    public String getUom_freq_start() {
        return TextUtils.isEmpty(uom_freq_start) ? "" : uom_freq_start;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Raw value, possibly null; use getTextValFreqStart for the display form with placeholder and
     * unit.
     */
    public String getVal_freq_start() {
        return val_freq_start;
    }

    /**
     * Null or empty shows as "--"; getUom_dist checks the stored value, so a "--" here never picks
     * the "km" default.
     */
    public String getVal_len() {
        return TextUtils.isEmpty(val_len) ? "--" : val_len;
    }

    public String getVal_mag_track() {
        return val_mag_track;
    }

    public String getVal_true_track() {
        return val_true_track;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setCode_type_start(String code_type_start) {
        this.code_type_start = code_type_start;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatString(String latString) {
        this.latString = latString;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLngString(String lngString) {
        this.lngString = lngString;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettingAdvanceTime(String settingAdvanceTime) {
        this.settingAdvanceTime = settingAdvanceTime;
    }

    public void setSettingAircraftAltitude(String settingAircraftAltitude) {
        this.settingAircraftAltitude = settingAircraftAltitude;
    }

    public void setSettingElevation(String settingElevation) {
        this.settingElevation = settingElevation;
    }

    public void setSettingObstacleHigh(String settingObstacleHigh) {
        this.settingObstacleHigh = settingObstacleHigh;
    }

    public void setSettingRealSpeed(String settingRealSpeed) {
        this.settingRealSpeed = settingRealSpeed;
    }

    public void setSettingSecurityHeight(String settingSecurityHeight) {
        this.settingSecurityHeight = settingSecurityHeight;
    }

    public void setSettingTurningSlope(String settingTurningSlope) {
        this.settingTurningSlope = settingTurningSlope;
    }

    public void setSettingTurningWay(String settingTurningWay) {
        this.settingTurningWay = settingTurningWay;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public void setTxt_desig(String txt_desig) {
        this.txt_desig = txt_desig;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUom_dist(String uom_dist) {
        this.uom_dist = uom_dist;
    }

    public void setUom_freq_start(String uom_freq_start) {
        this.uom_freq_start = uom_freq_start;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVal_freq_start(String val_freq_start) {
        this.val_freq_start = val_freq_start;
    }

    public void setVal_len(String val_len) {
        this.val_len = val_len;
    }

    public void setVal_mag_track(String val_mag_track) {
        this.val_mag_track = val_mag_track;
    }

    public void setVal_true_track(String val_true_track) {
        this.val_true_track = val_true_track;
    }

    @Override
    public String toString() {
        // Prints raw field values, so nulls show as "null" rather than the placeholders the
        // getters give; code_type_start is not printed.
        return "LinePoint{" +
                "id='" + id + '\'' +
                ", lineId='" + lineId + '\'' +
                ", pointId='" + pointId + '\'' +
                ", sortNo=" + sortNo +
                ", createBy='" + createBy + '\'' +
                ", createTime=" + createTime +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime=" + updateTime +
                ", lat=" + lat +
                ", latString='" + latString + '\'' +
                ", length=" + length +
                ", lng=" + lng +
                ", lngString='" + lngString + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", type='" + type + '\'' +
                ", angle=" + angle +
                ", elevation=" + elevation +
                ", settingAdvanceTime='" + settingAdvanceTime + '\'' +
                ", settingElevation='" + settingElevation + '\'' +
                ", settingTurningSlope='" + settingTurningSlope + '\'' +
                ", settingTurningWay='" + settingTurningWay + '\'' +
                ", settingRealSpeed='" + settingRealSpeed + '\'' +
                ", settingObstacleHigh='" + settingObstacleHigh + '\'' +
                ", settingSecurityHeight='" + settingSecurityHeight + '\'' +
                ", settingAircraftAltitude='" + settingAircraftAltitude + '\'' +
                ", itemType=" + itemType +
                ", colorSpan=" + colorSpan +
                ", txt_desig='" + txt_desig + '\'' +
                ", val_len='" + val_len + '\'' +
                ", uom_dist='" + uom_dist + '\'' +
                ", val_true_track='" + val_true_track + '\'' +
                ", val_mag_track='" + val_mag_track + '\'' +
                ", val_freq_start='" + val_freq_start + '\'' +
                ", uom_freq_start='" + uom_freq_start + '\'' +
                ", planningKeyValue='" + planningKeyValue + '\'' +
                '}';
    }

    /**
     * Text fields become "" rather than null, so getters that test with TextUtils.isEmpty still
     * fall back to their placeholders after a reset.
     */
    public void reset() {
        this.id = "";
        this.lineId = "";
        this.pointId = "";
        this.sortNo = null;
        this.createBy = "";
        this.updateBy = "";
        this.lat = 0;
        this.lng = 0;
        this.latString = "";
        this.lngString = "";
        this.name = "";
        this.remark = "";
        this.type = "0";
        this.angle = 0;
        this.elevation = 0;
        this.settingAdvanceTime = "";
        this.settingElevation = "";
        this.settingTurningSlope = "";
        this.settingTurningWay = "";
        this.settingRealSpeed = "";
        this.settingObstacleHigh = "";
        this.settingSecurityHeight = "";
        this.settingAircraftAltitude = "";
        this.itemType = 0;
        // A new builder rather than clearing the old one, so any caller still holding the previous
        // span keeps its contents.
        this.colorSpan = new SpannableStringBuilder();
        this.txt_desig = "";
        this.val_len = "";
        this.uom_dist = "";
        this.val_true_track = "";
        this.val_mag_track = "";
        this.val_freq_start = "";
        this.uom_freq_start = "";
        this.planningKeyValue = null;
    }

    /**
     * 用 PointBean 的数据填充当前航路点
     *
     * @param bean 航路点数据
     * @return 当前航路点
     */
    public LinePoint swap(PointBean bean) {
        // bean must not be null, as its getters are called at once; the bean's id is written to
        // both id and pointId, so after swap the two always match.
        setId(bean.getId());
        setPointId(bean.getId());
        setLineId(bean.getLineId());
        setLat(bean.getLatitude());
        setLatString(bean.getLatString());
        setLng(bean.getLongitude());
        setLngString(bean.getLngString());
        setLength(bean.getLength());
        setAngle(bean.getAngle());
        setName(bean.getName());
        setSortNo(bean.getSortNo());
        setType(bean.getType());


        // Fields not set in this method, such as remark, createBy, the audit dates and the leg
        // text fields, keep whatever the instance held before, so a reused instance carries them
        // over unless reset() was called first.
        setSettingAdvanceTime(bean.getSettingAdvanceTime());
        setSettingElevation(bean.getSettingElevation());
        setSettingTurningSlope(bean.getSettingTurningSlope());
        setSettingTurningWay(bean.getSettingTurningWay());
        setSettingRealSpeed(bean.getSettingRealSpeed());
        setSettingObstacleHigh(bean.getSettingObstacleHigh());
        setSettingSecurityHeight(bean.getSettingSecurityHeight());
        setSettingAircraftAltitude(bean.getSettingAircraftAltitude());
        // 如果没有海拔就去计算一次
        if (TextUtils.isEmpty(bean.getSettingElevation())) {
            // Tests the bean's value, which was just copied, so the lookup runs only when that
            // copy is null or empty; the elevation found at the bean's latitude and longitude is
            // passed through AppUtils.truncateToScale with 1 and overwrites the empty copy.
            setSettingElevation(AppUtils.truncateToScale(ElevationUtils
                    .getInstance()
                    .getElevation(new EfbLatLngPoint(bean.getLatitude(), bean.getLongitude())), 1));
        }
        // 如果没有安全高度就去计算一次
        if (TextUtils.isEmpty(bean.getSettingSecurityHeight())) {
            // Runs independently of the elevation lookup above, so a bean with an elevation but no
            // safety height triggers only this lookup, and one with both triggers none.
            setSettingSecurityHeight(AppUtils.truncateToScale(ElevationUtils
                    .getInstance()
                    .getSecurityHeight(new EfbLatLngPoint(bean.getLatitude(), bean.getLongitude()))
                    , 1));
        }
        // Returning this lets a caller write new LinePoint().swap(bean) in one expression.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means an instance of a subclass is never equal to a plain
        // LinePoint, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        LinePoint linePoint = (LinePoint) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Double boxes compare in hashCode below.
        return Double.compare(linePoint.lat, lat) == 0 && Double.compare(linePoint.length, length) == 0 && Double.compare(linePoint.lng, lng) == 0 && Double.compare(linePoint.angle, angle) == 0 && elevation == linePoint.elevation && itemType == linePoint.itemType && Objects.equals(id, linePoint.id) && Objects.equals(lineId, linePoint.lineId) && Objects.equals(pointId, linePoint.pointId) && Objects.equals(sortNo, linePoint.sortNo) && Objects.equals(createBy, linePoint.createBy) && Objects.equals(createTime, linePoint.createTime) && Objects.equals(updateBy, linePoint.updateBy) && Objects.equals(updateTime, linePoint.updateTime) && Objects.equals(latString, linePoint.latString) && Objects.equals(lngString, linePoint.lngString) && Objects.equals(name, linePoint.name) && Objects.equals(remark, linePoint.remark) && Objects.equals(type, linePoint.type) && Objects.equals(settingAdvanceTime, linePoint.settingAdvanceTime) && Objects.equals(settingElevation, linePoint.settingElevation) && Objects.equals(settingTurningSlope, linePoint.settingTurningSlope) && Objects.equals(settingTurningWay, linePoint.settingTurningWay) && Objects.equals(settingRealSpeed, linePoint.settingRealSpeed) && Objects.equals(settingObstacleHigh, linePoint.settingObstacleHigh) && Objects.equals(settingSecurityHeight, linePoint.settingSecurityHeight) && Objects.equals(settingAircraftAltitude, linePoint.settingAircraftAltitude) && Objects.equals(txt_desig, linePoint.txt_desig) && Objects.equals(code_type_start, linePoint.code_type_start) && Objects.equals(val_len, linePoint.val_len) && Objects.equals(uom_dist, linePoint.uom_dist) && Objects.equals(val_true_track, linePoint.val_true_track) && Objects.equals(val_mag_track, linePoint.val_mag_track) && Objects.equals(val_freq_start, linePoint.val_freq_start) && Objects.equals(uom_freq_start, linePoint.uom_freq_start) && Objects.equals(planningKeyValue, linePoint.planningKeyValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, doubles boxed so their hashes follow
        // Double.equals; colorSpan is left out of both, keeping the two methods consistent.
        return Objects.hash(id, lineId, pointId, sortNo, createBy, createTime, updateBy, updateTime, lat, latString, length, lng, lngString, name,
                remark, type, angle, elevation, settingAdvanceTime, settingElevation, settingTurningSlope, settingTurningWay, settingRealSpeed,
                settingObstacleHigh, settingSecurityHeight, settingAircraftAltitude, itemType,
                txt_desig, code_type_start, val_len, uom_dist, val_true_track, val_mag_track, val_freq_start, uom_freq_start, planningKeyValue);
    }
}
