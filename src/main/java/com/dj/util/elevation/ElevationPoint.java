/*
 * Carries a named geographic point, its elevation and a maximum elevation across Android
 * components as a Parcelable. The parcel constructor and writeToParcel handle the same five fields
 * in the same order.
 */
package com.dj.util.elevation;

import android.os.Parcel;
import android.os.Parcelable;

public class ElevationPoint implements Parcelable {
    private String name;
    private double latitude;
    private double longitude;
    private double elevation;
    private double maxElevation;

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * gives fields each other's values.
     */
    protected ElevationPoint(Parcel in) {
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        elevation = in.readDouble();
        maxElevation = in.readDouble();
    }

    /**
     * The Parcelable framework uses this creator to rebuild single instances and typed arrays from
     * a parcel.
     */
    public static final Creator<ElevationPoint> CREATOR = new Creator<ElevationPoint>() {
        @Override
        public ElevationPoint createFromParcel(Parcel in) {
            return new ElevationPoint(in);
        }

        @Override
        public ElevationPoint[] newArray(int size) {
            return new ElevationPoint[size];
        }
    };

    @Override
    public String toString() {
        return "ElevationPoint{" +
                "name='" + name + '\'' +
                ", lat=" + latitude +
                ", lon=" + longitude +
                ", elevation=" + elevation +
                ", maxElevation=" + maxElevation +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(elevation);
        dest.writeDouble(maxElevation);
    }
}
