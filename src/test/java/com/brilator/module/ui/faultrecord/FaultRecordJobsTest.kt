/*
 * Fault records are read through FaultRecordRepo against the test backend, which serves its data
 * from src/test/resources/backend-data after a pilot sign-in. One case checks a record and its
 * first annex URL for one aircraft. The other points the server property at a dead address and
 * expects an empty list rather than an error.
 */
package com.brilator.module.ui.faultrecord

import backend.BackendServer
import com.brilator.module.ui.PilotLogin
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fault records: the aircraft's faults with their pictures, for the list and the image grid. */
@RunWith(RobolectricTestRunner::class)
class FaultRecordJobsTest {

    @Before
    fun setUp() {
        // The backend must be running before signIn, because its login and user-info calls need a
        // server to answer.
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        PilotLogin.signIn()
    }

    @Test
    fun theAircraftsFaultsAreListedWithTheirPictures() = runBlocking {
        // The filter names the aircraft model, its registration and sourceType 2, sent as a JSON
        // body just as the screens send it.
        val body = Gson().toJson(mapOf("aircraft" to "SR20", "num" to "B1234", "sourceType" to 2))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        val records = FaultRecordRepo().getFaultRecords(body).first()
        assertEquals(listOf("FR-1"), records.map { it.recordNo })
        assertEquals("http://files.example/fault-1.png", records[0].annexes!![0].url)
    }

    @Test
    fun anUnreachableServerGivesAnEmptyList() = runBlocking {
        // The current server property is kept so the finally block can restore it for later tests
        // in the same JVM.
        val server = System.getProperty("efb.server")
        // Port 1 on loopback is not expected to accept a connection, so the request fails.
        System.setProperty("efb.server", "http://127.0.0.1:1")
        try {
            val body = "{}".toRequestBody("application/json;charset=UTF-8".toMediaType())
            // The repository turns the failed call into an empty list, so first() still emits a
            // value.
            assertEquals(emptyList<FaultRecordBean>(), FaultRecordRepo().getFaultRecords(body).first())
        } finally {
            System.setProperty("efb.server", server)
        }
    }
}
