/*
 * Converts map elements between a single serializable exchange form and three local storage
 * shapes: a Line with its LinePoints, a Region with its RegionPoints, and a MapItem with its
 * MapPoints. The swap overloads fill this object from one of those shapes and return it.
 * swapMapItem, swapNewLine and swapNewRegion write it back into a target object. Unless force is
 * true, each write-back first calls needsSync, which compares this object's time strings with the
 * target's and returns null when the target is not older. Times are kept as "yyyy-MM-dd HH:mm:ss"
 * strings. Per-point data lives in the inner ElementPoint, whose sort field is renumbered when
 * points are read.
 */
package com.brilator.module.ui.meltano.point;

import android.text.TextUtils;

import com.brilator.app.BaseApplication;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.module.common.ColorUtils;
import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.di.persistence.mapping.MapPoint;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.meltano.region.FlightItemAreaFragment;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DateUtil;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.UserPrefs;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.utils.MapUtils;
import com.garsarel.utils.TopoUtils;

import app.addpoint.DateFormatter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.flight2.DistanceMeasureTool;

/**
 * Fields are public and filled in place. Each swap overload returns this, so a call can be chained
 * straight after construction.
 */
public class FlyElement implements Serializable {
    /**
     * Written to Line and Region as their id and to MapItem as its flyElementId. swap(MapItem)
     * reads it back from flyElementId.
     */
    public String id;
    public String name;
    public String fileName;
    public String coordinate;
    /**
     * The values depend on the source. A Line gives 4 for an obstacle line and 0 otherwise. A
     * Region gives 2 when its areaType is "1" and 3 otherwise. A MapItem gives 1 for layer "4", 2
     * for layer "3" and 0 for any other layer. The write-backs test for 1, 2 and 4.
     */
    public int idenType;
    // 0 路点 1 航线 2 圆 3 多边形区域 4 线型区域
    public int elementType;
    /**
     * Held as a "yyyy-MM-dd HH:mm:ss" string. swap(Line) and swap(Region) use the current time
     * when the source has no create time.
     */
    public String createTime;
    /**
     * needsSync compares this against the target's stored update time. When it is empty,
     * uploadTime is used in its place.
     */
    public String modifyTime;
    public int status;
    /**
     * Holds 1 for deleted and 0 otherwise.
     */
    public int isDelete;
    // 颜色
    public String color;
    public String borderColor;
    //边框宽度 默认1
    public float borderWidth;

    public String fillColor;
    /**
     * Copied from Region.getLength. For a circle, swapNewRegion uses it as the distance from the
     * centre to the generated rim point.
     */
    public float radius;
    public float shortRadius;

    //线宽
    public String lineWidth;

    public String remark;
    public String direction;
    public float thickness;

    /**
     * Ordered list of points. Its order is what the write-backs emit.
     */
    public List<ElementPoint> elementPoints;
    /**
     * A single static instance shared by every FlyElement. needsSync uses it to format the Date
     * times of a Line or Region into strings before comparing them.
     */
    private static final DateUtil timeConverter = new DateUtil();
    public int pointSize;

    /**
     * Used only by isBefore2. java.time formatters are immutable, so one static instance can be
     * shared.
     */
    private static final DateTimeFormatter dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Returns true when the first pair or the second pair is strictly earlier by isBefore2. The
     * second pair is checked only if the first pair is not earlier.
     */
    private boolean isEitherBefore(String after1, String before1,
                                   String after2, String before2) {
        if (isBefore2(after1, before1)) {
            return true;
        }
        return isBefore2(after2, before2);
    }
    /**
     * None of the swap overloads here set this field. It is copied as is onto the Line, Region or
     * MapItem being written.
     */
    public String belongUser;

    /**
     * Decides whether a stored entity should be overwritten. A null entity counts as new and
     * returns true, and so does an unrecognised type. Otherwise it returns true when the stored
     * update time or the stored visibility time is strictly earlier than the incoming one. A Line
     * supplies its modify time and a Region its update time, both formatted to strings first. If
     * both stored times equal the incoming ones, the result is false and the caller returns null.
     */
    private boolean needsSync(Object entity, String updateTime,
                              String modifyShowTime) {
        if (entity == null) {
            return true;
        }
        if (entity instanceof MapItem) {
            MapItem item = (MapItem) entity;
            return isEitherBefore(item.getUpdateTime(),updateTime,
                    item.getModifyShowTime(),modifyShowTime);
        } else if (entity instanceof Line) {
            Line line = (Line) entity;
            return isEitherBefore(timeConverter
                            .formatDateTime(line.getModifyTime()),updateTime,
                    line.getModifyShowTime(), modifyShowTime);
        } else if (entity instanceof Region) {
            Region region = (Region) entity;
            return isEitherBefore(timeConverter
                            .formatDateTime(region.getUpdateTime()),updateTime,
                    region.getModifyShowTime(), modifyShowTime);
        }
        return true;
    }
    /**
     * Returns true only when both strings parse and the first is strictly earlier. A null
     * argument, two identical strings (checked before any parsing) or a string that does not parse
     * all give false. A missing or malformed time therefore never forces a sync on its own.
     */
    private boolean isBefore2(String updateTime,
                              String time) {
        if (updateTime == null || time == null) {
            return false;
        }
        try {
            if (updateTime.equals(time)) {
                return false;
            }else {
                final LocalDateTime localDateTime1 = LocalDateTime.parse(updateTime, dateTimeFormatter);
                final LocalDateTime localDateTime2 = LocalDateTime.parse(time, dateTimeFormatter);
                return localDateTime1.isBefore(localDateTime2);
            }
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Fills this object from a Line and its points. An exception anywhere is printed and ends the
     * filling early. The method still returns this with the fields that were set before the
     * failure.
     */
    public FlyElement swap(Line line, List<LinePoint> points){
        try{
            // A new SimpleDateFormat is made on each call, so no formatter state is shared between
            // threads.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            coordinate = line.getCoordinate();
            borderWidth = line.getWidthShow();
            try {
                color = line.getColor();
            }catch (Exception e){
                e.printStackTrace();
                color = line.getColor();
            }
            // One Date is used for both fallbacks. When the source has neither time, createTime
            // and modifyTime come out equal.
            Date date = new Date();
            if(line.getCreateTime()!= null)
                createTime = dateFormat.format(line.getCreateTime());
            else createTime = dateFormat.format(date);

            if(line.getUpdateTime() != null)
                modifyTime = dateFormat.format(line.getUpdateTime());
            else modifyTime = dateFormat.format(date);

            elementType = 1;
            id = line.getId();
            lineWidth = String.valueOf(line.getWidthShow());
            name = line.getName();
            remark = line.getRemark();
            isDelete = line.getIsDelete() ? 1 : 0;
            status = line.getServerStatus();
            fileName = line.getFileName();
            idenType = line.isObstacleLine() ?
                    4
                    : 0;
            // Each LinePoint becomes an ElementPoint, and the list is sorted by its sortNo. The
            // stream sort is stable, so points with the same sortNo keep their input order.
            List<ElementPoint> elementPointList =
                    points.stream().map(x -> toElementPointFromLine(x)).sorted(Comparator.comparing(FlyElement::getSort)).collect(Collectors.toList());
            // Replaces the stored sort numbers with list positions. For example, sortNos 3, 7 and
            // 12 become 0, 1 and 2.
            IntStream
                    .range(0,elementPointList.size())
                    .forEach(x -> setLineSortIndex(elementPointList,x));

            elementPoints = elementPointList;
            // Visibility is copied only when the line has a show time. Otherwise modifyShowTime
            // and showMap keep their earlier values, and a write-back that finds either of them
            // empty uses the current time and marks the element visible.
            if (!TextUtils.isEmpty(line.getModifyShowTime())) {
                modifyShowTime = line.getModifyShowTime();
                showMap = (line.getIsVisible()) ? "1" : "2";
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    private ElementPoint toElementPointFromLine(LinePoint p) {
        return new ElementPoint().swap(p);
    }

    /**
     * Returns the sort number boxed, as Comparator.comparing needs.
     */
    private static Integer getSort(final ElementPoint p) {
        return p.sort;
    }

    /**
     * Overwrites the sort of the point at index with index itself.
     */
    private static void setLineSortIndex(List<ElementPoint> list, int index) {
        ElementPoint p = list.get(index);
        p.sort = index;
    }

    /**
     * Fills this object from a Region and its points. Colours, times and alpha each have their own
     * try block, so a failure in one of them leaves that field unset and carries on. A failure
     * elsewhere ends the filling, but this is still returned.
     */
    public FlyElement swap(Region region, List<RegionPoint> points){
        try{
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            id = region.getId();
            name = region.getName();
            coordinate = region.getCoordinate();
            status = region.getServerStatus();
            fileName = region.getFileName();
            try{
                // The region's line colour is used for both the border and the stroke colour.
                borderColor = AppUtils.colorToHex(region.getLineColor());
                color = AppUtils.colorToHex(region.getLineColor());
            }catch (Exception e){
                e.printStackTrace();
            }
            Date date = new Date();
            try{
                if(region.getCreateTime() != null)
                    createTime = dateFormat.format(region.getCreateTime());
                else createTime = dateFormat.format(date);
            }catch (Exception e){
                e.printStackTrace();
                createTime = dateFormat.format(date);
            }
            try{
                if(region.getUpdateTime() != null)
                    modifyTime = dateFormat.format(region.getUpdateTime());
                else modifyTime = dateFormat.format(date);
            }catch (Exception e){
                e.printStackTrace();
                modifyTime = dateFormat.format(date);
            }

            // Region type 1 becomes elementType 4 and type 2 becomes 2. Every other type becomes
            // 3.
            if(region.getType() == 1){
                elementType = 4;
            }else if(region.getType() == 2){
                elementType = 2;
            }else {
                elementType = 3;
            }
            idenType = Objects.equals(region.getAreaType(),"1") ? 2 : 3;

            radius = region.getLength();
            try {
                // normalise the stored alpha to a 0..1 fraction
                float alphaf = region.getAlpha();
                // The alpha scale is picked from its magnitude. For example, 7500 is divided by
                // 10000 to give 0.75, 500 by 1000 to give 0.5, and 60 by 100 to give 0.6. Values
                // from 0 to 1, including exactly 1, are used unchanged. Values above 10000 or
                // below 0 match no branch and are not rescaled.
                if(alphaf <= 10000 && alphaf > 1000){
                    alphaf = region.getAlpha()/10000.0F;
                }else if(alphaf <= 1000 && alphaf > 100){
                    alphaf = region.getAlpha()/1000.0F;
                }else if(alphaf <= 100 && alphaf > 1){
                    alphaf = region.getAlpha()/100.0F;
                }else if(alphaf <= 1 && alphaf >= 0){
                    alphaf = region.getAlpha();
                }
                // The fraction is turned into a whole percentage, truncated toward zero, so 0.75
                // gives 75. Only a result of exactly 100 writes the plain opaque hex colour. Any
                // other percentage is passed with the colour to ColorUtils.hexColor.
                final int i = (int) (alphaf * 100);
                if (i == 100) {
                    fillColor = AppUtils.colorToHex(region.getColor());
                } else {
                    fillColor = ColorUtils.hexColor(region.getColor(), i);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            lineWidth = String.valueOf(region.getWidthShow());
            borderWidth = region.getWidthShow();
            // Gives 1 only when the delete string is exactly "1". A null, empty or any other value
            // gives 0.
            isDelete = !TextUtils.isEmpty(region.getDelete()) ? region.getDelete().equals("1") ? 1 : 0 : 0;
            status = region.getServerStatus();

            List<RegionPoint> its = new ArrayList<>();
            // Regions of type 1 and 2 keep only their first point. An empty point list throws at
            // get(0), and the outer catch then leaves elementPoints unchanged.
            if(!(region.getType() == 1 || region.getType() == 2)){
                its.addAll(points);
            }else { // 圆形 直接取圆中心点
                its.add(points.get(0));
            }
            // A fresh, unseeded Random is made on each call. Unnamed points get "A" followed by a
            // number from 0 to 99, which can differ between calls and can repeat within one
            // region.
            Random random = new Random();
            // Points are converted, sorted by their stored sortNo and then renumbered from 0, in
            // the same way as line points.
            List<ElementPoint> list = its.stream().map(x -> toElementPointFromRegion(region, random, x)).sorted(Comparator.comparing(FlyElement::getSortIndex)).collect(Collectors.toList());

            IntStream
                    .range(0,list.size())
                    .forEach(x -> setRegionSortIndex(list,x));

            elementPoints = list;
            if (!TextUtils.isEmpty(region.getModifyShowTime())) {
                modifyShowTime = region.getModifyShowTime();
                // showMap is "2" for a hidden region and "1" for a visible one.
                showMap = (!region.isVisible()) ? "2" : "1";
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Sets the point type from the region type: 0 for type 1, 2 for circles (type 2) and 3 for
     * anything else. swapMapPoint later writes this type out as the MapPoint's point type.
     */
    private ElementPoint toElementPointFromRegion(Region region, Random random, RegionPoint p) {
        ElementPoint point = new ElementPoint().swap(p);
        if(region.getType() == 1){
            point.type = 0;
        }else if(region.getType() == 2){
            point.type = 2;
        }else {
            point.type = 3;
        }
        point.name = TextUtils.isEmpty(point.name) ? "A"+random.nextInt(100) : point.name;
        return point;
    }

    private static Integer getSortIndex(final ElementPoint p) {
        return p.sort;
    }

    private static void setRegionSortIndex(List<ElementPoint> list, int index) {
        ElementPoint p = list.get(index);
        p.sort = index;
    }

    /**
     * Builds a LinePoint for the given line. Each call generates a new point id with
     * UUIDGenerator, so every write-back gives the line's points fresh ids. An empty icon is
     * stored as type "0", and the five numeric settings pass through AppUtils.toNumberString.
     */
    private static LinePoint toLinePoint(Line line, ElementPoint p) {
        LinePoint linePoint = new LinePoint();
        linePoint.setLineId(line.getId());
        linePoint.setId(MapUtils.UUIDGenerator());
        linePoint.setSortNo(p.sort);
        linePoint.setName(p.name);
        linePoint.setLat(p.lat);
        linePoint.setLng(p.lng);
        linePoint.setLatString(p.latString);
        linePoint.setLngString(p.lngString);
        linePoint.setType(TextUtils.isEmpty(p.icon) ? "0" : p.icon);
        linePoint.setSettingAdvanceTime(p.arrivalTime);
        linePoint.setSettingTurningSlope(p.turningSlope);
        linePoint.setSettingTurningWay(p.turningMode);
        linePoint.setSettingElevation(AppUtils.toNumberString(p.pointAlt));
        linePoint.setSettingRealSpeed(AppUtils.toNumberString(p.trueSpeed));
        linePoint.setSettingObstacleHigh(AppUtils.toNumberString(p.obstacleAlt));
        linePoint.setSettingSecurityHeight(AppUtils.toNumberString(p.securityAlt));
        linePoint.setSettingAircraftAltitude(AppUtils.toNumberString(p.planeAlt));
        return linePoint;
    }

    /**
     * Fills this object from a MapItem. The plain field copies at the top are outside any try
     * block, so an exception from them reaches the caller.
     */
    public FlyElement swap(MapItem mapItem){
        this.id = mapItem.getFlyElementId();
        this.name = mapItem.getName();
        this.fileName = mapItem.getFileName();
        this.coordinate = mapItem.getCoordinate();
        this.createTime = mapItem.getCreateTime();
        this.modifyTime = mapItem.getUpdateTime();

        try {
            this.elementType = Integer.parseInt(mapItem.getElementType());
        }catch (Exception e){
            this.elementType = 0;
        }
        // Layer "4" gives idenType 1 and layer "3" gives 2. Any other layer, null included, gives
        // 0. swapMapItem turns these values back into the same layer strings.
        if(Objects.equals(mapItem.getLayerType(),"4")){
            this.idenType = 1;
        }else if(Objects.equals(mapItem.getLayerType(),"3")){
            this.idenType = 2;
        }else this.idenType = 0;

        // isDelete is set before status is parsed. If the status string does not parse, isDelete
        // is already updated but status keeps its previous value.
        try {
            this.isDelete = mapItem.getDelete() ? 1 : 0;
            this.status = Integer.parseInt(mapItem.getStatus());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            this.borderColor = mapItem.getStrokeColor();
            // An empty stroke width gives 1. If parsing fails, borderColor has already been set
            // and borderWidth keeps its previous value.
            this.borderWidth = TextUtils.isEmpty(mapItem.getStrokeWidth()) ? 1 : Float.parseFloat(mapItem.getStrokeWidth());
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // A stroke colour is parsed and then turned back into hex, so the stored string takes
            // AppUtils's hex form. With no stroke colour, the "fillColor" preference is used.
            if(!TextUtils.isEmpty(mapItem.getStrokeColor()))
                this.color = AppUtils.colorToHex(AppUtils.parseColor(mapItem.getStrokeColor()));
            // -16776961 is opaque blue
            else this.color = AppUtils.colorToHex(UserPrefs.getPref("fillColor", -16776961).intValue());
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // A missing fill colour becomes the hex form of colour value 0.
            if(!TextUtils.isEmpty(mapItem.getFillColor()))
                this.fillColor = mapItem.getFillColor();
            else this.fillColor = AppUtils.colorToHex(0);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Points are kept in the MapItem's list order without re-sorting. Each point's type is set
        // to this element's type.
        ArrayList<ElementPoint> points = new ArrayList<>();
        if(mapItem.getPoints() != null && mapItem.getPoints().size() > 0){
            for(int i=0;i<mapItem.getPoints().size();i++){
                MapPoint mapPoint = mapItem.getPoints().get(i);
                ElementPoint point = new ElementPoint().swap(mapPoint);
                point.type = this.elementType;
                points.add(point);
            }
        }
        this.elementPoints = points;
        if (!TextUtils.isEmpty(mapItem.getModifyShowTime())) {
            this.showMap = mapItem.getVisible() ? "1" : "2";
            this.modifyShowTime = mapItem.getModifyShowTime();
        }
        return this;
    }

    /**
     * Writes this object into mapItem, or into a new MapItem when it is null, and returns it. It
     * returns null when no sync is needed or when an exception occurs. force is unboxed on the
     * first line, so it must not be null.
     */
    public MapItem swapMapItem(String jsonType,MapItem mapItem,Date time,Boolean force){
        if (!force && !needsSync(mapItem,TextUtils.isEmpty(modifyTime) ? uploadTime : modifyTime,modifyShowTime)){
            return null;
        }
        if(mapItem == null){
            mapItem = new MapItem();
        }
        try {
        mapItem.setJsonType(jsonType);
        mapItem.setFileName(this.fileName);
        mapItem.setFlyElementId(this.id);
        mapItem.setCoordinate(this.coordinate);
        mapItem.setName(this.name);
        mapItem.setStatus(String.valueOf(this.status));
        mapItem.setElementType(String.valueOf(this.elementType));
        mapItem.setBelongUser(this.belongUser);
            // The layer follows the element type. A waypoint (0) gets "1", or "4" when idenType is
            // 1. A route (1) gets "0". Every other type gets "2", or "3" when idenType is 2.
            // swap(MapItem) reads "4" back as idenType 1 and "3" as 2.
            if(this.elementType == 0){
                mapItem.setFillColor(color);
                mapItem.setLayerType("1");
                if(this.idenType == 1){
                    mapItem.setLayerType("4");
                }
            }else if(this.elementType == 1){
                mapItem.setStrokeColor(this.color);
                mapItem.setStrokeWidth(this.lineWidth);
                mapItem.setLayerType("0");
            }else if(this.elementType == 2 || this.elementType == 4){
                mapItem.setStrokeColor(this.color);
                mapItem.setFillColor(this.fillColor);
                mapItem.setStrokeWidth(this.lineWidth);
                mapItem.setLayerType("2");
                if(this.idenType == 2){
                    mapItem.setLayerType("3");
                }
            }else {
                mapItem.setStrokeColor(this.color);
                mapItem.setFillColor(this.fillColor);
                mapItem.setStrokeWidth(this.lineWidth);
                mapItem.setLayerType("2");
                if(this.idenType == 2){
                    mapItem.setLayerType("3");
                }
            }
        // These flags are set the same way on every write, whatever isDelete holds.
        mapItem.setDelete(false);
        mapItem.setUploaded(true);
        mapItem.setUpload(true);
        mapItem.setCreateTime(createTime);
        // The update time falls back to uploadTime when modifyTime is empty. This matches the time
        // that needsSync compared.
        mapItem.setUpdateTime(TextUtils.isEmpty(modifyTime) ? uploadTime: modifyTime);
        // A null elementPoints throws here. The catch below then returns null, so a half-filled
        // item is not handed back.
        List<MapPoint> points = elementPoints.stream().map(e -> e.swapMapPoint()).collect(Collectors.toList());
            // For waypoint layers "1" and "4", every point is given the element's own id in place
            // of the UUID that swapMapPoint assigned.
            if(!TextUtils.isEmpty(mapItem.getLayerType()) && (Objects.equals(mapItem.getLayerType(),"1") || Objects.equals(mapItem.getLayerType(),"4"))){
                for (MapPoint p : points) {
                    p.setPointId(mapItem.getFlyElementId());
                }
            }

        mapItem.setPoints(points);
        // When either visibility field is empty, the given time becomes the show time and the item
        // is made visible.
        if (TextUtils.isEmpty(modifyShowTime)||TextUtils.isEmpty(showMap)){
            mapItem.setModifyShowTime(DateFormatter.INSTANCE.format2("yyyy-MM-dd HH:mm:ss",time));
            mapItem.setVisible(true);
        }else {
            mapItem.setModifyShowTime(modifyShowTime);
            mapItem.setVisible("1".equals(showMap));
        }
    }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return mapItem;
    }

    /**
     * Writes this object into line itself, or into a new Line when it is null. It returns null
     * only when no sync is needed. The catch prints the exception and still returns the Line with
     * whatever was set before the failure.
     */
    public Line swapNewLine(String jsonType, Line line, Date time, Boolean force){
        if (!force && !needsSync(line,TextUtils.isEmpty(modifyTime) ? uploadTime : modifyTime,modifyShowTime)){
            return null;
        }
        Line newLine;
        if(line == null){
            newLine = new Line();
        }else {
            newLine = line;
        }
        try {
            newLine.setCoordinate(this.coordinate);
            newLine.setId(this.id);
            newLine.setName(this.name);
            newLine.setServerStatus(this.status);
            newLine.setJsonType(jsonType);
            newLine.setFileName(this.fileName);
            newLine.setBelongUser(this.belongUser);
            newLine.setObstacleLine(this.idenType == 4);
            newLine.setIsDelete(false);
            newLine.setDelete("0");
            newLine.setIsUpload(true);
            newLine.setUploaded(true);
            DateFormatter formatter = DateFormatter.INSTANCE;
            // Each time string is parsed with the same pattern. When the result is null, the
            // caller-supplied time is used instead.
            Date createDate = formatter.parse2("yyyy-MM-dd HH:mm:ss", createTime);
            if(createDate != null){
                newLine.setCreateTime(createDate);
            }else {
                newLine.setCreateTime(time);
            }
            Date uploadDate = formatter.parse2("yyyy-MM-dd HH:mm:ss", uploadTime);
            if(uploadDate != null){
                newLine.setUploadTime(uploadDate);
            }else {
                newLine.setUploadTime(time);
            }
            // One parsed modify time fills the last, update and modify times together. When it
            // cannot be parsed, all three get the given time.
            Date modifyDate = formatter.parse2("yyyy-MM-dd HH:mm:ss", modifyTime);
            if(modifyDate != null){
                newLine.setLastTime(modifyDate);
                newLine.setUpdateTime(modifyDate);
                newLine.setModifyTime(modifyDate);
            }else {
                newLine.setLastTime(time);
                newLine.setModifyTime(time);
                newLine.setUpdateTime(time);
            }
            try {
                newLine.setColor(TextUtils.isEmpty(color)
                        ? AppUtils.colorToHex(UserPrefs.getPref("fillColor", -16776961).intValue()) : color);
                newLine.setAlpha(0);
                // widthShow comes from lineWidth, or from the whole-number part of the
                // "fillWidthProgress" preference. width stores the converted dp value scaled by
                // 10000, so 1.5 dp becomes 15000. If anything here throws, width is taken from the
                // "fillWidth" preference (default 0.2, which gives 2000).
                int defaultWidth = (int) UserPrefs.getPref("fillWidthProgress", 1.0F).floatValue();
                newLine.setWidthShow(TextUtils.isEmpty(lineWidth) ? defaultWidth : Float.parseFloat(lineWidth));
                newLine.setWidth((int) (DistanceMeasureTool.ptToDp(BaseApplication.getAppContext(), newLine.getWidthShow()) * 10000.0F));
            }catch (Exception e){
                e.printStackTrace();
                newLine.setWidth((int) (UserPrefs.getPref("fillWidth", 0.2F).floatValue() * 10000.0F));
                newLine.setWidthShow(UserPrefs.getPref("fillWidthProgress", 1.0F).floatValue());
            }
            // Line points are rebuilt from elementPoints in list order, each with a new id from
            // toLinePoint.
            newLine.setLinePoints(elementPoints.stream().map(p -> toLinePoint(newLine, p)).collect(Collectors.toList()));
            // an active line keeps its current visibility
            if(line != null && line.getIsActive()){
                return newLine;
            }
            // Only an existing line that is not active reaches this step, and it is marked
            // inactive here.
            newLine.setActive(0);
            if (TextUtils.isEmpty(modifyShowTime)||TextUtils.isEmpty(showMap)){
                newLine.setModifyShowTime(DateFormatter.INSTANCE.format2("yyyy-MM-dd HH:mm:ss",time));
                newLine.setIsVisible(true);
                newLine.setVisible(FlightItemLineFragment.ONE);
            }else {
                newLine.setModifyShowTime(modifyShowTime);
                newLine.setIsVisible("1".equals(showMap));
                newLine.setVisible("1".equals(showMap) ? FlightItemLineFragment.ONE : FlightItemLineFragment.ZERO);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return newLine;
    }

    /**
     * Writes this object into region, or into a new Region when it is null. It returns null when
     * no sync is needed and also when an exception reaches the outer catch.
     */
    public Region swapNewRegion(String jsonType, Region region, Date time, Boolean force){
        if (!force && !needsSync(region,TextUtils.isEmpty(modifyTime) ? uploadTime : modifyTime,modifyShowTime)){
            return null;
        }
        if(region == null){
            region = new Region();
        }
        try {
            region.setCoordinate(this.coordinate);
            region.setId(this.id);
            region.setName(this.name);
            region.setDelete("0");
            region.setServerStatus(this.status);
            region.setJsonType(jsonType);
            region.setBelongUser(this.belongUser);
            region.setFileName(this.fileName);
            region.setUploaded(true);
            region.setUpload(true);
            if(this.idenType == 2){
                region.setAreaType("1");
            }else {
                region.setAreaType("0");
            }
            DateFormatter formatter = DateFormatter.INSTANCE;
            Date createDate = formatter.parse2("yyyy-MM-dd HH:mm:ss", createTime);
            if(createDate != null){
                region.setCreateTime(createDate);
            }else {
                region.setCreateTime(time);
            }
            // The update time is parsed only from modifyTime, with no fallback to uploadTime. The
            // given time is used when parsing fails.
            Date updateDate = formatter.parse2("yyyy-MM-dd HH:mm:ss", modifyTime);
            if(updateDate != null){
                region.setUpdateTime(updateDate);
            }else {
                region.setUpdateTime(time);
            }
            try {
                region.setLineColor(AppUtils.parseColor(color));
                if(!TextUtils.isEmpty(fillColor)){
                    // A fill with zero transparency gives alpha 100 and takes its colour from the
                    // border colour, not from fillColor.
                    float transparency = AppUtils.colorTransparency(fillColor);
                    if(transparency == 0.0F){
                        region.setAlpha(100);
                        region.setColor(AppUtils.parseColor(color));
                    }else {
                        // Writes alpha on the 0..10000 scale. A transparency of 0.25 gives (100 -
                        // 25) / 100 * 10000 = 7500, which swap(Region) reads back as 0.75. The
                        // zero-transparency branch writes 100, which swap(Region) reads back as
                        // 1.0. At or below 1000 the value would be read on a smaller scale, so a
                        // whole percentage is written instead; a percentage of 1 would read back
                        // as opaque, so it is written as 0.
                        int alpha = (int) ((100.0F - transparency * 100.0F) / 100.0F * 10000.0F);
                        region.setAlpha(alpha > 1000 ? alpha : (alpha < 200 ? 0 : alpha / 100));
                        region.setColor(AppUtils.parseColor(color));
                    }
                    // jsonType "3": a fill that differs from the border colour gets a fixed translucency
                    if(Objects.equals(jsonType, "3") && !fillColor.contains(color)){
                        // Polygons (elementType 3) get alpha 50 and every other type gets 60. In
                        // both cases an alpha byte is inserted after the '#' of the fill colour,
                        // which gives a valid colour only when fillColor is in "#RRGGBB" form.
                        region.setAlpha(this.elementType == 3 ? 50 : 60);
                        if(this.elementType == 3){
                            region.setColor(AppUtils.parseColor(fillColor.replace("#", "#80")));
                        }else {
                            region.setColor(AppUtils.parseColor(fillColor.replace("#", "#66")));
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Width is handled the same way as in swapNewLine, but the scaled dp value goes to
                // lineWidth.
                int defaultWidth = (int) UserPrefs.getPref("fillWidthProgress", 1.0F).floatValue();
                region.setWidthShow(TextUtils.isEmpty(lineWidth) ? defaultWidth : Float.parseFloat(lineWidth));
                region.setLineWidth((int) (DistanceMeasureTool.ptToDp(BaseApplication.getAppContext(), region.getWidthShow()) * 10000.0F));
            }catch (Exception e){
                e.printStackTrace();
                region.setLineWidth((int) (UserPrefs.getPref("fillWidth", 0.2F).floatValue() * 10000.0F));
                region.setWidthShow(UserPrefs.getPref("fillWidthProgress", 1.0F).floatValue());
            }
            // A circle always becomes exactly two region points: the centre with sortNo 1 and a
            // point on the rim with sortNo 2. Both carry the radius. An empty elementPoints throws
            // at get(0), and the outer catch then returns null.
            if(this.elementType == 2){
                region.setShape(2);
                region.setType(2);
                region.setLength(radius);
                ElementPoint center = elementPoints.get(0);
                RegionPoint centerPoint = new RegionPoint();
                centerPoint.setRegionId(id);
                centerPoint.setId(MapUtils.UUIDGenerator());
                centerPoint.setName(name);
                centerPoint.setLat((float) center.lat);
                centerPoint.setLng((float) center.lng);
                centerPoint.setSortNo(1);
                centerPoint.setLatString(center.latString);
                centerPoint.setLngString(center.lngString);
                centerPoint.setType(String.valueOf(2));
                if(this.idenType == 2){
                    centerPoint.setAreaType("1");
                }else {
                    centerPoint.setAreaType("0");
                }
                centerPoint.setRemark(center.remark);
                centerPoint.setLength(radius);
                // second point lies on the circle, due east of the centre
                EfbLatLngPoint edge = TopoUtils.destinationPoint(new EfbLatLngPoint(center.lat, center.lng), radius,
                        90.0F);
                RegionPoint edgePoint = new RegionPoint();
                edgePoint.setRegionId(id);
                edgePoint.setId(MapUtils.UUIDGenerator());
                edgePoint.setLat((float) edge.lat);
                edgePoint.setLng((float) edge.lng);
                edgePoint.setSortNo(2);
                // The rim point's coordinate strings are formatted here with formatDegrees. The
                // centre point keeps the strings it already carried.
                edgePoint.setLatString(DmsCoordUtil.formatDegrees(edge.lat));
                edgePoint.setLngString(DmsCoordUtil.formatDegrees(edge.lng));
                edgePoint.setType(String.valueOf(2));
                if(this.idenType == 2){
                    edgePoint.setAreaType("1");
                }else {
                    edgePoint.setAreaType("0");
                }
                edgePoint.setLength(radius);
                List<RegionPoint> regionPoints = new ArrayList<>();
                regionPoints.add(centerPoint);
                regionPoints.add(edgePoint);
                region.setRegionPoints(regionPoints);
            }else if(this.elementType == 4){
                region.setShape(1);
                region.setType(1);
                region.setLength(radius);
            }else {
                region.setShape(0);
                region.setType(0);
                List<RegionPoint> regionPoints = new ArrayList<>();
                for (ElementPoint p : elementPoints) {
                    RegionPoint regionPoint = new RegionPoint();
                    regionPoint.setRegionId(id);
                    regionPoint.setId(MapUtils.UUIDGenerator());
                    regionPoint.setName(p.name);
                    regionPoint.setLat((float) p.lat);
                    regionPoint.setLng((float) p.lng);
                    regionPoint.setSortNo(p.sort);
                    regionPoint.setLatString(p.latString);
                    regionPoint.setLngString(p.lngString);
                    regionPoint.setType(String.valueOf(0));
                    if(this.idenType == 2){
                        regionPoint.setAreaType("1");
                    }else {
                        regionPoint.setAreaType("0");
                    }
                    regionPoint.setRemark(p.remark);
                    regionPoints.add(regionPoint);
                }
                region.setRegionPoints(regionPoints);
            }
            // A missing show time or visibility marks the region visible at the given time.
            if (TextUtils.isEmpty(modifyShowTime)||TextUtils.isEmpty(showMap)){
                region.setModifyShowTime(DateFormatter.INSTANCE.format2("yyyy-MM-dd HH:mm:ss",time));
                region.setVisible(FlightItemAreaFragment.ONE);
            }else {
                region.setModifyShowTime(modifyShowTime);
                region.setVisible("1".equals(showMap) ? FlightItemAreaFragment.ONE : FlightItemAreaFragment.ZERO);
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return region;
    }


    /**
     * A non-static inner class, so every instance holds its enclosing FlyElement. That outer
     * object is serialized along with it, and an instance can only be made through an existing
     * FlyElement.
     */
    public class ElementPoint implements Serializable {
        /**
         * Set by the code that builds the point: 1 for line points, 0, 2 or 3 for region points by
         * region type, and the element type for MapItem points.
         */
        public int type;

        /**
         * Copies a MapPoint. An empty sort string gives 0. A sort string that does not parse
         * throws, and every field after it keeps its old value. After a full copy, the altitude,
         * speed and turning fields are never null, because empty source values become "".
         */
        public ElementPoint swap(MapPoint mapPoint){
            try {
                this.name = mapPoint.getName();
                this.lat = mapPoint.getLatitude();
                this.lng = mapPoint.getLongitude();
                this.latString = mapPoint.formatLatString();
                this.lngString = mapPoint.formatLngString();
                this.sort = TextUtils.isEmpty(mapPoint.getSort()) ? 0 : Integer.parseInt(mapPoint.getSort());
                this.arrivalTime = mapPoint.getArrivalTime();
                this.icon = mapPoint.getIconType();
                this.pointAlt = TextUtils.isEmpty(mapPoint.getElevation()) ? "" :mapPoint.getElevation();
                this.obstacleAlt = TextUtils.isEmpty(mapPoint.getObstacleAlt()) ? "" :mapPoint.getObstacleAlt();
                this.planeAlt = TextUtils.isEmpty(mapPoint.getPlaneAlt()) ? "" : mapPoint.getPlaneAlt();
                this.securityAlt = TextUtils.isEmpty(mapPoint.getSecurityAlt()) ? "" : mapPoint.getSecurityAlt();
                this.trueSpeed = TextUtils.isEmpty(mapPoint.getTrueSpeed()) ? "" : mapPoint.getTrueSpeed();
                this.turningMode = TextUtils.isEmpty(mapPoint.getTurningMode()) ? "" : mapPoint.getTurningMode();
                this.turningSlope = !TextUtils.isEmpty(mapPoint.getTurningSlope()) ? mapPoint.getTurningSlope() : "";
                this.remark = mapPoint.getRemark();
            }catch (Exception e){
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Builds a new MapPoint with a fresh UUID as its id on each call. Any exception leaves the
         * remaining fields unset, but the point is still returned.
         */
        public MapPoint swapMapPoint(){
            MapPoint mapPoint = new MapPoint();
            try {
               mapPoint.setPointId(MapUtils.UUIDGenerator());
               mapPoint.setName(this.name);
               mapPoint.setLatitude(this.lat);
               mapPoint.setLatString(this.latString);
               mapPoint.setLongitude(this.lng);
               mapPoint.setLngString(this.lngString);
                mapPoint.setArrivalTime(this.arrivalTime);
                mapPoint.setIconType(this.icon);
                mapPoint.setRemark(this.remark);
                mapPoint.setTurningMode(this.turningMode);
                mapPoint.setTurningSlope(this.turningSlope);
                mapPoint.setPlaneAlt(!TextUtils.isEmpty(planeAlt) ? String.valueOf(planeAlt) : "");
                mapPoint.setElevation(!TextUtils.isEmpty(pointAlt) ? String.valueOf(pointAlt) : "");
                mapPoint.setSecurityAlt(!TextUtils.isEmpty(securityAlt) ? String.valueOf(securityAlt) : "");
                mapPoint.setTrueSpeed(!TextUtils.isEmpty(trueSpeed) ? String.valueOf(trueSpeed) : "");
                mapPoint.setPointType(String.valueOf(type));
                mapPoint.setSort(String.valueOf(sort));
            }catch (Exception e){
                e.printStackTrace();
            }
            return mapPoint;
        }

        public int sort;

        /**
         * Copies a LinePoint. The optional settings are overwritten only when the source value is
         * non-empty, so earlier values survive. The type is always set to 1, and both coordinate
         * strings are built with formatDms.
         */
        @Deprecated
        public ElementPoint swap(LinePoint point){
            try {
                name = point.getName();
                sort = point.getSortNo();
                lat = point.getLat();
                latString = DmsCoordUtil.formatDms(point.getLat());
                lng = point.getLng();
                lngString = DmsCoordUtil.formatDms(point.getLng());
                remark = point.getRemark();
                icon = point.getType();
                if(!TextUtils.isEmpty(point.getSettingAdvanceTime()))
                    arrivalTime = point.getSettingAdvanceTime();
                if(!TextUtils.isEmpty(point.getSettingElevation()))
                    pointAlt = point.getSettingElevation();
                if(!TextUtils.isEmpty(point.getSettingObstacleHigh()))
                    obstacleAlt = point.getSettingObstacleHigh();
                if(!TextUtils.isEmpty(point.getSettingAircraftAltitude()))
                    planeAlt = point.getSettingAircraftAltitude();
                if(!TextUtils.isEmpty(point.getSettingSecurityHeight()))
                    securityAlt = point.getSettingSecurityHeight();
                if(!TextUtils.isEmpty(point.getSettingRealSpeed()))
                    trueSpeed = point.getSettingRealSpeed();
                if(!TextUtils.isEmpty(point.getSettingTurningWay()))
                    turningMode = point.getSettingTurningWay();
                if(!TextUtils.isEmpty(point.getSettingTurningSlope()))
                turningSlope = point.getSettingTurningSlope();
                type = 1;
            }catch (Exception e){
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Copies a RegionPoint. Coordinates go through floatValue, so the double fields hold only
         * float precision. A null latitude throws on the second line, leaving the name updated and
         * the remaining fields unchanged.
         */
        @Deprecated
        public ElementPoint swap(RegionPoint point){
            try {
                name = point.getName();
                lat = point.getLat().floatValue();
                latString = DmsCoordUtil.formatDms(point.getLat().floatValue());
                lng = point.getLng().floatValue();
                lngString = DmsCoordUtil.formatDms(point.getLng().floatValue());
                remark = point.getRemark();
                sort = point.getSortNo();
                icon = point.getType();
            }catch (Exception e){
                e.printStackTrace();
            }
            return this;
        }
        public String pic;
        public String arrivalTime;
        public String turningSlope;
        public String turningMode;

        /**
         * Latitude and longitude in decimal degrees, beside their formatted string forms.
         */
        public double lat;
        public double lng;
        public String latString;
        public String lngString;
        public String alt;
        public String securityAlt;
        public String name;
        public String icon;
        public String txt;

        public String obstacleAlt;
        public String trueSpeed;
        public String planeAlt;
        public String pointAlt;
        public String remark;

        /**
         * Lists every field, including alt, pic and txt, which none of the swap methods here fill.
         */
        @Override
        public String toString() {
            return "ElementPoint{" +
                    "alt=" + alt +
                    ", arrivalTime='" + arrivalTime + '\'' +
                    ", icon='" + icon + '\'' +
                    ", lat=" + lat +
                    ", latString='" + latString + '\'' +
                    ", lng=" + lng +
                    ", lngString='" + lngString + '\'' +
                    ", name='" + name + '\'' +
                    ", obstacleAlt=" + obstacleAlt +
                    ", pic='" + pic + '\'' +
                    ", planeAlt=" + planeAlt +
                    ", pointAlt=" + pointAlt +
                    ", remark='" + remark + '\'' +
                    ", securityAlt=" + securityAlt +
                    ", sort=" + sort +
                    ", trueSpeed=" + trueSpeed +
                    ", turningMode='" + turningMode + '\'' +
                    ", turningSlope='" + turningSlope + '\'' +
                    ", txt='" + txt + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * No swap or write-back method here reads or sets opacity. It changes only through this
     * accessor pair.
     */
    public String getOpacity() {
        return opacity;
    }

    public void setOpacity(String opacity) {
        this.opacity = opacity;
    }

    /**
     * 是否显示到地图
     */
    public String showMap;

    /**
     * Used in place of modifyTime when modifyTime is empty. swapNewLine parses it into the line's
     * upload time.
     */
    public String uploadTime;

    /**
     * The time the visibility last changed. needsSync compares it with the stored entity's show
     * time, and the write-backs copy it over along with showMap.
     */
    public String modifyShowTime;

    public String opacity;
}
