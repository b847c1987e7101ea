/*
 * Builds an alert text when the current time of day has passed the arrival time set on the flight
 * data source's current item, and returns null in every other case.
 */
package app.jalrenor

import app.addpoint.DateFormatter
import com.brilator.views.fragment.flightmap.FlightFragment
import java.util.Date

/**
 * @description:预达时间告警显示
 */
class AdvanceTimeWarning {

    private val title: String = "预达时间告警"

    companion object {
        private val lazyInstance: Lazy<AdvanceTimeWarning> = lazy {
            AdvanceTimeWarning()
        }

        fun getInstance() = lazyInstance.value
    }

    fun getAdvanceTimeMessage(fragment: FlightFragment): String? {
        try {
            // A missing or empty list, a null current index or an empty setting returns null
            // before any parsing.
            val advanceTimeList = fragment.flightDataSource?.miveNiaItems ?: return null
            if (advanceTimeList.isEmpty()) {
                return null
            }

            var advanceTimeMessage: String? = null
            val miveNiaItem = advanceTimeList[fragment.flightDataSource?.currentIndex?:return null]
            if (miveNiaItem.settingAdvanceTime.isNullOrEmpty()) {
                return advanceTimeMessage
            }

            // Both times go through the same HH:mm:ss parse, so only the time of day is compared:
            // at 14:05:00 a setting of 14:00:00 gives a message, while a setting of 14:05:00 or
            // later gives null.
            val currentTime = DateFormatter.format2("HH:mm:ss", Date())
            val systemTime = currentTime?.let {
                DateFormatter.parse2("HH:mm:ss", it)?.time
            }
            val advanceTime = DateFormatter.parse2("HH:mm:ss", miveNiaItem.settingAdvanceTime)?.time
            if (advanceTime == null || systemTime == null) {
                return null
            }
            if (advanceTime < systemTime) {
                advanceTimeMessage =
                    "当前时间" + currentTime + "," + "预达时间" + miveNiaItem.settingAdvanceTime
            }
            return advanceTimeMessage
        } catch (e: Exception) {
            // Any exception, such as an index past the end of the list, is logged and yields null.
            e.printStackTrace()
        }
        return null
    }
}
