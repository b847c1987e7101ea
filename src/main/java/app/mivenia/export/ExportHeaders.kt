/*
 * Holds the fixed set of column titles that an export header row may keep, exposed read-only
 * through a static getter.
 */
package app.mivenia.export

object ExportHeaders {
    private val ALLOWED_HEADERS: Set<String> = setOf(
        "代号", "经纬度", "预达时刻", "航路点", "航线角(磁)", "磁航迹向", "高程(M)",
        "空速(NM/H)", "地速(NM/H)", "航段距离(NM)", "时间", "位置",
        "预达时刻", "预计时刻", "实际时刻", "CX", "PL", "CHJ", "V", "W", "H", "附记"
    )

    @JvmStatic
    val allowedHeaders: Set<String>
        get() = ALLOWED_HEADERS
}
