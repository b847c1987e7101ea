/*
 * Maps the UA Type code of a Remote ID basic message to a label. The 16 entries cover codes 0
 * through 15, every value a 4-bit field can hold, so getByType returns null only for ints outside
 * that range.
 */
package com.vellerio.remotescanner.di.port.util;

/**
 * Remote ID 基本报文的航空器类型（UA Type，低 4 位）
 */
public enum UATypeEnum {
    NONE(0, "未声明"),
    AEROPLANE(1, "固定翼"),
    HELICOPTER_OR_MULTIROTOR(2, "直升机/多旋翼"),
    GYROPLANE(3, "旋翼机"),
    HYBRID_LIFT(4, "垂直起降固定翼"),
    ORNITHOPTER(5, "扑翼机"),
    GLIDER(6, "滑翔机"),
    KITE(7, "风筝"),
    FREE_BALLOON(8, "自由气球"),
    CAPTIVE_BALLOON(9, "系留气球"),
    AIRSHIP(10, "飞艇"),
    FREE_FALL_PARACHUTE(11, "降落伞"),
    ROCKET(12, "火箭"),
    TETHERED_POWERED_AIRCRAFT(13, "系留动力航空器"),
    GROUND_OBSTACLE(14, "地面障碍物"),
    OTHER(15, "其他");

    private final int type;
    private final String name;

    UATypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the Chinese label; the enum's built-in name() still returns the constant's name,
     * such as KITE.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the entry for the code, or null for a code not listed.
     */
    public static UATypeEnum getByType(int type) {
        for (UATypeEnum item : values()) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }
}
