/*
 * Lists the data sources the scanner can read. Each one has a display label, a WebSocket URL
 * template and, for some, the JSON key that holds its record array. The companion object maps
 * between types, list positions, labels, record classes and input hints.
 */
package com.vellerio.remotescanner.vo

/**
 * The socketUrl templates have different numbers of %s placeholders: three for 5G-A and wireless
 * beacon, two for BeiDou and ADS-B. The serial port type has an empty string. Callers must supply
 * the matching number of arguments. jsonArrayKey is null for the serial port, 5G-A and BeiDou
 * types.
 */
enum class SourceType(
    val label: String, // 标签显示值(如"5G-A")
    val description: String, // 详细描述
    val socketUrl: String, // WebSocket连接地址
    val jsonArrayKey: String? = null  // JSON数组字段名
) {
    // 1. 接收器
    TYPE_SERIAL_PORT(
        label = "接收器",
        description = "接收器",
        socketUrl = ""
    ),

    // 2. 5G-A
    TYPE_5G_A(
        label = "5G-A",
        description = "5G-A",
        socketUrl = "ws://203.0.113.10:8888/adsb/ws/g5a/monitor/%s/%s/%s"
    ),

    // 3. 无线信标
    TYPE_WIFI_BEACON(
        label = "无线信标",
        description = "无线信标",
        socketUrl = "ws://203.0.113.10:8888/adsb/ws/yduav/monitor/%s/%s/%s",
        jsonArrayKey = "uavAddOfflineDtoList"
    ),

    // 4. 北斗
    TYPE_BEIDOU(
        label = "北斗",
        description = "北斗",
        socketUrl = "ws://203.0.113.10:8888/adsb/ws/bd/monitor/%s/%s"
    ),

    // 5. ADS-B
    TYPE_ADS_B(
        label = "ADS-B",
        description = "ADS-B",
        socketUrl = "ws://203.0.113.10:8888/adsb/ws/sbs/monitor/%s/%s",
        jsonArrayKey = "adsbDtoList"
    );

    /**
     * The lookups here rely on declaration order and on the label values.
     */
    companion object {
        // 通过index获取类型
        fun fromIndex(index: Int): SourceType {
            // Indexes follow declaration order, so 0 is TYPE_SERIAL_PORT and 4 is TYPE_ADS_B. Any
            // index outside 0..4 throws IndexOutOfBoundsException, and reordering the constants
            // changes what a stored index means.
            return entries[index]
        }

        // 根据label查找类型，找不到时抛出异常
        fun fromLabel(label: String): SourceType {
            // This returns the first constant with an equal label, compared case-sensitively.
            // Labels are currently unique, so each label matches one type.
            return entries.find { it.label == label } ?: throw IllegalArgumentException(
                "未找到标签为 '$label' 的数据源类型，请检查SourceType枚举定义"
            )
        }

        // 获取所有label
        fun getAllLabels(): List<String> {
            // The labels come back in declaration order, so a label's position equals the index
            // used by fromIndex.
            return entries.map { it.label }
        }

        // 通过类型获取对应的类对象
        fun getConcreteClass(type: SourceType): Class<out BaseScannerData>? {
            // This returns null for TYPE_SERIAL_PORT, which has no entry in the map.
            return TYPE_TO_CLASS_MAP[type]
        }

        // 类型与具体类的映射
        private val TYPE_TO_CLASS_MAP: Map<SourceType, Class<out BaseScannerData>> = mapOf(
            TYPE_5G_A to Source5GA::class.java,
            TYPE_WIFI_BEACON to SourceWifiBeacon::class.java,
            TYPE_ADS_B to SourceADSB::class.java,
            TYPE_BEIDOU to SourceBeiDou::class.java
        )

        // 类型提示文本映射
        val TYPE_TIPS: Map<SourceType, Triple<String, String, String>> = mapOf(
            TYPE_5G_A to Triple("请输入目标编号", "共%s个目标", "按编号"),
            TYPE_WIFI_BEACON to Triple("请输入无人机SN码", "共%s个无人机", "按识别码"),
            TYPE_ADS_B to Triple("请输入航班号", "共%s个架次", "按航班号"),
            TYPE_BEIDOU to Triple("请输入卡号", "共%s条数据", "按卡号"),
            TYPE_SERIAL_PORT to Triple("请输入无人机SN码", "共%s个无人机", "按识别码")
        )

        // 获取类型的索引
        fun indexOf(type: SourceType): Int {
            // This is the inverse of fromIndex. For any non-null constant it returns a value from
            // 0 to 4.
            return entries.indexOf(type)
        }
    }
}
