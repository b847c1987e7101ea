package com.brilator.module.ui.boardingchecklist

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
import org.robolectric.RobolectricTestRunner

/**
 * Boarding checklists: a student's new checklist is saved (saveBoardingCheck), listed for its
 * instructor and signed by the instructor (doTeacherSignature), and stays signed, through the
 * repository the screens use.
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
}
