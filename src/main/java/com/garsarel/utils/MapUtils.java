/*
 * Returns generated IDs and folds marker or compass angles, combined with the map rotation, into a
 * range that avoids upside-down display.
 */
package com.garsarel.utils;

public class MapUtils {
    public static String UUIDGenerator() {
        return UniqueIdGenerator.generate();
    }

    public static float getFlipMapRotationAngle(float angle, float mapRotationAngle) {
        return flipAngle(angle + mapRotationAngle);
    }

    /**
     * 指南针角度调整
     *
     * @param angle            指南针自身的角度
     * @param mapRotationAngle 地图旋转的角度
     * @return
     */
    public static float getFlipCompassAngle(float angle, float mapRotationAngle) {
        return flipAngle(angle - mapRotationAngle);
    }

    /**
     * 处理角度
     *
     * @param m
     * @return
     */
    private static float flipAngle(float m) {
        // Java's float % keeps the sign of the dividend, so negative input is shifted up: −30
        // becomes 330.
        float i = m % 360;
        if (i < 0) {
            i = i + 360;
        }
        // Results land in [−85, 95). 330 becomes −30, 120 becomes −60, and 90 stays 90.
        if (i >= 275) {
            i = i - 360;
        } else if (i >= 95) {
            i = i - 180;
        }
        return i;
    }

}
