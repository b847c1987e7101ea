/*
 * Keeps the single saved distance-ring setting, caching it in memory and storing it as Gson JSON
 * in UserPrefs. It also draws, refreshes or removes the ring on the flight map. saveSetting
 * updates the cache and the prefs and posts the setting on EventBus. applyRing centres the rings
 * on the last known location or on the map centre.
 */
package com.brilator.module.ui.meltano.distance

import app.location.LocationManager2
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.google.gson.Gson
import com.garsarel.map.EfbLatLngPoint
import org.greenrobot.eventbus.EventBus

object DistanceRingSettingManager {
    private const val _KEY_DISTANCE_RING_SETTING = "DistanceRingSetting-sanhu"
    /**
     * Only saveSetting fills the cache. Until the first save, each getSetting call parses the
     * prefs again or builds defaults.
     */
    private var cachedSetting: DistanceRingSetting? = null

    /**
     * Lookup order is the cache, then the stored JSON, then a default setting when nothing is
     * stored.
     */
    fun getSetting(): DistanceRingSetting {
        cachedSetting?.let {
            return it
        }
        val ringSettingJson =
            UserPrefs.getPref(_KEY_DISTANCE_RING_SETTING, "") as String?
        if (!ringSettingJson.isNullOrEmpty()) {
            return Gson().fromJson(
                ringSettingJson,
                DistanceRingSetting::class.java
            )
        }
        return DistanceRingSetting()
    }

    /**
     * Does nothing when there is no fragment or the setting does not follow the location.
     */
    fun refreshRing(flightFragment: FlightFragment?) {
        if (flightFragment == null) return
        val ringSetting = getSetting()
        if (!ringSetting.followLocation) return
        flightFragment.refreshDistanceRing(ringSetting)
    }

    fun saveSetting(item: DistanceRingSetting) {
        cachedSetting = item
        UserPrefs.putPref(_KEY_DISTANCE_RING_SETTING, Gson().toJson(item))
        EventBus.getDefault().post(item)
    }

    /**
     * A non-null ringSettingForFly takes precedence over the stored setting. If the setting does
     * not follow the location or there is no fix, the rings use the map centre; with no centre
     * either, the ring is enabled but not placed.
     */
    fun applyRing(fragment: FlightFragment, ringSettingForFly: DistanceRingSetting?) {
        val ringSetting = ringSettingForFly ?: getSetting()
        fragment.getEfbMap().setDistanceRing(true)
        val lastLocation = LocationManager2.getInstance().lastLocation
        if (ringSetting.followLocation && lastLocation != null) {
            //落在当前位置
            fragment.getEfbMap().setDistanceRing(
                EfbLatLngPoint(
                    lastLocation.latitude,
                    lastLocation.longitude
                ),
                ringSetting.toRingOptions()
            )
        } else {
            //落在地图中心
            fragment.flightController2?.centerLatLng?.let {
                fragment.getEfbMap().setDistanceRing(
                    it,
                    ringSetting.toRingOptions()
                )
            }
        }
    }

    /**
     * When checked, the ring is drawn at once with the setting loaded here, whether or not the
     * dialog opens. Unchecking only turns the ring off.
     */
    fun toggleRing(flightFragment: FlightFragment, isChecked: Boolean) {
        if (isChecked) {
            // 启用距离环
            // 设置圆环
            val ringSetting = getSetting()
            if (ringSetting.showPopup) {
                DistanceRingSettingFragment.showDialog(flightFragment.childFragmentManager)
            }
            DistanceRingSettingManager.applyRing(flightFragment, ringSetting)
        } else {
            flightFragment.getEfbMap().setDistanceRing(false)
        }
    }
}
