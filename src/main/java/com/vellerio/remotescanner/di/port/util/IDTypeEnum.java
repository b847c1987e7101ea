package com.vellerio.remotescanner.di.port.util;

/**
 * Remote ID 基本报文的识别码类型（ID Type，高 4 位）
 */
public enum IDTypeEnum {
    NONE(0, "无"),
    SERIAL_NUMBER(1, "产品序列号"),
    CAA_REGISTRATION_ID(2, "民航局登记号"),
    UTM_ASSIGNED_UUID(3, "UTM 分配的 UUID"),
    SPECIFIC_SESSION_ID(4, "特定会话 ID");

    private final int type;
    private final String des;

    IDTypeEnum(int type, String des) {
        this.type = type;
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    /**
     * Returns the entry for the code, or null for a code not listed.
     */
    public static IDTypeEnum getByType(int type) {
        for (IDTypeEnum item : values()) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }
}
