/*
 * Checks the pre-flight check repository against the backend served from the backend-data folder
 * after a pilot signs in. Each test builds a JSON request body and takes only the first list the
 * flow emits. One test expects the single card JC-1. The other points the server address at a port
 * on the loopback address and expects an empty list back instead of an error.
 */
package com.brilator.module.ui.preflightcheck

import backend.BackendServer
import com.brilator.module.ui.PilotLogin
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pre-flight checks: the day's job cards of the user's aircraft from the server replacement. */
@RunWith(RobolectricTestRunner::class)
class PreFlightCheckJobsTest {

    @Before
    fun setUp() {
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        PilotLogin.signIn()
    }

    @Test
    fun theDaysJobCardsAreListed() = runBlocking {
        val body = Gson().toJson(mapOf("date" to "2026-12-14", "type" to 2, "aircraft" to "SR20", "num" to "B1234"))
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val checks = PreFlightCheckRepo().getPreFlightChecks(body).first()
        assertEquals(listOf("JC-1"), checks.map { it.cardNo })
        assertEquals(1, checks[0].isOff)
    }

    @Test
    fun anUnreachableServerGivesAnEmptyList() = runBlocking {
        // The address is kept so the finally block can put it back, and later tests in this JVM
        // reach the test backend again.
        val server = System.getProperty("efb.server")
        System.setProperty("efb.server", "http://127.0.0.1:1")
        try {
            val body = "{}".toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            assertEquals(emptyList<PreFlightCheckBean>(), PreFlightCheckRepo().getPreFlightChecks(body).first())
        } finally {
            System.setProperty("efb.server", server)
        }
    }
}
