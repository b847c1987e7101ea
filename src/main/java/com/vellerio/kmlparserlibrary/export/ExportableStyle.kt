/*
 * Holds optional drawing settings for an exported element; a null field means the setting is
 * unset. Colour fields are ARGB ints, which ExportUtils turns into CSS strings for tables. The
 * companion offers preset icon addresses and a default icon taken from the shared export manager.
 */
package com.vellerio.kmlparserlibrary.export

/**
 * 可导出的样式信息（Android 通用格式，所有颜色为 ARGB Int）
 */
data class ExportableStyle(
    /** 线条颜色 (ARGB) */
    val strokeColor: Int? = null,
    /** 线条宽度 */
    val strokeWidth: Float? = null,
    /** 填充颜色 (ARGB) */
    val fillColor: Int? = null,
    /** 自定义图标 URL */
    val iconUrl: String? = null,
    /** 图标缩放 */
    val iconScale: Double? = null,
    /** 图标锚点 X (0.0~1.0，0.5 表示中心) */
    val iconHotSpotX: Float? = null,
    /** 图标锚点 Y (0.0~1.0，0.5 表示中心，1.0 表示底部) */
    val iconHotSpotY: Float? = null
) {
    /**
     * defaultIconUrl is a getter, not a stored value. It asks DocumentExportManager on every read,
     * so a changed global setting shows on the next access.
     */
    companion object {
        /** 默认图标 URL（读取 DocumentExportManager 的全局配置） */
        val defaultIconUrl get() = com.vellerio.kmlparserlibrary.export.DocumentExportManager.getInstance().defaultIconUrl

        /**
         * Preset icon image addresses that a caller can assign to iconUrl.
         */
        const val ICON_PADDLE_RED = "https://maps.google.com/mapfiles/kml/paddle/red-circle.png"
        const val ICON_PADDLE_BLUE = "https://maps.google.com/mapfiles/kml/paddle/blu-circle.png"
        const val ICON_PUSHPIN_RED = "https://maps.google.com/mapfiles/kml/pushpin/red-pushpin.png"
        const val ICON_PUSHPIN_BLUE = "https://maps.google.com/mapfiles/kml/pushpin/blue-pushpin.png"
        const val ICON_PUSHPIN_GREEN = "https://maps.google.com/mapfiles/kml/pushpin/grn-pushpin.png"
        const val ICON_PUSHPIN_YELLOW = "https://maps.google.com/mapfiles/kml/pushpin/ylw-pushpin.png"
        const val ICON_SHAPE_PLACEMARK = "https://maps.google.com/mapfiles/kml/shapes/placemark_circle.png"
    }
}
