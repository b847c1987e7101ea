/*
 * Builds the table of plotting icons, pairing each integer code with a display name and a drawable
 * resource, split into four groups. getAllIcons joins the groups in a fixed order, and the
 * renderer scans that list for the first entry whose code matches a point's icon code. Each call
 * builds fresh lists.
 */
package com.brilator.module.ui.plot.fragment.ploting;

import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import model.MapIcon;

/**
 * 标绘模块图标目录
 */
public class PlotIconCatalog {

    /**
     * 获取所有图标列表
     */
    public static List<MapIcon> getAllIcons() {
        // Returns 42 entries (5 + 11 + 8 + 18), and no code appears twice, so the group order does
        // not change which icon a lookup finds. Code 1 appears in no group, so a point with that
        // code gets no icon.
        List<MapIcon> iconList = new ArrayList<>();
        iconList.addAll(getBasicIcons());
        iconList.addAll(getFacilityIcons());
        iconList.addAll(getSecurityIcons());
        iconList.addAll(getLandmarkIcons());
        return iconList;
    }

    /**
     * 导航台与起降图标
     */
    public static List<MapIcon> getBasicIcons() {
        // Entries are listed in display order, not code order. Code 0 is the default icon.
        List<MapIcon> list = new ArrayList<>();

        // 默认
        list.add(new MapIcon(0, "默认", R.mipmap.icon_default));
        list.add(new MapIcon(5, "VOR", R.mipmap.icon_vor));
        list.add(new MapIcon(4, "NDB", R.mipmap.icon_ndb));
        list.add(new MapIcon(6, "DME", R.mipmap.icon_dme));
        list.add(new MapIcon(2, "起降", R.mipmap.icon_qj));

        return list;
    }

    /**
     * 设施图标
     */
    public static List<MapIcon> getFacilityIcons() {
        List<MapIcon> list = new ArrayList<>();

        list.add(new MapIcon(3, "停机坪", R.mipmap.icon_parking_apron));
        list.add(new MapIcon(38, "通航机场", R.mipmap.icon_airport));
        list.add(new MapIcon(37, "民航机场", R.mipmap.icon_civil_aviation_airport));
        list.add(new MapIcon(35, "码头", R.mipmap.icon_wharf));
        list.add(new MapIcon(8, "物资仓库", R.mipmap.icon_warehouse));
        list.add(new MapIcon(26, "水厂", R.mipmap.icon_water));
        list.add(new MapIcon(21, "火车站", R.mipmap.icon_railway_station));
        list.add(new MapIcon(18, "化工厂", R.mipmap.icon_chemical_plant));
        list.add(new MapIcon(34, "港口", R.mipmap.icon_port));
        list.add(new MapIcon(11, "制高点", R.mipmap.icon_high_spot));
        // Codes 0 and 2 through 40 cover the ordinary icons, each used once across the four
        // groups.
        list.add(new MapIcon(40, "障碍物", R.mipmap.icon_barrier));

        return list;
    }

    /**
     * 安全与管理图标
     */
    public static List<MapIcon> getSecurityIcons() {
        List<MapIcon> list = new ArrayList<>();

        list.add(new MapIcon(7, "报告点", R.mipmap.icon_report));
        list.add(new MapIcon(32, "公安局", R.mipmap.icon_psb));
        list.add(new MapIcon(29, "海关", R.mipmap.icon_customs));
        list.add(new MapIcon(9, "军事要地", R.mipmap.icon_military));
        // 101 and 102 (road, in the landmark group) sit outside the 0 to 40 range used by the
        // other codes.
        list.add(new MapIcon(101, "空域", R.mipmap.icon_airspace));
        list.add(new MapIcon(31, "消防", R.mipmap.icon_fire));
        list.add(new MapIcon(14, "医院", R.mipmap.icon_hospital));
        list.add(new MapIcon(22, "政府", R.mipmap.icon_government));

        return list;
    }

    /**
     * 地标场所图标
     */
    public static List<MapIcon> getLandmarkIcons() {
        // The largest group, holding 18 of the 42 entries.
        List<MapIcon> list = new ArrayList<>();

        list.add(new MapIcon(10, "营地", R.mipmap.icon_campsite));
        list.add(new MapIcon(33, "渔场", R.mipmap.icon_fishery));
        list.add(new MapIcon(19, "学校", R.mipmap.icon_school));
        list.add(new MapIcon(16, "停车场", R.mipmap.icon_parking_lot));
        list.add(new MapIcon(15, "体育场", R.mipmap.icon_stadium));
        list.add(new MapIcon(12, "山峰", R.mipmap.icon_peak));
        list.add(new MapIcon(28, "森林", R.mipmap.icon_forest));
        list.add(new MapIcon(27, "取水池", R.mipmap.icon_pool));
        list.add(new MapIcon(25, "桥梁", R.mipmap.icon_bridge));
        list.add(new MapIcon(23, "教堂", R.mipmap.icon_church));
        list.add(new MapIcon(20, "建筑", R.mipmap.icon_architecture));
        list.add(new MapIcon(13, "加油站", R.mipmap.icon_petrol_station));
        list.add(new MapIcon(36, "纪念碑", R.mipmap.icon_monument));
        list.add(new MapIcon(39, "航路点", R.mipmap.icon_waypoint));
        list.add(new MapIcon(30, "海滩", R.mipmap.icon_beach));
        list.add(new MapIcon(17, "公园", R.mipmap.icon_park));
        list.add(new MapIcon(102, "道路", R.mipmap.icon_road));
        list.add(new MapIcon(24, "村庄", R.mipmap.icon_village));

        return list;
    }
}
