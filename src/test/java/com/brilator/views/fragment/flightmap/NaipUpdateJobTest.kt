package com.brilator.views.fragment.flightmap

import android.widget.CheckBox
import com.brilator.beans.event.EventNaipUpdate
import com.brilator.entities.daoutil.DBController
import com.brilator.module.di.persistence.DatabaseMigrationManager
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.more.MoreTabWalk
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbRegion
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The job: for a user with the data sync permission, the flight map checks the NAIP version
 * against the server, which holds a newer one than the app (none yet): EventNaipUpdate(true) is
 * posted. Checking the runway box syncs the server's runway file (AES content), stores it and
 * draws the runway on the map. The data sync screen then downloads and imports the new version's
 * files.
 */
@RunWith(RobolectricTestRunner::class)
class NaipUpdateJobTest {

    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var session: FlightMapSession
    private val updates = mutableListOf<Boolean>()

    @Subscribe
    fun onNaipUpdate(event: EventNaipUpdate) {
        updates += event.isUpdate
    }

    @Before
    fun start() {
        // what other walks of this JVM may have left: the migration done (it starts the check), the runway state
        DatabaseMigrationManager.cancelMigration()
        UserPrefs.putPref("RunwayVisible", false)
        UserPrefs.putPref("RunwayUpdateVersion", "")
        val walk = MoreTabWalk(dir.root) // the test data with the 数据同步 permission
        EventBus.getDefault().register(this)
        session = FlightMapSession(walk.store, dataDir = File(dir.root, "data"))
    }

    @After
    fun close() {
        EventBus.getDefault().unregister(this)
        session.close()
    }

    @Test
    fun theNewerNaipVersionIsAnnouncedAndTheRunwaysAreSyncedAndDrawn() {
        session.until(30_000) { updates.contains(true) }

        session.until { session.flightMap.meltaNo.layerFragment?.view != null }
        session.flightMap.meltaNo.layerFragment!!.requireView().findViewById<CheckBox>(R.id.cb_layer_airport_runway).performClick()
        val layer = session.flightMap.runwayShowPresenter.vectorLayer
        session.until(20_000) { layer.itemList.orEmpty().any { it is EfbRegion } }
        val runway = layer.itemList.filterIsInstance<EfbRegion>().single()
        assertEquals(40.0900, runway.points[0].lat, 1e-6)

        // synced on the data sync screen: the changed file is downloaded and imported, the version kept
        session.driver.step("tap:rb_setting")
        session.driver.step("tap:rl_data_sync")
        session.driver.step("tap:rl_naip_sync")
        val versions = DBController.getInstance().efbDaoSession.naipVersionDao
        session.until(30_000) { versions.queryBuilder().list().firstOrNull()?.version == "V5.08_20240808" }
        assertEquals(2, DBController.getDaoSession().naipVORDao.queryBuilder().list().size)
        // the version's second file too: its part file survives the first file's decryption
        assertEquals("OB", DBController.getDaoSession().naipNDBDao.queryBuilder().list().single().code_id)
    }
}
