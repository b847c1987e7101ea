package com.vellerio.remotescanner.vo

import android.annotation.SuppressLint
import android.os.Parcelable
import com.vellerio.remotescanner.utils.DateTimeParser
import com.vellerio.remotescanner.utils.FormatUtils
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * ADS-B数据实体类
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SourceADSB(
    override val sourceType: SourceType = SourceType.TYPE_ADS_B,

    // 高度
    var altitude: String? = null,
    // 呼号
    var callsign: String? = null,
    // 应答机
    var squawk: String? = null,
    // 评分
    var collectSocre: String? = null,
    // 公司号
    var companyId: String? = null,
    // 创建时间
    var createTime: String? = null,
    // 数据时间
    var dateTime: String? = null,
    // 航向角
    var heading: String? = null,
    // Icao
    var icao: String? = null,
    // ID
    var id: String? = null,
    // 纬度
    var lat: String? = null,
    // 纬度转字符串
    var latString: String? = null,
    // 经度
    var lng: String? = null,
    // 经度转字符串
    var lngString: String? = null,
    // 记录时间
    var recordTime: String? = null,
    // Reg
    var reg: String? = null,
    // 备注
    var remark: String? = null,
    // 航线
    var route: String? = null,
    // 速度
    var speed: String? = null,
    // 垂直速度
    var verticalRate: String? = null,
    // 呼号（备用）
    var acs: String? = null,
    // 高度
    var alt: String? = null,
    // 接收时间
    var receivedTime: String? = null,
    // 开始时间
    var startTime: String? = null,
    // 时区
    var tzCode: String? = null,
    // 最后记录时间
    override var lastSeen: String? = null,
    // 距离：手机-飞机
    override var distanceFromDevice: Float? = null,
    // 距离：手机-飞机（格式化）
    override var distanceFromDeviceFormat: String? = null,
) : BaseScannerData(), Parcelable {

    /**
     * The alt value is used only when altitude is null.
     */
    override fun commonAltitude(): String? = altitude ?: alt

    /**
     * ADS-B records carry no operator position, so both operator coordinates are always null.
     */
    override fun commonOperatorLat(): Double? = null

    override fun commonOperatorLng(): Double? = null

    /**
     * A non-numeric latitude gives null instead of throwing, and the same holds for lng below.
     */
    override fun commonLat(): Double? = lat?.toDoubleOrNull()

    override fun commonLng(): Double? = lng?.toDoubleOrNull()

    /**
     * 列表：位置与距离合并为一行的展示文案
     */
    fun formatListFourthLine(): String {
        val s = " ".repeat(2)
        // Two spaces join the parts, e.g. "位置：116.3975 / 39.9087  距离我：1.2km".
        return formatListLocation() + s + formatListDistance()
    }

    /**
     * 列表：返回高度和速度
     */
    @SuppressLint("DefaultLocale")
    fun formatListHeightSpeed(): String {
        val height = formatHeight(this.altitude ?: this.alt)

        // 速度：1 位小数
        val spd = try {
            // A missing or non-numeric speed is formatted as 0.0 rather than "-", so the catch
            // only handles a failure inside formatDecimal.
            FormatUtils.formatDecimal(this.speed?.toDoubleOrNull() ?: 0.0, 1) + "m/s"
        } catch (_: Exception) {
            "-"
        }
        // The lastSeen segment and its separator are appended only when lastSeen is non-empty.
        return "高度：${height}丨速度：${spd}${if (!lastSeen.isNullOrEmpty()) "丨$lastSeen" else ""}"
    }

    /**
     * 列表：ICAO编码
     */
    fun formatListICAO(): String {
        return when {
            this.icao.isNullOrEmpty() -> "ICAO：--"
            // The literal text "null", in any case, is treated the same as a missing ICAO.
            this.icao.equals("null", true) -> "ICAO：--"
            else -> "ICAO：${this.icao?.uppercase()}"
        }
    }


    /**
     * 列表：航班号
     */
    fun formatListCallSign(): String {
        val source = callsign ?: acs
        return when {
            source.isNullOrEmpty() -> "航班号：--"
            // Otherwise underscores and spaces are removed, so "ces 123_" is shown as "CES123".
            source.equals("null", true) -> "航班号：--"
            else -> "航班号：${
                source
                    .replace(Regex("[_ ]"), "")
                    .uppercase()
            }"
        }
    }


    /**
     * 列表：设备位置
     */
    @SuppressLint("DefaultLocale")
    fun formatListLocation(): String {
        return try {
            // If either coordinate is missing, the whole label is the placeholder. Longitude is
            // printed before latitude, each with 4 decimals in the default locale.
            val lng = this.lng?.toDoubleOrNull() ?: return "位置：--"
            val lat = this.lat?.toDoubleOrNull() ?: return "位置：--"
            "位置：${String.format("%.4f", lng)} / ${String.format("%.4f", lat)}"
        } catch (_: Exception) {
            "位置：--"
        }
    }

    /**
     * 列表：距离我
     */
    @SuppressLint("DefaultLocale")
    fun formatListDistance(): String {
        return "距离我：${this.distanceFromDeviceFormat ?: "--"}"
    }

    /**
     * 列表：应答机编码
     */
    fun formatListSquawk(): String {
        return when {
            squawk.isNullOrEmpty() -> "应答机编码：--"
            squawk.equals("null", true) -> "应答机编码：--"
            else -> "应答机编码：$squawk"
        }
    }

    /**
     * 列表：台站编码，无数据，填充--
     */
    fun formatListTerminalCode(): String {
        return "台站编码：--"
    }

    /**
     * If the cleaned callsign is empty, the search text falls back to the uppercased ICAO, and it
     * is null if both are absent.
     */
    override fun searchContent(): String? = (callsign ?: acs)?.replace(Regex("[_ ]+"), "")?.uppercase()
        ?.takeIf { it.isNotEmpty() }
        ?: icao?.uppercase()

    /**
     * 本地排序：ADS-B 按距离
     */
    override fun sortedDistance(): Float? {
        return distanceFromDevice
    }

    /**
     * 本地排序：统一主键：
     * - ADS-B：优先 ICAO，其次 呼号/识别码去空格归一大写
     */
    override fun sortedNum(): String? {
        // A non-empty ICAO always wins as the key, and the callsign is used only without one.
        icao?.uppercase()?.takeIf { it.isNotEmpty() }?.let { return it }
        val raw = (callsign ?: acs) ?: return null
        // Like the search text, "ab 12" becomes "AB12", and a callsign of only spaces or
        // underscores gives null.
        return raw.replace(Regex("[_ ]+"), "").uppercase().takeIf { it.isNotEmpty() }
    }

    /**
     * 本地排序：ADS-B 以入库/接收时间为准
     */
    override fun sortedTimestamp(): Long? {
        // 非纯数字的创建时间按日期解析
        createTime?.let {
            // Numeric createTime values skip this step. A parse result of 0 or Long.MIN_VALUE
            // counts as a failure, so the method falls through to receivedTime.
            if (it.isNotEmpty() && it.toLongOrNull() == null) {
                val cal = DateTimeParser.parseToMillis(it)
                if (cal != 0L && cal != Long.MIN_VALUE) {
                    return cal
                }
            }
        }
        receivedTime?.let {
            if (it.isNotEmpty()) {
                val cal = DateTimeParser.parseToMillis(it)
                if (cal != 0L && cal != Long.MIN_VALUE) {
                    return cal
                }
            }
        }
        // 最后尝试纯数字的创建时间
        return createTime?.toLongOrNull()?.takeIf { it > 0 }
    }
}
