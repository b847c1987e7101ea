/*
 * Maps transport kinds to integer codes 0 to 3; lookup by a code no constant holds returns
 * SERIAL_PORT.
 */
package com.dj.remotescanner.vo;

public enum TransportType {
    BLUETOOTH(0),    // 蓝牙
    WIFI_NAN(1),
    WIFI_BEACON(2),
    SERIAL_PORT(3) ;    //  串口

    private final int value;

    TransportType(int value){
        this.value = value;
    }

    public static TransportType findEnumByValue(int value) {
        for (TransportType e : TransportType.values()) {
            if (e.getValue()==value) return e;
        }
        return SERIAL_PORT;
    }

    public int getValue() {
        return value;
    }
}
