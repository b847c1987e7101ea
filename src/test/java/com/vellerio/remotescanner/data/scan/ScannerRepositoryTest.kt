package com.vellerio.remotescanner.data.scan

import android.net.ConnectivityManager
import android.os.Looper
import backend.BackendServer
import com.kongqw.serialportlibrary.Driver
import com.vellerio.remotescanner.di.port.SerialRemoteIdTest
import com.vellerio.remotescanner.utils.TimeCache
import com.vellerio.remotescanner.vo.ScannerSortType
import com.vellerio.remotescanner.vo.Source5GA
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetwork
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The job: the scanner sheet's default 5G-A tab is fed over the server replacement's websocket and
 * lists what it sends; then the search, sort, two-minute expiry and merge rules of the list.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerRepositoryTest {

    @Test
    fun theFiveGTabListsWhatTheWebsocketFeedSends() {
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val repository = ScannerRepositoryImpl(app, scope)
        val results = mutableListOf<ScanResult<SourceResult>>()
        repository.scannerResult.observeForever { results.add(it) }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val end = System.currentTimeMillis() + 30_000
        fun listed() = results.filterIsInstance<ScanResult.SuccessResult<SourceResult>>()
            .lastOrNull { !it.data.items.isNullOrEmpty() }
        val told = mutableSetOf<ConnectivityManager.NetworkCallback>()
        while (listed() == null && System.currentTimeMillis() < end) {
            // the network comes up once for each callback the repository has registered so far
            // (each further onAvailable restarts the list's refresh before it can emit)
            shadowOf(connectivity).networkCallbacks.filter { told.add(it) }.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        repository.refresh()
        scope.cancel()
        val shown = listed()!!.data
        assertEquals(SourceType.TYPE_5G_A, shown.sourceType)
        // sorted by time, newest first
        assertEquals(listOf("G5A-0002", "G5A-0001"), shown.items!!.map { it.sortedNum() })
        assertEquals("目标类型：轿车", (shown.items!![1] as Source5GA).formatListObjectType())
    }

    @Test
    fun withNoNetworkTheSerialPortTabStillListsWhatThePortReads() {
        ShadowBuild.setModel("A8003")
        val port = File.createTempFile("ttyRid", ".bin").apply {
            writeBytes(SerialRemoteIdTest.hexToBytes("0a0b${SerialRemoteIdTest.PACK}"))
            deleteOnExit()
        }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val repository = ScannerRepositoryImpl(RuntimeEnvironment.getApplication(), scope)
        val results = mutableListOf<ScanResult<SourceResult>>()
        repository.scannerResult.observeForever { results.add(it) }
        repository.setDrivers(listOf(Driver(port.absolutePath, "115200")))
        // no network callback ever reports a network
        val end = System.currentTimeMillis() + 20_000
        fun listed() = results.filterIsInstance<ScanResult.SuccessResult<SourceResult>>()
            .lastOrNull { !it.data.serialPortItems.isNullOrEmpty() }
        while (listed() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        repository.refresh()
        scope.cancel()
        assertEquals(listOf(SerialRemoteIdTest.UAS_ID), listed()?.data?.serialPortItems?.map { it.uavNum })
    }

    @Test
    fun searchSortExpiryAndMergeRules() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val repository = ScannerRepositoryImpl(app, CoroutineScope(SupervisorJob()))
        val now = TimeCache.getInstance().cachedTimeMillis
        val a = item("ab-2", now - 10_000)
        val b = item("AB-1", now - 20_000)
        val c = item("cd-3", now - 5_000)
        val old = item("ab-9", now - 5 * 60_000)
        val acc = SourceResult(SourceType.TYPE_5G_A, listOf(a, b, c, old))

        // search is a case-insensitive part of the number; expired rows go while fresh ones remain
        val searched = repository.refreshScannerResult(acc, ScannerSortType.SERIAL_NUMBER, "Ab")
        assertEquals(listOf("AB-1", "ab-2"), searched.items!!.map { it.sortedNum() })
        // newest first
        val byTime = repository.refreshScannerResult(acc, ScannerSortType.TIME_STAMP, null)
        assertEquals(listOf("cd-3", "ab-2", "AB-1"), byTime.items!!.map { it.sortedNum() })
        // when every row is expired, the list keeps them rather than emptying
        val stale = repository.refreshScannerResult(SourceResult(SourceType.TYPE_5G_A, listOf(old)), 1, null)
        assertEquals(listOf("ab-9"), stale.items!!.map { it.sortedNum() })

        // a newer report of the same target replaces the older one; rows without a number are dropped
        val merged = repository.mergeScannerResult(
            SourceResult(SourceType.TYPE_5G_A, listOf(a)),
            SourceResult(SourceType.TYPE_5G_A, listOf(item("ab-2", now - 1_000, lat = "40.0"), item(null, now))),
            SourceType.TYPE_5G_A
        )
        assertEquals(1, merged.items!!.size)
        assertEquals("40.0", (merged.items!![0] as Source5GA).lat)
        // a row sent without a position shows dashes, not the word null
        assertEquals("位置：--", Source5GA(objectId = "ef-4").formatListLocation())
    }

    private fun item(id: String?, time: Long, lat: String = "39.9") = Source5GA(
        objectId = id, lat = lat, lng = "116.4", altitude = "100", speed = "10",
        time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }.format(Date(time))
    )
}
