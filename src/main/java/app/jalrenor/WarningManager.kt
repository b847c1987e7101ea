/*
 * Gives one shared entry point for the flight alerts. It resets per-alert state, and it checks
 * airspace, obstacle, height and arrival-time conditions by delegating to the other warning
 * helpers. It raises a warning by speaking text, vibrating and blinking the marked item together.
 */
package app.jalrenor

import android.annotation.SuppressLint
import app.location.LocationPosition
import com.brilator.entities.Region
import com.brilator.module.ui.airnavigation.JalreNorType
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint

class WarningManager {
    companion object {
        private val lazyInstance: kotlin.Lazy<WarningManager> =
            kotlin.lazy { WarningManager() }

        @JvmStatic
        fun getInstance() = lazyInstance.value
    }

    /**
     * 开始预达时间告警
     */
    fun startAdvanceTimeAlert() {
        // Each start method passes only its own key to removeSpoken, and the no-fly and obstacle
        // variants also reset their checker first.
        TextToSpeechUtils.instance.removeSpoken("advanceTime")
    }

    fun stopItemBlink() {
        ItemBlinker.getInstance().stopBlinking()
    }

    /**
     * 开始对地距离告警
     */
    fun startGroundProximityAlert() {
        TextToSpeechUtils.instance.removeSpoken("groundProximity")
    }

    fun startNoFlyZoneAlert() {
        //   空域告警
        NoFlyZoneWarning.getInstance().reset()
        TextToSpeechUtils.instance.removeSpoken("noFlyZoneWarning")
    }

    fun startObstacleAlert() {
        JalreNorUtils.instance.reset()
        TextToSpeechUtils.instance.removeSpoken("obstacleWarning")
    }
    /**
     * 清楚所有告警数据
     */
    fun clearAlerts() {
        // Only cancels vibration, while speech and blinking are stopped by resetWarnings and
        // stopItemBlink.
        TextToSpeechUtils.instance.cancelVibrate()
    }

    fun startYawAlert() {
        TextToSpeechUtils.instance.removeSpoken("yawWarning")
    }

    fun showWarning(type:JalreNorType,tips: String?){
        // Null, empty or whitespace-only tips raise nothing, so no speech, vibration or blinking
        // happens.
        if(tips.isNullOrBlank()) return
        TextToSpeechUtils.instance.speak2(type,tips)
        TextToSpeechUtils.instance.startVibrate()
        ItemBlinker.getInstance().startBlinking()
    }

    fun resetWarnings() {
        //  调用textToSpeechUtils  停止
            TextToSpeechUtils.instance.stopSpeaking()
    }

    // 空域告警
    fun checkNoFlyZone(flightFragment: FlightFragment, latestPos: EfbLatLngPoint): Region? {
        return NoFlyZoneWarning.getInstance().findContainingRegion(flightFragment, latestPos)
    }

    @SuppressLint("MissingPermission")
    fun startAllWarnings() {
        // Resets only the no-fly and obstacle alerts, then stops all speech and hides the blinking
        // item; the arrival-time, ground and yaw keys are not touched.
        startNoFlyZoneAlert()
        startObstacleAlert()
        TextToSpeechUtils.instance.stopAll()
        stopItemBlink()
    }

    fun checkObstacle(latestPos: EfbLatLngPoint, flightFragment: FlightFragment): JalreNorUtils.RouteStep? {
        return JalreNorUtils.instance
            .findNearestObstacle(latestPos, flightFragment)
    }

    fun getLocationWarning(location: LocationPosition): Int {
        // Returns the height value that ElevationUtils computes for this location, unchanged.
        return ElevationUtils.getInstance().getHeightAboveGround(location)
    }

    fun getAdvanceTimeMessage(flightFragment: FlightFragment): String? {
        // 预达时间告警
        return AdvanceTimeWarning.getInstance().getAdvanceTimeMessage(flightFragment)
    }
}
