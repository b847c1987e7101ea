/*
 * Holds display values for one route point: name, angles, distances, units, yaw data and magnetic
 * values. Several getters substitute defaults for empty fields, such as "0" for distances and "km"
 * for units, so those getters never return null. setMagneticHeading is the one computing method:
 * it takes a map point, looks up the declination there, and stores both the difference and a
 * heading derived from a given angle.
 */
package com.brilator.beans;

import android.text.TextUtils;

import com.dj.util.wmm.GeomagneticHelper;
import com.brilator.utils.AppUtils;
import com.garsarel.map.EfbLatLngPoint;

public class NoticePoint {
    /**
     * Fields without a modifier are package-private, so code in this package can set them
     * directly; the getters' defaults still apply when the values are read back through them.
     */
    String name;
    String angle;
    String shouldAngle;
    //提前量
    String advance;

    String distance;
    String yawDistance;
    String unit;
    int curItemIndex;
    //偏航距离单位
    String yawDistanceUnit;
    String safeHighDis;
    private String yawDirection;
    //磁航向角
    private String magneticHeading;
    //磁差
    private String magneticDifference;

    /**
     * Only the name is set here; every other string starts null and curItemIndex starts at 0.
     */
    public NoticePoint(String po) {
        name = po;
    }

    private void setMagneticDifference(double magneticDifference) {
        this.magneticDifference = AppUtils.truncateToScale(magneticDifference, 1);
    }

    public String getAdvance() {
        return advance;
    }


    public String getAngle() {
        return angle;
    }

    public int getCurItemIndex() {
        return curItemIndex;
    }

    public String getDistance() {
        // Empty or null gives "0"; otherwise a trailing ".0" is dropped, so "12.0" becomes "12"
        // while "12.5" is returned unchanged.
        if (TextUtils.isEmpty(distance)) {
            return "0";
        }
        return distance.endsWith(".0") ? distance.replace(".0", "") : distance;
    }

    /**
     * Unlike the heading getter this one has no default, so it returns null until
     * setMagneticHeading has run with a non-null point.
     */
    public String getMagneticDifference() {
        return magneticDifference;
    }

    public String getMagneticHeading() {
        if (TextUtils.isEmpty(magneticHeading)) {
            return "";
        }
        return magneticHeading;
    }

    public String getName() {
        return name;
    }

    public String getShouldAngle() {
        return shouldAngle;
    }


    public String getUnit() {
        if (!TextUtils.isEmpty(unit)) {
            return unit;
        }
        return "km";
    }

    /**
     * A stored value X comes back as "(X)"; an empty value yields an empty string with no
     * parentheses.
     */
    public String getYawDirection() {
        if (TextUtils.isEmpty(yawDirection)) {
            return "";
        }
        return "(" + yawDirection + ")";
    }

    public String getYawDistance() {
        if (!TextUtils.isEmpty(yawDistance)) {
            return yawDistance;
        }
        return "0";
    }

    public String getYawDistanceUnit() {
        if (!TextUtils.isEmpty(yawDistanceUnit)) {
            return yawDistanceUnit;
        }
        return "km";
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setCurItemIndex(int curItemIndex) {
        this.curItemIndex = curItemIndex;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The angle argument feeds only this calculation and does not update the angle field.
     */
    public void setMagneticHeading(EfbLatLngPoint efbLatLngPoint, String angle) {
        try {
            if (efbLatLngPoint == null) {
                // A null point returns early and leaves both magnetic values as they were.
                return;
            }
            double declination = GeomagneticHelper.INSTANCE.magneticField(efbLatLngPoint.lat, efbLatLngPoint.lng).getDeclination();
            // The difference is stored before the angle is parsed, so if parsing throws, the new
            // difference sits beside the previous heading.
            setMagneticDifference(declination);
            // Heading is the angle minus the declination; for example, angle 120 and declination
            // -4 give 124 before scaling.
            this.magneticHeading = AppUtils.truncateToScale((Double.parseDouble(angle) - declination), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShouldAngle(String shouldAngle) {
        this.shouldAngle = shouldAngle;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setYawDirection(String yawDirection) {
        this.yawDirection = yawDirection;
    }

    public void setYawDistance(String yawDistance) {
        this.yawDistance = yawDistance;
    }

    public void setYawDistanceUnit(String yawDistanceUnit) {
        this.yawDistanceUnit = yawDistanceUnit;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than getter results, so unset values show as null instead
        // of the getters' "0" or "km" defaults.
        return "NoticePoint{" +
                "name='" + name + '\'' +
                ", angle='" + angle + '\'' +
                ", shouldAngle='" + shouldAngle + '\'' +
                ", advance='" + advance + '\'' +
                ", distance='" + distance + '\'' +
                ", yawDistance='" + yawDistance + '\'' +
                ", unit='" + unit + '\'' +
                ", curItemIndex=" + curItemIndex +
                ", yawDistanceUnit='" + yawDistanceUnit + '\'' +
                ", safeHighDis='" + safeHighDis + '\'' +
                ", magneticHeading='" + magneticHeading + '\'' +
                ", magneticDifference='" + magneticDifference + '\'' +
                '}';
    }
}
