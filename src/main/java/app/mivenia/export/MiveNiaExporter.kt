/*
 * Turns navigation log items into export row text: buildHeaderRow fixes the column order, and the
 * per-column getters pick each cell's value from a list of MiveNiaItem. The getters share one
 * pattern. They take the list, a row index and a tableCalculate flag that, when set, makes row i
 * read leg data from item i+1. They return the caller's default text on any exception or
 * out-of-range index. formatLatLng also writes a re-formatted coordinate string back into the
 * item, so its result follows the current AppConfig.locationUnit. The last two helpers blank a
 * dash placeholder and check a JSON model-number string.
 */
package app.mivenia.export

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.brilator.beans.ModelNumBean
import com.brilator.module.di.persistence.mivenia.CardEditItem
import com.brilator.module.ui.mivenia.MiveNiaFragment
import com.brilator.module.ui.mivenia.MiveNiaItem
import com.brilator.utils.AppConfig
import com.brilator.utils.AppUtils
import com.brilator.utils.EntityLoader
import java.util.Locale

/**
 * 领航数据导出辅助工具：集中放置头部构建与字段格式化逻辑。
 */
object MiveNiaExporter {

    /**
     * Fixed columns wrap the user's chosen edit items: 代号 and 航路点 go first, the edit items keep
     * their order, and then the thirteen trailing titles follow in the listed order. Null
     * itemValue entries are skipped, and an edit item equal to a fixed title appears twice.
     */
    fun buildHeaderRow(cardEditItems: List<CardEditItem>): Array<String> {
        val editFields = cardEditItems.mapNotNull { it.itemValue }.toMutableList()
        editFields.add(0, "代号")
        editFields.add(1, "航路点")
        editFields.add("空速(NM/H)")
        editFields.add("地速(NM/H)")
        editFields.add("航段距离(NM)")
        editFields.add("时间")
        editFields.add("位置")
        editFields.add("预计时刻")
        editFields.add("实际时刻")
        editFields.add("CX")
        editFields.add("PL")
        editFields.add("V")
        editFields.add("W")
        editFields.add("H")
        editFields.add("附记")
        // Each title is upper-cased with the default locale before the lookup, so only names in
        // ExportHeaders survive. For example, edit items [经纬度, foo] give 代号, 航路点, 经纬度 and then the
        // trailing titles, with foo dropped.
        return editFields.filter { ExportHeaders.allowedHeaders.contains(it.uppercase(Locale.getDefault())) }.toTypedArray()
    }

    /**
     * With tableCalculate the row shows the distance stored on the following item, so for 3 items
     * and finalI 2 the default is returned. Without it, the item's own distance is used. In both
     * cases the raw text goes through AppUtils.parseDistanceOrDefault with the same default.
     */
    fun getSegmentDistance2(tableCalculate: Boolean, allItems: List<MiveNiaItem>, finalI: Int, defaultContent: String): String {
        var segmentDistance = defaultContent
        try {
            if (tableCalculate) {
                if (finalI != allItems.size - 1) {
                    segmentDistance = AppUtils.parseDistanceOrDefault(allItems[finalI + 1].segmentDistance, defaultContent)
                }
            } else {
                segmentDistance = AppUtils.parseDistanceOrDefault(allItems[finalI].segmentDistance, defaultContent)
            }
        } catch (e: Exception) {
            // ignore
        }
        return segmentDistance
    }

    fun formatLatLng(cardItem: MiveNiaItem, defaultContent: String): String {
        var latLng = defaultContent
        try {
            // Re-formats only when the cached format type differs from the current unit, and
            // stores both the new type and the new string on the item, so later calls reuse them.
            if (cardItem.latLngFormatType != AppConfig.locationUnit) {
                cardItem.latLngFormatType = AppConfig.locationUnit
                cardItem.latLngString = EntityLoader.formatLatLng(cardItem.latLngPoint, AppConfig.locationUnit)
            }
            latLng = cardItem.latLngString
            if (!TextUtils.isEmpty(latLng)) {
                // Splits on commas, drops trailing empty pieces and swaps the two halves onto
                // separate lines, so "A,B" becomes B, a line break, then A. A string with no comma
                // throws on temps[1] and falls to the catch, which returns the stored string
                // unchanged.
                val temps = latLng.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                latLng = temps[1] + "\n" + temps[0]
            }
        } catch (e: Exception) {
            latLng = cardItem.latLngString ?: defaultContent
        }
        return latLng
    }

    /**
     * Uses the same next-item rule as getSegmentDistance2, but the course text is returned as
     * stored, without any distance parsing.
     */
    fun getMagneticCourse2(tableCalculate: Boolean, allItems: List<MiveNiaItem>, finalI: Int, defaultContent: String): String {
        var magneticCourse = defaultContent
        try {
            if (tableCalculate) {
                if (finalI != allItems.size - 1) {
                    magneticCourse = allItems[finalI + 1].magneticCourse
                }
            } else {
                magneticCourse = allItems[finalI].magneticCourse
            }
        } catch (e: Exception) {
            // ignore
        }
        return magneticCourse
    }

    /**
     * A value is built only when both the yaw distance and the yaw direction of the chosen item
     * are non-empty. It is the distance parsed with MiveNiaFragment.EMPTY_PLACEHOLDER as the parse
     * default, followed directly by the direction text; otherwise the caller's default stays.
     */
    fun getYawDistanceAndDirection(tableCalculate: Boolean, allItems: List<MiveNiaItem>, finalI: Int, defaultContent: String): String {
        var yawDistanceAndDirection = defaultContent
        try {
            if (tableCalculate) {
                if (finalI != allItems.size - 1) {
                    if (!allItems[finalI + 1].yawDistance.isNullOrEmpty() && !allItems[finalI + 1].yawDirection.isNullOrEmpty()) {
                        yawDistanceAndDirection =
                            AppUtils.parseDistanceOrDefault(allItems[finalI + 1].yawDistance, MiveNiaFragment.EMPTY_PLACEHOLDER) +
                                    allItems[finalI + 1].yawDirection
                    }
                }
            } else {
                if (!allItems[finalI].yawDistance.isNullOrEmpty() && !allItems[finalI].yawDirection.isNullOrEmpty()) {
                    yawDistanceAndDirection =
                        AppUtils.parseDistanceOrDefault(allItems[finalI].yawDistance, MiveNiaFragment.EMPTY_PLACEHOLDER) +
                                allItems[finalI].yawDirection
                }
            }
        } catch (e: Exception) {
            // ignore
        }
        return yawDistanceAndDirection
    }

    /**
     * This getter and the two heading getters below copy their field as stored, under the same
     * next-item rule and fallback to the default.
     */
    fun getTrueCourse2(tableCalculate: Boolean, allItems: List<MiveNiaItem>, finalI: Int, defaultContent: String): String {
        var trueCourse = defaultContent
        try {
            if (tableCalculate) {
                if (finalI != allItems.size - 1) {
                    trueCourse = allItems[finalI + 1].trueCourse
                }
            } else {
                trueCourse = allItems[finalI].trueCourse
            }
        } catch (e: Exception) {
            // ignore
        }
        return trueCourse
    }

    fun getShouldFlightMagneticHeading2(tableCalculate: Boolean, allItems: List<MiveNiaItem>, finalI: Int, defaultContent: String): String {
        var shouldFlightMagneticHeading = defaultContent
        try {
            if (tableCalculate) {
                if (finalI != allItems.size - 1) {
                    shouldFlightMagneticHeading = allItems[finalI + 1].shouldFlightMagneticHeading
                }
            } else {
                shouldFlightMagneticHeading = allItems[finalI].shouldFlightMagneticHeading
            }
        } catch (e: Exception) {
            // ignore
        }
        return shouldFlightMagneticHeading
    }

    fun getShouldFlightHeading2(tableCalculate: Boolean, allItems: List<MiveNiaItem>, finalI: Int, defaultContent: String): String {
        var shouldFlightHeading = defaultContent
        try {
            if (tableCalculate) {
                if (finalI != allItems.size - 1) {
                    shouldFlightHeading = allItems[finalI + 1].shouldFlightHeading
                }
            } else {
                shouldFlightHeading = allItems[finalI].shouldFlightHeading
            }
        } catch (e: Exception) {
            // ignore
        }
        return shouldFlightHeading
    }

    /**
     * Only the exact two-dash placeholder is blanked; "-" or " -- " pass through unchanged.
     */
    fun dashToEmpty(value: String): String = if (value == "--") "" else value

    /**
     * A null string, or JSON that Gson maps to null, counts as valid; otherwise validity requires
     * a non-blank num field.
     */
    fun isModelNumValid(mode: String?): Boolean {
        if (mode == null) return true
        val bean = GsonUtils.fromJson(mode, ModelNumBean::class.java) ?: return true
        return bean.num.isNotBlank()
    }
}
