/*
 * Holds the editable fields of a single map point and converts them into a MapItem through swap().
 * Setters fill the name, coordinates, elevation, remark, time, icon type, id, draw mode, status
 * and file name. swap() then builds a MapItem holding one MapPoint that carries those values. It
 * reuses the id when one is present and otherwise generates a UUID, so two swap() calls on a bean
 * without an id give items with different ids.
 */
package com.brilator.beans.event;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brilator.beans.DrawMode;
import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.di.persistence.mapping.MapPoint;
import com.brilator.utils.DmsCoordUtil;
import com.garsarel.utils.MapUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @class purpose: Point being edited; swap() converts it to a MapItem
 */ 
public class PointEditBean  implements Serializable {
    private String name;
    private double longitude;
    private double latitude;
    /**
     * Elevation is kept as a string and passed unchanged to the MapPoint's elevation.
     */
    private String high;

    private String remake;
    private String time;

    /**
     * swap() writes it into the MapPoint's icon type through String.valueOf, so 5 becomes "5".
     */
    private int type;
    private String id;
    private DrawMode mDrawMode;
    /**
     * Defaults to "3", and swap() copies it into the MapItem's status.
     */
    private String status="3";
    private String fileName;



    public PointEditBean() {
    }

    public PointEditBean(String name, double longitude, double latitude, String time) {
        this.name= name;
        this.longitude= longitude;
        this.latitude = latitude;
        this.time= time;
    }

    public DrawMode getDrawMode() {
        return mDrawMode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHigh() {
        return high;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getRemake() {
        return remake;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isLongPressMode() {
        return longPressMode;
    }

    public void setDrawMode(DrawMode drawMode) {
        mDrawMode = drawMode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongPressMode(boolean longPressMode) {
        this.longPressMode = longPressMode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read only by its accessors; swap() ignores it and toString leaves it out.
     */
    private boolean longPressMode;

    @SuppressLint("SimpleDateFormat")
    public MapItem swap() {
        String uuid;
        // TextUtils.isEmpty treats both null and "" as absent, which triggers a fresh UUID.
        // Otherwise the stored id is reused, so a bean that has an id maps to the same identifiers
        // on every call.
        if (TextUtils.isEmpty(getId())) {
            uuid = MapUtils.UUIDGenerator();
        }else {
            uuid = getId();
        }
        MapItem mapItem = new MapItem();
        mapItem.setCoordinate("WGS84");
        mapItem.setName(getName());
        mapItem.setFileName(getFileName());
        mapItem.setStatus(getStatus());
        // The same uuid serves as the item's flyElementId and as its single point's pointId, which
        // ties the two together.
        mapItem.setFlyElementId(uuid);
        // Create and update times get the same current local time, written as year-month-day then
        // 24-hour hours:minutes:seconds.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        mapItem.setCreateTime(now);
        mapItem.setUpdateTime(now);
        mapItem.setElementType("0");
        // Only DrawMode.Obstacle gets layer type "4"; every other mode, including a null
        // mDrawMode, gets "1".
        if (mDrawMode == DrawMode.Obstacle) {
            mapItem.setLayerType("4");
        }else {
            mapItem.setLayerType("1");
        }
        ArrayList<MapPoint> points = new ArrayList<>();
        MapPoint ppp = new MapPoint();
        ppp.setPointId(uuid);
        ppp.setName(getName());
        // Any exception thrown while the coordinates are set or formatted is printed and then
        // swallowed, so the item is still returned. Fields set before the failing call keep their
        // values, and the later ones stay unset.
        try {
            ppp.setLatitude(getLatitude());
            ppp.setLongitude(getLongitude());
            ppp.setLatString(DmsCoordUtil.formatDms(getLatitude()));
            ppp.setLngString(DmsCoordUtil.formatDms(getLongitude()));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The single point gets sort "0" and point type "0".
        ppp.setSort("0");
        ppp.setPointType("0");
        ppp.setElevation(getHigh());
        ppp.setIconType(String.valueOf(getType()));
        ppp.setRemark(getRemake());
        ppp.setTime(getTime());
        points.add(ppp);
        mapItem.setPoints(points);

        // A new item always starts as not uploaded and visible.
        mapItem.setUpload(false);
        mapItem.setVisible(true);
        return mapItem;
    }

    @Override
    public String toString() {
        return "PointEditBean{" +
                "name='" + name + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", high='" + high + '\'' +
                ", remake='" + remake + '\'' +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", mDrawMode=" + mDrawMode +
                ", status='" + status + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
