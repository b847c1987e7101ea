package com.brilator.module.ui.mivenia

/**
 * The columns the pilot card can show, each with its heading. The name is the key stored in the
 * column configuration; the order is the order of the default configuration.
 */
enum class MiveNiaItemKey(val value: String) {
    jwd("经纬度"),
    cc("磁差"),
    hxj("真航迹角"),
    CHXJ("磁航迹角"),
    HX("真航向"),
    chx("磁航向"),
    yfhx("应飞航向"),
    YFCHX("应飞磁航向"),
    elevation("高度"),
    ydsk("预达时刻"),
    sysj("已用时间"),
    aqgd("安全高度"),
    zgzawbg("障碍物最大高"),
    hdsyjl("剩余距离"),
    hdjl("航段距离"),
    phjl("偏航距离")
}
