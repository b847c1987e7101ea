package com.brilator.viewmodel.airport.navigable

import android.os.Looper
import androidx.lifecycle.Observer
import com.brilator.app.BaseApplication
import com.brilator.beans.airport.ThAirport
import com.brilator.module.di.persistence.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * General-aviation airports (Room ThAirport): the filter dialog's codes pick airports by area,
 * level, type and rule (0 = any); a query matches the name or its pinyin initials.
 */
@RunWith(RobolectricTestRunner::class)
class GeneralAviationAirportListTest {

    private lateinit var viewModel: NavigableViewModel
    private val shown = mutableListOf<List<ThAirport>>()

    @Before
    fun fill() {
        val db = AppDatabase.getInstance(BaseApplication.getAppContext())
        val dao = db.thAirportDao()
        // the app writes the airports off the main thread (data sync, Dispatchers.IO); the
        // database outlives earlier tests of this JVM
        Thread {
            db.openHelper.writableDatabase.execSQL("DELETE FROM ThAirport")
            dao.insertItems(listOf(
                ThAirport(id = "a", name = "八达岭机场", area = 1, level = 1, type = 1, rule = 1),
                ThAirport(id = "b", name = "密云通用机场", area = 1, level = 2, type = 1, rule = 2),
                ThAirport(id = "c", name = "莫干山机场", area = 2, level = 1, type = 2, rule = 1)
            ))
        }.apply { start(); join() }
        viewModel = NavigableViewModel(NavigabelRepo())
        viewModel.airports.observeForever(Observer { shown.add(it) })
        viewModel.triggerRefresh()
    }

    /** Waits (the load runs off the main thread) until the list shown is the expected one. */
    private fun assertShown(expected: Collection<String>) {
        fun names() = shown.lastOrNull()?.map { it.name }?.let { if (expected is Set) it.toSet() else it }
        val end = System.currentTimeMillis() + 15_000
        while (names() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, names())
    }

    @Test
    fun filterAndSearchPickTheMatchingAirports() {
        assertShown(setOf("八达岭机场", "密云通用机场", "莫干山机场"))
        viewModel.setFilter(1, 0, 1, 0)
        assertShown(listOf("八达岭机场", "密云通用机场"))
        viewModel.setFilter(0, 1, 0, 1)
        assertShown(setOf("八达岭机场", "莫干山机场"))
        viewModel.setQuery("mgs")
        assertShown(listOf("莫干山机场"))
    }

    @Test
    fun anAirportWithAnEmptyNameIsFiledUnderHashAndTheOthersStillShow() {
        assertShown(setOf("八达岭机场", "密云通用机场", "莫干山机场"))
        val dao = AppDatabase.getInstance(BaseApplication.getAppContext()).thAirportDao()
        Thread {
            dao.insertItems(listOf(ThAirport(id = "d", name = "", area = 1, level = 1, type = 1, rule = 1)))
        }.apply { start(); join() }
        viewModel.clearFilters()
        assertShown(listOf("八达岭机场", "密云通用机场", "莫干山机场", ""))
        assertEquals("#", shown.last().last().letters)
    }
}
