package com.brilator.views.fragment.flightmap

import android.Manifest
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendServer
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.plot.MapFragment
import com.brilator.utils.UserPrefs
import com.brilator.views.activity.home.HomeActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import start.AppDriver
import java.io.File
import java.time.Duration

/**
 * The walk the plotting and route tests share: the app started with the server replacement
 * (its data in dataDir, its store in storeDir), pilot/pilot123 logged in through the login screen, the map tab's
 * flight map.
 */
class FlightMapSession @JvmOverloads constructor(storeDir: File, locationGranted: Boolean = true,
                                                dataDir: File = File("src/test/resources/backend-data")) {
    val driver: AppDriver
    val home: HomeActivity

    init {
        BackendServer.startForApp(dataDir, storeDir)
        // activities earlier tests of this JVM left open
        val live = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        live.isAccessible = true
        (live.get(null) as MutableCollection<*>).clear()
        val app = RuntimeEnvironment.getApplication()
        driver = AppDriver(app)
        UserPrefs.putPref("versionNameGuide", "1")
        UserPrefs.putPref("isFirstStart", true)
        UserPrefs.putPref("IsReadPrivacyPolicy", true)
        Shadows.shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // a fresh device asks for location (and notifications) on home's first start
        if (locationGranted) Shadows.shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        driver.step("network:on")
        driver.launch()
        home = driver.signIn("pilot", "pilot123")
    }

    val flightMap: FlightFragment
        get() = (home.supportFragmentManager.findFragmentByTag("TAG_MAP") as MapFragment).getCurrentFragment() as FlightFragment

    /**
     * Runs the app until the condition holds. The app's threads run in real time, and a loaded
     * machine runs them slower: the wait gives them three times ms before it fails.
     */
    fun until(ms: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 3 * ms
        // asked once a round: a condition may act (a GPS fix) as well as look
        var held = condition()
        while (!held && System.currentTimeMillis() < end) {
            driver.settle(Duration.ofMillis(100))
            held = condition()
        }
        assertTrue("waited ${3 * ms} ms", held)
    }

    /**
     * The routes a test stored leave with it: the next app start in this JVM (same user, same
     * database) would restore one left active while that test stores its own.
     */
    fun close() {
        DBController.getInstance().efbDaoSession?.run { lineDao.deleteAll(); linePointDao.deleteAll() }
        driver.close()
    }
}
