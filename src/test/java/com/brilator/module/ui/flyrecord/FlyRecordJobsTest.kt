/*
 * Drives the flight-record repository and its new-record detail activity against a backend started
 * from the test resources folder, with a pilot signed in before each test. The first test lists
 * one aircraft's records for a day. It copies the first record into an edit bean, changes three
 * pre-flight fields, uploads it and reads the details back through the repository's flow. The
 * second test opens the detail activity with that same record as its extra, adds a row through the
 * add-record text and deletes it again. It idles the main looper after each click so posted UI
 * work runs before the next lookup.
 */
package com.brilator.module.ui.flyrecord

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean
import com.brilator.module.ui.PilotLogin
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Flight records: the day's records of the user's aircraft, and a record's edits sent back and
 * read back, as FlyRecordFragment and FlyRecordDetailsFragment send and refresh them.
 */
@RunWith(RobolectricTestRunner::class)
class FlyRecordJobsTest {

    @Before
    fun setUp() {
        // The backend is started before PilotLogin.signIn in every test, and its second argument
        // is passed as null.
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        PilotLogin.signIn()
    }

    /**
     * Serialises the map with Gson into a JSON request body; with Gson's default settings, entries
     * whose value is null are left out of the JSON.
     */
    private fun body(map: Map<String, Any?>) =
        Gson().toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())

    @Test
    fun theDaysRecordsAreListedAndAnEditedRecordIsKept() = runBlocking {
        val repo = FlyRecordRepo()
        // pageNumber and pageSize are both 0 and sourceType is 2. The result is forced non-null,
        // so a null reply fails with a NullPointerException rather than an assertion.
        val records = repo.getFlyRecordData(
            body(mapOf("num" to "B1234", "aircraft" to "SR20", "date" to "2026-12-14",
                "pageNumber" to 0, "pageSize" to 0, "sourceType" to 2))
        )!!
        // The backend data must yield exactly one record, logbook number LB-0001, in this order.
        assertEquals(listOf("LB-0001"), records.map { it.logbookNo })

        // The edits below are made on the bean swapDetailsItem returns, not on records[0], and it
        // is that bean which is uploaded.
        val edited = AddFlyRecordBean.swapDetailsItem(records[0])
        edited.beforeFlyInspectError = "0"
        edited.beforeFlyInspectTime = "2026-12-14 07:40"
        edited.flyTypeBefore = "1"
        // The whole bean is serialised with Gson, so every non-null field it carries is sent, not
        // only the three set above.
        val reply = repo.uploadEditRecord(Gson().toJson(edited)
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
        assertEquals(200, reply!!.code)

        // the record's details, refreshed from the server, carry the edit
        assertEquals("2026-12-14 07:40", repo.refreshDetails(records[0].id!!).first()!!.beforeFlyInspectTime)
    }

    @Test
    fun aRowAddedOnTheFlightPageIsDeletedByItsDeleteWord() {
        // Fetched with the same query as the first test, inside runBlocking because this test
        // function is not itself a coroutine.
        val record = runBlocking {
            FlyRecordRepo().getFlyRecordData(body(mapOf("num" to "B1234", "aircraft" to "SR20",
                "date" to "2026-12-14", "pageNumber" to 0, "pageSize" to 0, "sourceType" to 2)))!![0]
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), FlyRecordDetailNewActivity::class.java)
            .putExtra(FlyRecordDetailNewActivity.KEY_DETAILS_ITEM, record)
        val activity = Robolectric.buildActivity(FlyRecordDetailNewActivity::class.java, intent).setup().get()
        // Idling the main looper after setup and after each click runs posted work, so the views
        // looked up next already exist.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.flyrecord_content_card).performClick()
        ShadowLooper.idleMainLooper()
        val add = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case,
        // anywhere in the window. The first match is taken and its parent is clicked.
        activity.window.decorView.findViewsWithText(add, "+ 添加记录", View.FIND_VIEWS_WITH_TEXT)
        (add[0].parent as View).performClick()
        ShadowLooper.idleMainLooper()

        // the new row's delete word keeps its word and takes the row away
        val delete = activity.findViewById<TextView>(R.id.itemTVDelete)
        // The new row's delete view must still read its delete word before it is clicked.
        assertEquals("删除", delete.text.toString())
        delete.performClick()
        ShadowLooper.idleMainLooper()
        // After the deletion no view with this id remains anywhere in the activity, which holds
        // only if the added row was the one carrying it.
        assertNull(activity.findViewById(R.id.itemTVDelete))
    }
}
