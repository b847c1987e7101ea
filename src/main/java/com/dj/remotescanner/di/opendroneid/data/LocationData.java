package com.dj.remotescanner.di.opendroneid.data;

/**
 * The location message of an Open Drone ID broadcast: the reference its height is given against
 * (DroneItem.heightType holds one of these names).
 */
public class LocationData {

    public enum heightTypeEnum { Takeoff, Ground }
}
