/*
 * Runs the update check and the download against a local BackendServer that serves the
 * backend-data folder from test resources. check builds a VersionRepository from a Retrofit
 * HttpService and a new activity, starts checkVersion, and idles the main looper until the
 * callback gives a Result or 30 s pass. An app at 3.8.5 is offered the listed 99.0.0, and its
 * download URL gives the same bytes as the stored package; an app already at 99.0.0 gets a
 * failure.
 */
package com.brilator.viewmodel.updateversion

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import com.brilator.beans.VersionBean
import com.brilator.networks.HttpService
import com.brilator.networks.RetrofitClient
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The job: the update check (POST common/apk/version) offers the newer version that the server's
 * data folder lists, and the offered package downloads.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    companion object {
        /**
         * A relative path, so it resolves against the working directory the tests run in.
         */
        private val DATA = File("src/test/resources/backend-data")

        @BeforeClass
        @JvmStatic
        fun server() {
            // Started once for the class, before any test calls the service.
            BackendServer.startForApp(DATA, null)
        }
    }

    private fun check(current: String): Result<VersionBean> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = VersionRepository(RetrofitClient.getInstance().createService(HttpService::class.java), activity)
        var result: Result<VersionBean>? = null
        repository.checkVersion(current) { result = it }
        val end = System.currentTimeMillis() + 30_000
        // If 30 s pass with no callback, result!! below throws.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun aNewerListedVersionIsOfferedAndDownloads() {
        val offered = check("3.8.5").getOrThrow()
        assertEquals("99.0.0", offered.newVersion)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = VersionRepository(RetrofitClient.getInstance().createService(HttpService::class.java), activity)
        val folder = File(activity.cacheDir, "update").apply { mkdirs() }
        // the address the offer gives (VersionBean.downloadUrl), as AppUpdateManager downloads it
        val states = runBlocking { repository.downloadApk(offered.downloadUrl, folder.path, "app.apk").toList() }
        // Only the flow's last state is checked, and it must be Success.
        assertTrue(states.last() is VersionRepository.DownloadState.Success)
        // A byte-for-byte match with the file the server holds for 99.0.0.
        assertArrayEquals(File(DATA, "files/apk/app-99.0.0.apk").readBytes(), File(folder, "app.apk").readBytes())
    }

    @Test
    fun anUpToDateAppIsOfferedNothing() {
        // An app already at the listed version gets a failed Result instead of an offer.
        assertTrue(check("99.0.0").isFailure)
    }
}
