package com.brilator.module.ui.faultrecord

import backend.BackendServer
import com.brilator.utils.UserPrefs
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
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        // log in through the server stand-in, as the login screen does, and keep its token
        val login = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(System.getProperty("efb.server") + "/auth/v2/terminal/login")
            .post(Gson().toJson(mapOf("username" to "pilot", "password" to "pilot123"))
                .toRequestBody("application/json;charset=UTF-8".toMediaType()))
            .build()).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject
            .getAsJsonObject("data").get("token").asString
        UserPrefs.putPref("token", token)
    }

    @Test
    fun theAircraftsFaultsAreListedWithTheirPictures() = runBlocking {
        val body = Gson().toJson(mapOf("aircraft" to "SR20", "num" to "B1234", "sourceType" to 2))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        val records = FaultRecordRepo().getFaultRecords(body).first()
        assertEquals(listOf("FR-1"), records.map { it.recordNo })
        assertEquals("http://files.example/fault-1.png", records[0].annexes!![0].url)
    }
}
