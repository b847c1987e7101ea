package com.brilator.module.ui.message;

/**
 * The kinds of message the flight status bar shows. The warning kinds carry the names of
 * JalreNorType (a warning is posted as MessageType.valueOf(type.name())). Each constant keeps the
 * time its message was last put, so the newest message is shown first.
 */
public enum MessageType {
    FlightStatus,
    WXStatus,
    yawWarning,
    groundProximity,
    obstacleWarning,
    noFlyZoneWarning,
    advanceTime,
    tts,
    vibration,
    blinking,
    locationPoint,
    resetLineDirection;

    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
