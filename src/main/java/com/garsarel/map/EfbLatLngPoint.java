/*
 * Latitude/longitude pair that converts to and from the map engine's GeoPoint and can be passed
 * through Android Parcels. Equality and hashing compare both coordinates exactly, with no
 * tolerance.
 */
package com.garsarel.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.oscim.core.GeoPoint;

/**
* 纬度与经度
*/
@SuppressWarnings("ALL")
public class EfbLatLngPoint implements Parcelable {


    public double lat;
    public double lng;

    public EfbLatLngPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /** Callers that hold float coordinates (stored points, track samples) pass them as they are. */
    public EfbLatLngPoint(float lat, float lng) {
        // Widens float arguments to double, and the widened value keeps the float's rounding. For
        // example, 0.1f becomes 0.10000000149011612, not 0.1.
        this((double) lat, (double) lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EfbLatLngPoint)) {
            return false;
        }
        EfbLatLngPoint geoPoint = (EfbLatLngPoint) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with the boxed-Double hashCode.
        return Double.compare(geoPoint.lng, lng) == 0 && Double.compare(geoPoint.lat, lat) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(lng, lat);
    }


    public GeoPoint swap() {
        return new GeoPoint(lat, lng);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Longitude is written before latitude. The Parcel constructor reads them back in that
        // same order, so the two must change together.
        parcel.writeDouble(this.lng);
        parcel.writeDouble(this.lat);
    }

    protected EfbLatLngPoint(Parcel parcel) {
        this.lng = parcel.readDouble();
        this.lat = parcel.readDouble();
    }

    public static final Creator<EfbLatLngPoint> CREATOR = new Creator<EfbLatLngPoint>() {
        @Override
        public EfbLatLngPoint createFromParcel(Parcel source) {
            return new EfbLatLngPoint(source);
        }

        @Override
        public EfbLatLngPoint[] newArray(int size) {
            return new EfbLatLngPoint[size];
        }
    };

    public static EfbLatLngPoint swap(GeoPoint point) {
        return new EfbLatLngPoint(point.getLatitude(), point.getLongitude());
    }
}
