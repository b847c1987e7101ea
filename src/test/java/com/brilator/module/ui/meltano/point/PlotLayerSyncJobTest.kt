package com.brilator.module.ui.meltano.point

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.persistence.mapping.MapPoint
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The job: a point the user plotted on another device comes down with the login and shows in the
 * plotting panel's point list; hiding it there hides it locally and tells the server.
 */
@RunWith(RobolectricTestRunner::class)
class PlotLayerSyncJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun aPointPlottedElsewhereComesDownAndHidingItReachesTheServer() {
        val store = tmp.newFolder("store")
        // what the other device uploaded (FlyElement.swap is the app's upload form), kept by the server
        val element = FlyElement().swap(MapItem(flyElementId = "tower-1", name = "Tower", elementType = "0", layerType = "1",
            status = "3", createTime = "2026-12-01 10:00:00", updateTime = "2026-12-01 10:00:00",
            points = listOf(MapPoint(pointId = "tower-1", name = "Tower", latitude = 30.6, longitude = 114.4, iconType = "0"))))
        val kept = JsonObject().apply {
            addProperty("nextId", 100)
            add("collections", JsonObject().apply {
                add("mutualefb/api/v1/flyelements", JsonArray().apply { add(Gson().toJsonTree(element).asJsonObject.apply { addProperty("belongUser", "Test Pilot") }) })
            })
        }
        File(store, "store.json").writeText(kept.toString())
        session = FlightMapSession(store)

        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).mapItemDao()
        session.until(20_000) { runBlocking { dao.getItem("tower-1") } != null }

        // the plotting panel's point tab lists it
        session.flightMap.requireView().findViewById<View>(R.id.rb_menu_point).performClick()
        session.until { session.flightMap.childFragmentManager.fragments.any { it is FlightItemPointFragment && it.isVisible } }
        val points = session.flightMap.childFragmentManager.fragments.first { it is FlightItemPointFragment && it.isVisible }
        val rows = points.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        session.until { rows.adapter?.itemCount == 1 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 600, 2000)

        // the row's visibility icon
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.itemButtonRootView).getChildAt(2).performClick()
        // hidden locally, then marked synced once the server took it
        session.until { runBlocking { dao.getItem("tower-1") }!!.let { !it.visible && it.upload } }
        // the server's element is hidden too ("2": not shown), for the user's other logins
        val onServer = JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
            .getAsJsonObject("collections").getAsJsonArray("mutualefb/api/v1/flyelements").single().asJsonObject
        assertEquals("2", onServer["showMap"].asString)
    }
}
