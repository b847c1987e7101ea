/*
 * Lists connection types, each tied to an integer code from 0 to 4. findEnumByValue scans the
 * constants for a matching code and returns SERIAL_PORT for any code not listed, such as 7.
 */
package com.vellerio.remotescanner.vo;

/**
 * 连接方式
 */
public enum TransportType {

    BLUETOOTH(0),
    WIFI_NAN(1),
    WIFI_BEACON(2),
    SERIAL_PORT(3),
    SERVER_DRONE(4);


    TransportType(int value){
        this.value=value;
    }


    private final int value;


    public static TransportType findEnumByValue(int value){
        TransportType[] typeArray=values();
        for (TransportType item : typeArray) {
            if(item.getValue()==value){
                return item;
            }
        }
        return SERIAL_PORT;
    }

    public int getValue(){
        return value;
    }

}
