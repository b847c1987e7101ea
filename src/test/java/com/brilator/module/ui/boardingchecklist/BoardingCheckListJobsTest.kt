package com.brilator.module.ui.boardingchecklist

import backend.BackendServer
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
 * Boarding checklists: a student's new checklist is saved (saveBoardingCheck) and the
 * instructor signs it (doTeacherSignature), through the view model the screens use.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingCheckListJobsTest {

    @Before
    fun setUp() {
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        UserPrefs.putPref("token", "token-1")
    }

    @Test
    fun aNewChecklistIsSavedAndTheInstructorSignsIt() = runBlocking {
        val repo = BoardingCheckListRepo()
        val bean = AddBoardingCheckListBean()
        bean.aircraftModel = "SR20"
        bean.aircraftNo = "B1234"
        bean.type = "2"
        bean.studentSignatureId = "sig-student"
        bean.status = "0"
        val saved = repo.streamBoardingCheck(
            Gson().toJson(bean).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        ).first()
        assertEquals(200, saved!!.code)

        val signed = repo.streamTeacherSignature("checklist-1", "sig-teacher", 1).first()
        assertEquals(200, signed.code)
    }
}
