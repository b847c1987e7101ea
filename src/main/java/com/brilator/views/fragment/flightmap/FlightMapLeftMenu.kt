/*
 * Keeps the flight map's left-menu entries as shared singleton state, and saves which entries show
 * for each logged-in user. loadItems rebuilds items from fresh copies of defaultItems. When JSON
 * is stored for the current user id, it replaces them with the stored list and recomputes each
 * icon through getIconRes. updateItemShow changes isShow in items, writes the whole list back
 * through saveItems, and hands only the visible entries to the adapter. All functions read or
 * replace the same items list, so each acts on whatever loadItems last produced.
 */
package com.brilator.views.fragment.flightmap

import com.blankj.utilcode.util.LogUtils
import com.brilator.utils.AppSettings
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wx.android.common.util.StringUtils
import json.GsonHelper

object FlightMapLeftMenu {

/**
 * loadItems and updateItemShow change the current items in place; loadItems copies each entry, so
 * these defaults stay unchanged.
 */
val defaultItems = listOf(
    FlightMapLeftItem("ploting_task", R.drawable.ploting_task, "任务"),
    FlightMapLeftItem("编队", R.drawable.other_airplan, "编队",true, showType = 0),
    FlightMapLeftItem("地图切换", R.drawable.tuceng, "地图",true, showType = 0),
    FlightMapLeftItem("罗盘", R.drawable.luopan, "罗盘",true, showType = 0),
    FlightMapLeftItem("标绘", R.drawable.edit_move, "标绘",true, showType = 0),
    FlightMapLeftItem("航点", R.drawable.point, "航点"),
    FlightMapLeftItem("航线", R.drawable.route, "航线"),
    FlightMapLeftItem("相机", R.drawable.tools_camera_night, "相机"),
    FlightMapLeftItem("距离环", R.drawable.distance_ring_left, "距离环",true, showType = 0),
    FlightMapLeftItem("distance", R.drawable.ic_ceju, "测距",true, showType = 0),
    FlightMapLeftItem("remote_port", R.drawable.flight_icon_drone_selected, "接收器"),
    FlightMapLeftItem("remote_drone", R.drawable.flight_icon_drone_selected, "无人机"),
    FlightMapLeftItem("remote_adsb", R.drawable.flight_icon_adsb_selected, "ADS-B"),
    FlightMapLeftItem("remote_adsb_wifi", R.drawable.ads_b_wifi_white, "交通",true),
    FlightMapLeftItem("direct_flight", R.drawable.flight_icon_direct_selected, "直飞",true, showType = 0),
    FlightMapLeftItem("kml_import", R.drawable.flight_icon_kml_selected, "KML"),
    FlightMapLeftItem("wanfeng_scanner", R.drawable.flight_icon_wanfeng_selected, "监视"),
    FlightMapLeftItem("rid_scanner", R.drawable.flight_icon_wanfeng_selected, "监视"),
    FlightMapLeftItem("home_check_list", R.drawable.check_list_home_selected, "检查单"),
    FlightMapLeftItem("chart", R.drawable.flight_icon_chart_selected, "航图",true, showType = 0),
)
/**
 * Until loadItems first runs, this list holds the default objects themselves, not copies.
 */
var items: MutableList<FlightMapLeftItem> = defaultItems.toMutableList()

/**
 * Maps an alias to its drawable, giving the "_blank" or unselected variant when isBlank is true.
 * For example, remote_port with isBlank true gives flight_icon_drone, the same as remote_drone. A
 * null or unknown alias gives 0, which is not a valid drawable id.
 */
fun getIconRes(alias: String?, isBlank: Boolean): Int {
    return when (alias) {
        "标绘" -> if (isBlank) R.drawable.edit_move_blank else R.drawable.edit_move
        "相机" -> if (isBlank) R.drawable.tools_camera_night_blank else R.drawable.tools_camera_night
        "罗盘" -> if (isBlank) R.drawable.luopan_blank else R.drawable.luopan
        "编队" -> if (isBlank) R.drawable.other_airplan_blank else R.drawable.other_airplan
        "航点" -> if (isBlank) R.drawable.point_blank else R.drawable.point
        "航线" -> if (isBlank) R.drawable.route_blank else R.drawable.route
        "距离环" -> if (isBlank) R.drawable.distance_ring_blank else R.drawable.distance_ring_left
        "地图切换" -> if (isBlank) R.drawable.tuceng_blank else R.drawable.tuceng


        "home_check_list" -> if (isBlank) R.drawable.check_list_home else R.drawable.check_list_home_selected
        "remote_drone" -> if (isBlank) R.drawable.flight_icon_drone else R.drawable.flight_icon_drone_selected
        "remote_port" -> if (isBlank) R.drawable.flight_icon_drone else R.drawable.flight_icon_drone_selected
        "remote_adsb" -> if (isBlank) R.drawable.flight_icon_adsb else R.drawable.flight_icon_adsb_selected
        "remote_adsb_wifi" -> if (isBlank) R.drawable.ads_b_wifi_gray else R.drawable.ads_b_wifi_white
        "kml_import" -> if (isBlank) R.drawable.flight_icon_kml else R.drawable.flight_icon_kml_selected
        "distance" -> if (isBlank) R.drawable.ic_ceju_blank else R.drawable.ic_ceju
        "wanfeng_scanner" -> if (isBlank) R.drawable.flight_icon_wanfeng else R.drawable.flight_icon_wanfeng_selected
        "rid_scanner" -> if (isBlank) R.drawable.flight_icon_wanfeng else R.drawable.flight_icon_wanfeng_selected
        "direct_flight" -> if (isBlank) R.drawable.flight_icon_direct else R.drawable.flight_icon_direct_selected
        "chart" -> if (isBlank) R.drawable.flight_icon_chart else R.drawable.flight_icon_chart_selected
        "ploting_task" -> if (isBlank) R.drawable.ploting_task_blank else R.drawable.ploting_task
        else -> 0
    }
}

fun loadItems(): List<FlightMapLeftItem> {
    // An absent user id reads as the empty string. The stored menu is looked up under
    // permissionLocKey for that id, the same pair that saveItems writes.
    val userId: String? = PreferenceUtils.getPref("userId", "")
    val leftJson = StringUtils.getString(AppSettings.permissionLocKey, userId)
    // Starts from copies on each call, so changes made to an earlier items list never reach
    // defaultItems and are not carried into this load.
    items =defaultItems.map { it.copy() }.toMutableList()
    if (!leftJson.isNullOrBlank()) {
        // Gson fills fields reflectively, so an entry saved without an alias comes back with a
        // null alias whatever the Kotlin types say. The check below catches that.
        val refresh = Gson().fromJson<ArrayList<FlightMapLeftItem>>(leftJson, object : TypeToken<ArrayList<FlightMapLeftItem>>() {}.type)
        // 硬性校验：alias可能为空
        if (refresh.any { it.alias == null }) {
            // One entry without an alias makes the stored list unusable: it is deleted for this
            // user, and a list of the defaults is returned without logging.
            StringUtils.remove(AppSettings.permissionLocKey, userId)
            return defaultItems.toMutableList()
        }
        if (refresh.isEmpty()) {
            items.forEach { m ->
                refresh.forEach { n ->
                    if (m.alias == n.alias) {
                        m.apply {
                            id = n.id
                            icon = getIconRes(n.alias, false)
                            isShow = n.isShow
                            name = n.name
                            showType =n.showType
                        }
                    }
                }
            }
        } else {
            // The stored list replaces items entirely, so order, names, isShow and showType come
            // from the saved JSON. Defaults missing from it are absent from items.
            items = refresh
            refresh.forEach { item ->
                item.icon = getIconRes(item.alias, false)
                if (item.alias == "home_check_list") {
                    // 用默认项的名称覆盖
                    val target = defaultItems.firstOrNull { it.alias == item.alias }
                    // Keeps the stored name when no default has this alias.
                    item.name = target?.name ?: item.name
                }
            }
        }
        LogUtils.dTag("本地权限树1",items)
    }
    return items
}

fun saveItems(): Boolean {
    val userId: String? = PreferenceUtils.getPref("userId", "")
    // With no logged-in user nothing is written: a toast asks the user to log in and false is
    // returned.
    return if (userId.isNullOrBlank()) {
        ToastUtil.getDefault().showToast("请登录")
        false
    } else {
        // Writes every entry, hidden ones included, so loadItems later gets the full list back
        // with each isShow flag.
        StringUtils.putString(AppSettings.permissionLocKey, userId, GsonHelper.getGson().toJson(items))
        true
    }
}

/**
 * 更新指定 alias 左侧菜单项显示状态并保存
 */
fun updateItemShow(adapter: FlightMapLeftAdapter, alias: String, isShow: Boolean) {
    // Every entry with that alias is changed. An alias that matches none leaves items as they
    // were, but the list is still saved.
    items.forEach {
        if (it.alias == alias) it.isShow = isShow
    }
    saveItems()
    // The adapter is refreshed with visible entries only, whether or not saveItems managed to
    // write.
    adapter.setNewInstance(items.filter { it.isShow }.toMutableList())
}
}
