/*
 * Builds UserTrackCollect records in two ways: toTrackCollect copies a TrackPoint field by field,
 * and buildCurrentTrackJson fills a record from the last fix of LocationManager2 and returns it as
 * a one-element Gson JSON array. Both set type "EFB" and serverStatus 1, stamp dateTime with the
 * current compact date, and add DmsCoordUtil.formatDms strings beside the numeric latitude and
 * longitude.
 */
package com.brilator.utils;

import android.location.Location;
import android.text.TextUtils;

import app.location.LocationManager2;
import com.brilator.beans.userBeans.UserTrackCollect;
import com.brilator.tracks.TrackPoint;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class TrackCollectUtils {
    public static UserTrackCollect toTrackCollect(TrackPoint point) {
        UserTrackCollect self = new UserTrackCollect();
        self.setAircraftModel(point.getAircraftModel());
        // createBy is text; null, empty or non-numeric values leave the id at 0. For example, "42"
        // gives 42, and "abc" gives 0 after a printed stack trace.
        int createUserId = 0;
        try {
            if (!TextUtils.isEmpty(point.getCreateBy())) {
                createUserId = Integer.parseInt(point.getCreateBy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        self.setCreateUserId(createUserId);
        self.setNum(point.getNum());
        self.setAircraftId(point.getAircraftId());
        self.setSource(point.getSource());
        self.setRspNum(point.getRspNum());
        self.setAircraftType(point.getAircraftType());
        self.setType("EFB");

        self.setFourG(point.getFourG());
        self.setGpsSignal(point.getGpsSignal());
        self.setGpsNum(point.getGpsNum());
        self.setServerStatus(1);
        // dateTime is the current date, not the point's own time; the point's time goes only into
        // createTime.
        self.setDateTime(DateUtils.getCurrentDateCompact());
        self.setHorizontalSpeed(point.getHorizontalSpeed());

        self.setVerticalSpeed(point.getVerticalSpeed());
        self.setCourse(point.getCourse());
        self.setLat(point.getLat());
        self.setLatString(DmsCoordUtil.formatDms(point.getLat()));
        self.setLng(point.getLng());
        self.setLngString(DmsCoordUtil.formatDms(point.getLng()));
        self.setHeight(point.getHeight());
        self.setCreateTime(AppUtils.formatDateTime(point.getCreateTime()));
        return self;
    }

    public static String buildCurrentTrackJson(String aircraftModel,
            String num,
            String aircraftId,
            int source,
            String rspNum,
            int aircraftType,
            int fourG,
            int gpsSignal,
            int gpsNum) {
        Location location = LocationManager2.getInstance().getLastLocation();
        // With no fix this returns null, and the catch below also ends in null, so callers cannot
        // tell the two cases apart.
        if (location == null) {
            return null;
        }

        try {
            List<UserTrackCollect> list = new ArrayList<>();
            UserTrackCollect self = new UserTrackCollect();
            self.setAircraftModel(aircraftModel);
            self.setCreateUserId(0);
            self.setNum(num);
            self.setAircraftId(aircraftId);
            self.setSource(source);
            self.setRspNum(rspNum);
            self.setAircraftType(aircraftType);
            self.setType("EFB");
            self.setFourG(fourG);
            self.setGpsSignal(gpsSignal);
            self.setGpsNum(gpsNum);
            self.setServerStatus(1);
            self.setDateTime(DateUtils.getCurrentDateCompact());
            // m/s -> km/h
            self.setHorizontalSpeed(location.getSpeed() * 3.6f);
            // Vertical speed is always 0 here; speed, bearing, position and altitude all come from
            // the same Location.
            self.setVerticalSpeed(0);
            self.setCourse(location.getBearing());
            // Latitude, longitude and altitude are narrowed to float for the record, while the DMS
            // strings are formatted from the full double.
            self.setLat((float) location.getLatitude());
            self.setLatString(DmsCoordUtil.formatDms(location.getLatitude()));
            self.setLng((float) location.getLongitude());
            self.setLngString(DmsCoordUtil.formatDms(location.getLongitude()));
            self.setHeight((float) location.getAltitude());
            self.setCreateTime(AppUtils.formatDateTime(new Date()));
            list.add(self);
            // Wrapping the single record in a list makes the JSON an array, such as [{...}], never
            // a bare object.
            return new Gson().toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
