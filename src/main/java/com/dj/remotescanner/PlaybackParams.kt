/*
 * Holds one playback's state as a Parcelable value and turns its current serial-port point into
 * display strings. Each *Text property reads one field of currentItem and adds a unit. It returns
 * "--" when there is no current item, the field is absent, or formatting throws.
 */
package com.dj.remotescanner

import android.os.Parcelable
import com.dj.remotescanner.di.persistence.serialport.SerialPortItem
import com.dj.remotescanner.utils.DoubleFormatter
import com.dj.remotescanner.vo.PlayBackStatus
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

@Parcelize
data class PlaybackParams(
    @PlayBackStatus
    val playState: Int = 0,
    val playBackTitle: String = "",
    val playBackProgress: Int = 0,
    private val playBackDuration: Long = 0,
    private val playBackSpeed: Float = 1.0f,
    val playBackSpeedValue: String = "1x",
    private val playbackStartTimestamp: Long = 0,
    private val playbackStartDate: String = "",
    private val playbackEndTimestamp: Long = 0,
    private val playbackEndDate: String = "",
    private val createTimestamp: Long = 0,
    private val createDate: String = "",
    private val updateTimestamp: Long = 0,
    private val updateDate: String = "",
    private val items: List<SerialPortItem>? = null,
    private val currentItem: SerialPortItem? = null,
    val currentPointCount: String = "0/0"
) : Parcelable {
    fun formatDuration(): String {
        // Treats playBackDuration as epoch milliseconds and prints it as a date-time in the
        // default time zone, so 0 prints 1970-01-01 00:00:00 only under UTC.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            playBackDuration
        )
    }

    // 高度：取整数部分，每三位以逗号分隔
    val distanceText: String
        get() = try {
            currentItem?.height?.let {
                // Drops the fraction and groups the digits in threes from the right by reversing
                // before and after chunking: "-12345.67" gives "-12345", sign "-", then "54321"
                // becomes "543,21", reversed to "-12,345 m".
                val whole = it.substringBefore(".").trim()
                val sign = if (whole.startsWith("-")) "-" else ""
                sign + whole.removePrefix("-").reversed().chunked(3).joinToString(",").reversed().trim() + " m"
            } ?: "--"
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }

    // 当前回放点的时间
    fun getCurrentItemLabel(): String {
        // Returns the point's createDate as stored, or "--" when there is no current item or the
        // date is null.
        return currentItem?.createDate ?: "--"
    }

    // 方向值，带度数单位
    val temperatureText: String
        get() = try {
            // The direction string is shown unparsed with " °" appended.
            if (currentItem?.direction.isNullOrBlank()) "--" else "${currentItem?.direction} °"
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }

    // 经纬度
    val coordinateText: String
        get() = try {
            if (currentItem?.longitude != null && currentItem?.latitude != null) {
                "${DoubleFormatter.format(currentItem?.longitude?.toDouble(), 4)}° / ${
                    DoubleFormatter.format(currentItem?.latitude?.toDouble(), 4)
                }°"
            } else {
                "--"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }

    // 速度
    val speedText: String
        get() = try {
            // The speed string is shown unparsed, and null or blank gives "--".
            if (currentItem?.speedHorizontal.isNullOrBlank()) "--" else "${currentItem?.speedHorizontal} km/h"
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }

    // 速度(次)
    val secondarySpeedText: String
        get() = try {
            if (currentItem?.verticalSpeed.isNullOrBlank()) "--" else "${currentItem?.verticalSpeed} km/h"
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }

}
