/*
 * Extends the platform Location with an int type, a coordinate datum and latitude and longitude
 * offsets, all filled in through setters after construction with a provider name.
 */
package com.brilator.module.ui.location;

import android.location.Location;
import android.os.Parcelable;

public class CustomLocation extends Location implements Parcelable {

    private int type;
    /**
     * Stays null until setCoordinateType is called, because the constructor passes only the
     * provider to the superclass.
     */
    private CustomCoordinateType coordinateType;
    private double offsetLatitude;
    private double offsetLongitude;

    public CustomLocation(String provider) {
        super(provider);
    }

    public int getType() {
        return type;
    }

    public CustomCoordinateType getCoordinateType() {
        return coordinateType;
    }

    public void setOffsetLatitude(double offsetLatitude) {
        this.offsetLatitude = offsetLatitude;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOffsetLongitude(double offsetLongitude) {
        this.offsetLongitude = offsetLongitude;
    }

    public void setCoordinateType(CustomCoordinateType coordinateType) {
        this.coordinateType = coordinateType;
    }
}
