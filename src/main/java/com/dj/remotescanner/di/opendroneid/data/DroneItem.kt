/*
 * Holds one detected drone's Remote ID data as a Parcelable record and turns it into display
 * strings. Only the constructor fields are written to the parcel. swapSerialPortJSON fills those
 * fields in place from one serial-port JSON object, builds new DroneLocation and OperatorInfo
 * objects, and measures distances from the phone's last known location. lastSeenFormat is stored
 * text, so updateFormatLastSeen must be called again as time passes; the other display properties
 * are computed on each read. Many formatters catch any exception and fall back to placeholders
 * such as "--", "-", "" or "未知".
 */
package com.dj.remotescanner.di.opendroneid.data

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Parcelable
import com.dj.remotescanner.utils.DoubleFormatter
import com.vellerio.remotescanner.vo.TransportType
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// Parcelable 只需要序列化**“基本的数据（变量）”**，千万不要把复杂的逻辑（get 方法）放进序列化里
@Parcelize
data class DroneItem(
    // ==========================================
    // 【一等公民 1】：只存需要持久化和序列化的“字节码原始数据”
    // ==========================================
    var transportType: Int? = null,
    var macAddress: String? = null,
    var SSID: String? = null,
    var rssi: Int? = null,
    var idType: String? = null,
    var uasId: String? = null,
    var uaType: String? = null,
    var droneLocation: DroneLocation? = null,
    var operatorInfo: OperatorInfo? = null,
    var firstSeen: Long? = null,
    var lastSeen: Long? = null,
    var scanItems: MutableList<DroneItem>? = null,
    var lastSeenFormat: String? = "--",
    var uavModelBean: MutableList<UavModelBean>? = null,
    var frequency: String? = null
) : Parcelable {

    // ==========================================
    // 【一等公民 2】：供 UI 显示的“状态属性”（不参与序列化）
    // ==========================================

    @IgnoredOnParcel
    val heightType: String = droneLocation?.heightType ?: ""
    /**
     * heightType above, height and status are read once, from the droneLocation passed to the
     * constructor. Later assignments to droneLocation, including the one in swapSerialPortJSON, do
     * not change them. height drops the fraction, so 12.9 becomes 12.
     */
    @IgnoredOnParcel
    val height: Int = droneLocation?.height?.toInt() ?: 0
    /**
     * Nothing here assigns status; formatStatus reads droneLocation.status directly instead.
     */
    @IgnoredOnParcel
    var status: String = droneLocation?.status ?: ""

    // ==========================================
    // 【一等公民 3】：业务计算方法
    // ==========================================

    fun swapSerialPortJSON(
        jsonObject: JsonObject,
        currentTimeMillis: Long,
        lastKnownLocation: Location? = null
    ): DroneItem {
        // The identity fields and timestamps share one try block. If the idType, uavNum or uaType
        // key is missing, get returns null and the .asString call throws, so every field after it,
        // including firstSeen and lastSeen, keeps its old value.
        try {
            transportType = TransportType.SERIAL_PORT.value
            // The JSON supplies no MAC, SSID or RSSI, so any values left from an earlier source
            // are cleared.
            macAddress = null; SSID = null; rssi = null
            idType = jsonObject.get("idType").asString
            uasId = jsonObject.get("uavNum").asString
            uaType = jsonObject.get("uaType").asString

            // A missing timestamp makes the !! throw; the catch absorbs it and leaves firstSeen
            // and lastSeen unchanged.
            val timestamp = jsonObject.get("timestamp")?.asLong!!
            // 10 位时间戳为秒，转换为毫秒
            val timeInMillis = if (timestamp.toString().length == 10) timestamp * 1000 else timestamp
            firstSeen = timeInMillis
            lastSeen = timeInMillis
            // Refreshes lastSeenFormat at once against the caller's clock, so when
            // currentTimeMillis equals the timestamp the text is 刚刚.
            updateFormatLastSeen(currentTimeMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // --- 硬件共通逻辑：组装位置和遥控器信息 ---
        try {
            // A new DroneLocation replaces the old one rather than being merged, so keys the JSON
            // lacks become null. It is assigned only at the end, so an exception while parsing
            // keeps the previous droneLocation.
            val droneLocation = DroneLocation()
            droneLocation.latitude = jsonObject.get("lat")?.asDouble
            droneLocation.longitude = jsonObject.get("lng")?.asDouble
            droneLocation.direction = jsonObject.get("direction")?.asDouble
            droneLocation.height = jsonObject.get("height")?.asDouble
            droneLocation.speedHorizontal = jsonObject.get("speed")?.asDouble
            droneLocation.speedVertical = jsonObject.get("verticalSpeed")?.asDouble
            // The distance is Location.distanceTo in metres from the phone. Without a last known
            // location or drone coordinates it stays unset.
            if (lastKnownLocation != null && droneLocation.latitude != null && droneLocation.longitude != null) {
                val targetLocation = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = droneLocation.latitude!!; longitude = droneLocation.longitude!!
                }
                droneLocation.distance = lastKnownLocation.distanceTo(targetLocation)
            }
            this.droneLocation = droneLocation
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The remote controller follows the same pattern: a new OperatorInfo, with a distance
            // only when both operator coordinates and lastKnownLocation exist.
            val operatorLatitude = jsonObject.get("remoteLat")?.asDouble
            val operatorLongitude = jsonObject.get("remoteLng")?.asDouble
            val operatorInfo = OperatorInfo()
            operatorInfo.operatorLatitude = operatorLatitude
            operatorInfo.operatorLongitude = operatorLongitude
            operatorInfo.operatorIdType = jsonObject.get("operationalStatus")?.asInt

            if (lastKnownLocation != null && operatorInfo.operatorLatitude != null && operatorInfo.operatorLongitude != null) {
                val operatorLocation = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = operatorInfo.operatorLatitude!!; longitude = operatorInfo.operatorLongitude!!
                }
                operatorInfo.distance = lastKnownLocation.distanceTo(operatorLocation)
            }
            this.operatorInfo = operatorInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns the same mutated instance so a caller can chain it.
        return this
    }

    // --- 副作用修改内部状态 ---
    fun updateFormatLastSeen(currentTimeMillis: Long) {
        try {
            if (lastSeen == null) return
            // Milliseconds are rounded up to whole seconds. A gap of 1500 ms gives 2; a gap of 0
            // gives 0. A gap of -300 gives ceil(-0.3), which is -0.0 and then 0, so it reaches the
            // 刚刚 branch below. A gap of -1500 gives -1 and returns here.
            val elapsedSeconds = ceil((currentTimeMillis - lastSeen!!) / 1000.0).toInt()
            if (elapsedSeconds < 0) {
                this.lastSeenFormat = "刚刚"
                return
            }
            // The seconds are turned into text by DoubleFormatter.formatElapsed, followed by 前.
            this.lastSeenFormat =
                if (elapsedSeconds == 0) "刚刚" else "${DoubleFormatter.formatElapsed(elapsedSeconds)} 前"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // =========================================================================================
    // 【全局统一的 UI 格式化逻辑】：界面需要显示时，直接调用下面的 get 属性即可
    // =========================================================================================

    // 后置经纬度格式化
    val droneLatLngFormat: String
        get() = try {
            "${DoubleFormatter.formatDecimal(droneLocation?.latitude, 4)} / ${
                DoubleFormatter.formatDecimal(
                    droneLocation?.longitude,
                    4
                )
            }"
        } catch (e: Exception) {
            "--"
        }

    // 后置距离信息
    val formatDistance: String
        @SuppressLint("DefaultLocale")
        get() {
            // A missing distance is formatted as 0. Below 1000 the value is printed in metres with
            // two decimals. Otherwise it is divided by 1000 and shown in km, so 1534.2 becomes
            // "1.53" before formatNumber.
            val value = droneLocation?.distance ?: 0f
            return if (value < 1000) "距离无人机:${
                DoubleFormatter.formatNumber(
                    String.format(
                        "%.2f",
                        value
                    )
                )
            }m" else "距离无人机:${DoubleFormatter.formatNumber(String.format("%.2f", value / 1000.0))}km"
        }

    // 后置操作员经纬度格式化
    val operatorLatLng: String
        get() {
            // Latitude comes first, then longitude, each to four decimals. If either one is
            // missing the result is 未知.
            val lat = operatorInfo?.operatorLatitude
            val lng = operatorInfo?.operatorLongitude
            if (lat != null && lng != null) {
                return "${DoubleFormatter.formatDecimal(lat, 4)}/${
                    DoubleFormatter.formatDecimal(
                        lng,
                        4
                    )
                }"
            }
            return "未知"
        }

    // --- 以下是详细参数的格式化 ---

    // 按 uasId 前缀截取机型编码，与机型列表的 startName 匹配出厂商和型号
    fun getDeviceMakeAndModel(): String {
        // Walks the model list in order and returns the first bean whose startName occurs in a
        // fixed slice of uasId. The slice depends on the prefix: characters 5–7 after 1581F, 4–6
        // after 6CDC, and 5–9 after 1748F. Any other prefix, or a uasId too short for its slice,
        // matches nothing.
        val uavModelBeans = uavModelBean
        if (uavModelBeans.isNullOrEmpty()) return "未知"

        for (bean in uavModelBeans) {
            try {
                // For example, uasId "1581FABC123" gives the slice "ABC", and a bean with
                // startName "AB" matches because contains is used rather than equals.
                if (uasId?.startsWith("1581F") == true && uasId!!.length >= 8) {
                    val startName = bean.startName ?: continue
                    if (uasId!!.substring(5, 8).contains(startName)) {
                        // If uavModel already contains uavMake, only the model is returned, so
                        // make "X" with model "X 3" gives "X 3". Otherwise both are joined, so "X"
                        // with "Pro" gives "X Pro".
                        return if (bean.uavMake?.let { bean.uavModel?.contains(it) } == true) bean.uavModel?:"未知" else "${bean.uavMake} ${bean.uavModel}"
                    }
                } else if (uasId?.startsWith("6CDC") == true && uasId!!.length >= 7) {
                    val startName = bean.startName ?: continue
                    if (uasId!!.substring(4, 7).contains(startName)) {
                        return if (bean.uavMake?.let { bean.uavModel?.contains(it) } == true) bean.uavModel?:"未知" else "${bean.uavMake} ${bean.uavModel}"
                    }
                } else if (uasId?.startsWith("1748F") == true && uasId!!.length >= 10) {
                    val startName = bean.startName ?: continue
                    if (uasId!!.substring(5, 10).contains(startName)) {
                        return if (bean.uavMake?.let { bean.uavModel?.contains(it) } == true) bean.uavModel?:"未知" else "${bean.uavMake} ${bean.uavModel}"
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the search at once with 未知 instead of trying the remaining
                // beans.
                return "未知"
            }
        }
        return "未知"
    }

    @get:SuppressLint("DefaultLocale")
    val operatorInfoTips: String
        get() {
            // 1. 解析飞手经纬度
            var locationStr = "--"
            try {
                // 使用 ?. 安全调用符，如果 operatorInfo 为 null，整体返回 null
                    val lng = operatorInfo?.operatorLongitude
                    val lat = operatorInfo?.operatorLatitude
                    // 经纬度都有值时才执行拼接
                    if (lng != null && lat != null) {
                        // Longitude comes before latitude here, the opposite of operatorLatLng,
                        // and String.format uses the default locale.
                        locationStr = "${String.format("%.4f", lng)} / ${String.format("%.4f", lat)}"
                    }
            } catch (e: Exception) {
            }

            // 2. 解析飞手距离
            var distanceStr = "--"
            try {
                // Uses the same metre/kilometre split as formatDistance, but a null operator or
                // distance leaves "--".
                operatorInfo?.distance?.toDouble()?.let { distance ->
                    distanceStr =
                        if (distance < 1000) "${DoubleFormatter.formatNumber(String.format("%.2f", distance))}m"
                        else "${DoubleFormatter.formatNumber(String.format("%.2f", distance / 1000))}km"
                }
            } catch (e: Exception) {
            }

            var result = "飞手位置:$locationStr  距离飞手:$distanceStr"
            // 按频率范围追加频段
            val freqInt = frequency?.toIntOrNull()
            // The ranges are inclusive. A frequency outside them, such as 5910, or text that is
            // not an integer appends no band; "5800" appends " 5 GHz".
            if (freqInt != null) {
                when {
                    freqInt in 2400..2500 -> result += " 2.4 GHz"
                    freqInt in 4900..5900 -> result += " 5 GHz"
                    freqInt in 5925..7125 -> result += " 6 GHz"
                }
            }

            return result
        }
    /**
     * An empty operatorId and a missing one both show 未知.
     */
    val operatorId: String
        get() = operatorInfo?.operatorId?.takeIf {it.isNotEmpty()} ?: "未知"

    /**
     * Prints the raw distance with no rounding or km switch. "0m" appears only when operatorInfo
     * itself is null.
     */
    val operatorDistance: String
        get() = operatorInfo?.let {"${it.distance}m"} ?: "0m"

    val firstSeenFormat: String
        get() {
            // A null firstSeen makes the !! throw, which returns an empty string. The pattern uses
            // slashes and the device locale.
            try {
                val date = Date(firstSeen!!)
                val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                return formatter.format(date)
            } catch (e: Exception) {
                return ""
            }
        }
    val formatSpeed: String
        get() {
            try {
                // formatDecimal is given one decimal place, and its result is joined with "m/s".
                val speedStr =
                    DoubleFormatter.formatDecimal(
                        droneLocation?.speedHorizontal,
                        1
                    ) + "m/s"
                return "水平速度：$speedStr"
            } catch (e: Exception) {
                return "水平速度：-"
            }
        }

    /**
     * height is truncated with toLong and grouped with commas under Locale.US, so 12345.7 gives
     * "12,345 m". A null height gives "-".
     */
    val formatAlt: String
        get() {
            try {
                // 处理千分位有逗号分隔
                return droneLocation?.height?.toLong()?.let { String.format(Locale.US, "%,d", it) }?.let { "$it m" } ?: "-"
            } catch (e: Exception) {
                return "-"
            }
        }
    /**
     * Same as formatAlt, with a 高度： prefix.
     */
    val formatHeight: String
        get() {
            try {
                // 处理千分位有逗号分隔
                return "高度：${droneLocation?.height?.toLong()?.let { String.format(Locale.US, "%,d", it) }?.let { "$it m" } ?: "-"}"
            } catch (e: Exception) {
                return "高度：-"
            }
        }


    val formatHeightType: String
        get() {
            // Only Takeoff and Ground are translated; any other value, including the empty
            // default, is returned unchanged. heightType holds the construction-time value.
            return when (heightType) {
                "Takeoff" -> "空中"
                "Ground" -> "地面"
                else -> heightType
            }
        }
    val formatStatus: String
        get() {
            // Reads droneLocation.status on each call, so it follows later changes to
            // droneLocation. Unknown codes are returned untranslated.
            var statusStr = droneLocation?.status ?: ""
            when (statusStr) {
                "Ground" -> statusStr = "地面"
                "Airborne" -> statusStr = "飞行中"
                "Emergency" -> statusStr = "紧急状况"
                "Remote_ID_System_Failure" -> statusStr = "远程识别系统故障"
                "Undeclared" -> statusStr = "未申报"
            }
            return statusStr
        }

    @SuppressLint("SimpleDateFormat")
    fun getLastSeenDate():String{
        try {
            if (lastSeen == null)
                return ""
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // DateFormat.format(Object) accepts the Long as epoch milliseconds. The pattern uses
            // dashes, unlike firstSeenFormat.
            return format.format(lastSeen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    val deviceDistanceFromDroneFormat: String
        @SuppressLint("DefaultLocale")
        get() {
            try {
                // A missing distance returns an empty string through the elvis return, whereas
                // formatDistance shows 0. This version uses a full-width colon.
                val distance = (droneLocation?.distance ?: return "").toDouble()
                if (distance < 1000) {
                    return "距离无人机：${
                        DoubleFormatter.formatNumber(
                            String.format(
                                "%.2f",
                                distance
                            )
                        )
                    }m"
                } else {
                    return "距离无人机：${
                        DoubleFormatter.formatNumber(
                            String.format(
                                "%.2f",
                                distance / 1000
                            )
                        )
                    }km"
                }
            } catch (e: Exception) {
                return "距离无人机：--"
            }
        }

}
