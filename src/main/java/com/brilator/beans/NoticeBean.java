/*
 * Carries one snapshot of flight status text: time, height, speed, angle, distances, position,
 * battery and timers. Values are set all at once through the constructor or one at a time through
 * setters. Two getters derive magnetic values on demand. They parse the stored coordinate strings
 * with DmsCoordUtil, ask GeomagneticHelper for the local declination, and pass the result through
 * AppUtils.truncateToScale at scale 1 with a degree sign appended. Missing input or a caught
 * exception turns into "--", so these getters return that placeholder instead of throwing on bad
 * data.
 */
package com.brilator.beans;

import android.text.TextUtils;

import com.dj.util.wmm.GeomagneticHelper;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DmsCoordUtil;

public class NoticeBean {
    //当前时间（北京）
    private String timeBj;
    //高度
    private String hight;
    //速度
    private String speedKm;
    /**
     * Heading text; getMagneticHeading parses it with Double.parseDouble and treats zero or a
     * negative value as no heading.
     */
    private String angle;
    //到达剩余点名称
    private String arrive;
    //剩余航线距离
    private String lastDistance;
    //已飞航线距离
    private String passDistance;

    //距离下一点时间
    private String arriveTime;
    //距离终点距离
    private String endPointDistance;
    //距离终点时间
    private String endPointArriveTime;
    //纬度
    private String locationLai;
    //经度
    private String locationLon;
    //偏航距离
    private String yawDistance;
    //电池电量
    private String battery;
    //UTC时间
    private String UTC;
    //飞行时间
    private String timer;

    /**
     * Sixteen String parameters in a fixed order; swapping two of them still compiles, so call
     * sites must follow this exact sequence.
     */
    public NoticeBean(String timeBj, String hight, String speedKm, String angle, String arrive, String lastDistance, String passDistance, String arriveTime, String endPointDistance, String endPointArriveTime, String locationLai, String locationLon, String yawDistance, String battery, String UTC, String timer) {
        this.timeBj = timeBj;
        this.hight = hight;
        this.speedKm = speedKm;
        this.angle = angle;
        this.arrive = arrive;
        this.lastDistance = lastDistance;
        this.passDistance = passDistance;
        this.arriveTime = arriveTime;
        this.endPointDistance = endPointDistance;
        this.endPointArriveTime = endPointArriveTime;
        // Coordinate text must be in a form DmsCoordUtil.parseDmsText accepts, or the magnetic
        // getters fall back to "--".
        this.locationLai = locationLai;
        this.locationLon = locationLon;
        this.yawDistance = yawDistance;
        this.battery = battery;
        this.UTC = UTC;
        this.timer = timer;
    }

    public String getAngle() {
        return angle;
    }

    public String getArrive() {
        return arrive;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getBattery() {
        return battery;
    }

    public String getEndPointArriveTime() {
        return endPointArriveTime;
    }

    public String getEndPointDistance() {
        return endPointDistance;
    }

    public String getHight() {
        return hight;
    }

    public String getLastDistance() {
        return lastDistance;
    }

    public String getLocationLai() {
        return locationLai;
    }

    public String getLocationLon() {
        return locationLon;
    }

    public String getMagneticDifference() {
        try {
            // Checked before parsing, so blank coordinates give "--" without going through the
            // exception path.
            if (TextUtils.isEmpty(locationLai) || TextUtils.isEmpty(locationLon)) {
                return "--";
            }
            double lat = DmsCoordUtil.parseDmsText(locationLai);
            double lon = DmsCoordUtil.parseDmsText(locationLon);
            // Declination is recomputed on every call from the current coordinates; nothing is
            // cached, so later setter changes take effect at once.
            double declination = GeomagneticHelper.INSTANCE.magneticField(lat, lon).getDeclination();
            return AppUtils.truncateToScale(declination, 1) + " °";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "--";
    }

    public String getMagneticHeading() {
        try {
            // Runs before the coordinate checks, so a null or non-numeric angle throws here and
            // ends in the catch, returning "--"; an angle of exactly 0 also yields "--".
            if (Double.parseDouble(angle) <= 0) {
                return "--";
            }
            if (TextUtils.isEmpty(locationLai) || TextUtils.isEmpty(locationLon)) {
                return "--";
            }
            double lat = DmsCoordUtil.parseDmsText(locationLai);
            double lon = DmsCoordUtil.parseDmsText(locationLon);
            double declination = GeomagneticHelper.INSTANCE.magneticField(lat, lon).getDeclination();

            // Magnetic heading is the stored angle minus the declination. For example, an angle of
            // 90 with a declination of 5 gives 85 before scaling, and a declination of -3 gives
            // 93.
            return AppUtils.truncateToScale((Double.parseDouble(angle) - declination), 1) + " °";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "--";
    }

    public String getPassDistance() {
        return passDistance;
    }

    public String getSpeedKm() {
        return speedKm;
    }

    public String getTimeBj() {
        return timeBj;
    }

    public String getTimer() {
        return timer;
    }

    public String getUTC() {
        return UTC;
    }

    public String getYawDistance() {
        return yawDistance;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setEndPointArriveTime(String endPointArriveTime) {
        this.endPointArriveTime = endPointArriveTime;
    }

    public void setEndPointDistance(String endPointDistance) {
        this.endPointDistance = endPointDistance;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public void setLastDistance(String lastDistance) {
        this.lastDistance = lastDistance;
    }

    /**
     * Because the magnetic getters derive their results from these strings on each read, a new
     * value here shows up in their next result.
     */
    public void setLocationLai(String locationLai) {

        this.locationLai = locationLai;
    }

    public void setLocationLon(String locationLon) {
        this.locationLon = locationLon;
    }

    public void setPassDistance(String passDistance) {
        this.passDistance = passDistance;
    }

    public void setSpeedKm(String speedKm) {
        this.speedKm = speedKm;
    }

    public void setTimeBj(String timeBj) {
        this.timeBj = timeBj;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setUTC(String UTC) {
        this.UTC = UTC;
    }

    public void setYawDistance(String yawDistance) {
        this.yawDistance = yawDistance;
    }

}
