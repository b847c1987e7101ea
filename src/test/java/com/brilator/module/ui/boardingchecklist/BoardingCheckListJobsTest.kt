package com.brilator.module.ui.boardingchecklist

import android.Manifest
import android.content.Intent
import app.databinding2.BoardingCheckListDetailBinding
import backend.BackendServer
import com.brilator.module.ui.PilotLogin
import com.brilator.utils.UserPrefs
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.AppDriver

/**
 * Boarding checklists: a student's new checklist is saved (saveBoardingCheck), listed for its
 * instructor and signed by the instructor (doTeacherSignature), and stays signed, through the
 * repository the screens use; a listed checklist opens its detail, and the add form saves the
 * co-pilot picked from the roster.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingCheckListJobsTest {

    @Before
    fun setUp() {
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        PilotLogin.signIn()
    }

    @Test
    fun aNewChecklistIsListedForItsInstructorWhoSignsIt() = runBlocking {
        val repo = BoardingCheckListRepo()
        val instructor = UserPrefs.getPreferences("userId", "")
        val bean = AddBoardingCheckListBean()
        bean.aircraftModel = "SR20"
        bean.aircraftNo = "B1234"
        bean.captainId = instructor
        bean.type = "2"
        bean.studentSignatureId = "sig-student"
        bean.status = "0"
        val saved = repo.streamBoardingCheck(
            Gson().toJson(bean).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        ).first()
        assertEquals(200, saved!!.code)

        // the instructor's list (BoardingCheckListFragment: the user as captain, no day chosen)
        val listed = repo.streamBoardingCheckList(1, "", "", instructor, "").first().list!!
        assertEquals(listOf("B1234"), listed.map { it.aircraftNo })

        val signed = repo.streamTeacherSignature(listed[0].id!!, "sig-teacher", 1).first()
        assertEquals(200, signed.code)
        // and it stays signed: listed again with the instructor's signature, signed by the instructor
        val again = repo.streamBoardingCheckList(1, "", "", instructor, "").first().list!!.single()
        assertEquals("sig-teacher", again.captainSignatureId)
        assertEquals(1, again.status)
    }

    @Test
    fun aChecklistSavedWithNoBoxTickedOpensItsDetail() = runBlocking {
        val repo = BoardingCheckListRepo()
        val instructor = UserPrefs.getPreferences("userId", "")
        // the add screen sends the weather, flight-data and crew lists as "" when no box is ticked
        val bean = AddBoardingCheckListBean(aircraftNo = "B5678", captainId = instructor, type = "3", status = "1",
            weatherData = "", flyData = "", aircrew = "")
        repo.streamBoardingCheck(Gson().toJson(bean).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())).first()
        val item = repo.streamBoardingCheckList(1, "", "", instructor, "").first().list!!.single()

        // the list row opens the detail as BoardingCheckListFragment does
        val app = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(BoardingCheckListDetailActivity::class.java,
            Intent(app, BoardingCheckListDetailActivity::class.java).putExtra("boardingCheckListBean", item)
                .putExtra("isStudent", false)).setup().get()
        val shown = ReflectionHelpers.getField<BoardingCheckListDetailBinding>(detail, "binding")
        assertEquals("B5678", shown.timeText.text.toString())
        assertEquals("机长", shown.regionText.text.toString())
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
    fun theCopilotPickedAfterARosterEntryWithoutANameIsTheOneSaved() = runBlocking {
        val repo = BoardingCheckListRepo()
        // the roster (users.json): Test Pilot, a user with no real name, Li Wei, Zhang Min
        val picked = repo.streamSeatList().first().single { it.realname == "Zhang Min" }
        val app = RuntimeEnvironment.getApplication()
        UserPrefs.putPref("versionNameGuide", "1")
        UserPrefs.putPref("isFirstStart", true)
        UserPrefs.putPref("IsReadPrivacyPolicy", true)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val driver = AppDriver(app)
        driver.step("network:on")
        try {
            driver.launch()
            val home = driver.signIn("pilot", "pilot123")
            // BoardingCheckListFragment's add icon opens the form
            home.startActivity(Intent(home, BoardingCheckListAddActivity::class.java))
            listOf("wait:2000", "tap:rb_type_two_boarding_check_list_add", "tap:rl_teacher_signature_boarding_check_list_add", "wait:1000",
                "tap:text=确定", "wait:2000", "tap:ll_seat_boarding_check_list_add", "tap:text=Zhang Min",
                "tap:btn_submit_boarding_check_list_add", "wait:2000").forEach { driver.step(it) }
        } finally {
            driver.close()
        }
        val saved = repo.streamBoardingCheckList(1, "", "", UserPrefs.getPreferences("userId", ""), "").first().list!!.single()
        assertEquals(picked.id, saved.copilotId)
    }
}
