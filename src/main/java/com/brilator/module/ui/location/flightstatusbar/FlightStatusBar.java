/*
 * Catalogue of flight status bar items, each holding a fixed title, a mutable display value and a
 * mutable unit. Because enum constants are single shared instances, setContent and
 * setExtendContent change what every holder of that constant sees, and resetValues puts selected
 * constants back to their placeholder text.
 */
package com.brilator.module.ui.location.flightstatusbar;

import com.brilator.utils.AppUtils;

public enum FlightStatusBar {
    BJSJ("北京时间", "--:--:--", ""),
    UTC("UTC", "--:--:--", ""),
    DL("电量", "--", ""),
    WXS("卫星数", "--:--", ""),
    JSQ("计时器", "--:--:--", ""),
    DQJWD("当前经纬度", "--", ""),
    DSKPH("地速", "0", "km/h"),
    DSKN("地速", "0", "kn"),
    JJSD("升降速度", "0", "m/s"),
    GDM("高度", "0", "m"),
    GDFT("高度", "0", "ft"),
    XDGDM("相对高度", "0", "m"),
    XDGDFT("相对高度", "0", "ft"),
    CZJ("垂直距", "0", "m"),
    HX("航迹向", "0", "°"),
    CHX("磁航迹向", "0", "°"),
    CC("磁差", "0", "°"),
    YFHX("应飞航迹向", "0", "°"),
    YFCHX("应飞磁航迹向", "0", "°"),
    MBFW("目标方位", "0", "°"),
    /**
     * AppUtils.getDistanceUnit is read once when the enum is first loaded, so a later unit change
     * reaches this item only through setExtendContent; resetValues refreshes the unit for SYJL,
     * PHJLKM and ZDJ but not for YFJL.
     */
    YFJL("已飞距离", "0", AppUtils.getDistanceUnit()),
    SYJL("剩余距离", "0", AppUtils.getDistanceUnit()),
    MBJLM("目标距", "0", "m"),
    MBJLNMI("目标距", "0", "nmi"),
    PHJLKM("偏航距", "0", AppUtils.getDistanceUnit()),
    PHJLNMI("偏航距", "0", "nmi"),
    ZDJ("终点距", "0", AppUtils.getDistanceUnit()),
    YDD("目标航点", "--", ""),
    YDSK("预达时刻", "--:--", ""),
    ZZYDSK("最终预达时刻", "--:--", ""),
    ZSDD("准时到达点", "--", ""),
    ZSDDSJ("准时到达点时间", "--:--", "");

    private final String title;
    private String content;
    private String extendContent;

    FlightStatusBar(String title, String content, String extendContent) {
        this.title = title;
        this.content = content;
        this.extendContent = extendContent;
    }

    public String getContent() {
        return content;
    }

    public String getExtendContent() {
        return extendContent;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the constants named in the cases are restored; all others, such as DSKPH, BJSJ or YFJL,
     * keep their last content and unit because the switch has no default.
     */
    public void resetValues() {
        switch (this) {
            case YDD:
            case ZSDD:
                setContent("--");
                setExtendContent("");
                break;
            case ZSDDSJ:
            case ZZYDSK:
            case YDSK:
                setContent("--:--");
                setExtendContent("");
                break;
            // The unit is fetched at call time, so a changed distance unit setting is picked up
            // here instead of the value captured when the enum was loaded.
            case SYJL:
            case PHJLKM:
            case ZDJ:
                setContent("0");
                setExtendContent(AppUtils.getDistanceUnit());
                break;
            case MBJLM:
            case CZJ:
                setContent("0");
                setExtendContent("m");
                break;
            case PHJLNMI:
            case MBJLNMI:
                setContent("0");
                setExtendContent("nmi");
                break;
            case MBFW:
                setContent("0");
                setExtendContent("°");
                break;
            case XDGDFT:
                setContent("0");
                setExtendContent("ft");
                break;
            case XDGDM:
                setContent("0");
                setExtendContent("m");
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtendContent(String extendContent) {
        this.extendContent = extendContent;
    }

    /**
     * Prints all three fields, showing the current mutable content rather than the initial
     * placeholder.
     */
    @Override
    public String toString() {
        return "FlightStatusBar{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extendContent='" + extendContent + '\'' +
                '}';
    }
}
