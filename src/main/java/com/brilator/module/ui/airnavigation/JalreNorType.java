package com.brilator.module.ui.airnavigation;

/**
 * Declaration order defines ordinal(), so inserting or reordering constants shifts those values.
 */
public enum  JalreNorType {

    yawWarning,       //航向预警
    groundProximity,    //地形预警
    obstacleWarning,    //人为障碍物预警
    noFlyZoneWarning,   //禁飞区预警
    advanceTime,        //预警提前时间
    tts,                //语音预警
    vibration,          //震动预警
    blinking,           //灯光预警
    locationPoint,      //GPS定位点
    resetLineDirection, //重置航线方向

}
