package com.brilator.module.ui.flightplan

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.flight.BrateRixReport
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.module.di.persistence.flight.ReportAdded
import com.brilator.module.ui.PilotLogin
import com.brilator.module.ui.flightplan.landingreport.BrateRixLandingReportActivity
import com.brilator.module.ui.flightplan.landingreport.LandingReportContainerFragment
import com.brilator.module.ui.flightplan.landingreport.LandingReportRepos
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import start.AppDriver

/**
 * Flight plans: the month's plans from the server replacement (BrateRixApi) are stored in Room and
 * listed by day; landing reports are added to a plan, listed on it and deleted (the server's own
 * too); a plan's status follows its reports, and a report is checked before it is sent; the open
 * page stays open when the screen turns.
 */
@RunWith(RobolectricTestRunner::class)
class FlightPlanJobsTest {

    @Before
    fun setUp() {
        BackendServer.startForApp(File("src/test/resources/backend-data"), null)
        DBUtil.DATABASE_PATH = Files.createTempDirectory("efb-plans").toFile().absolutePath + "/"
        PilotLogin.signIn()
        AppDatabase.resetInstance()
    }

    @After
    fun tearDown() {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
        AppDatabase.resetInstance()
    }

    @Test
    fun theMonthsPlansAreFetchedStoredAndListedByDay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "plans").commitNow()

        var loaded: List<FlightPlan>? = null
        BrateRixPresenter().loadItems(fragment, 2026, 12) { loaded = it }
        val deadline = System.currentTimeMillis() + 30_000
        while (loaded == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val plans = loaded!!.sortedBy { it.timestampString }
        assertEquals(listOf("plan-1", "plan-2"), plans.map { it.id })
        // the day each plan was listed under on the server is the day the calendar shows it on
        assertEquals(listOf("2026-12-14", "2026-12-20"), plans.map { it.timestampString })
        assertEquals("ZBAA", plans[0].airport!![0].name)
    }

    private fun repos() = LandingReportRepos(
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).flightPlanDao(),
        RetrofitClient.getApi(), RetrofitClient.createService(BrateRixApi::class.java)
    )

    @Test
    fun aLandingReportIsAddedListedOnItsPlanAndDeleted() = runBlocking {
        val repos = repos()
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).flightPlanDao()
        dao.insertItem(FlightPlan(id = "plan-4", timestampString = "2026-12-15"))

        val report = ReportAdded(executionStatus = 1, planId = "plan-4", aircraftNo = "n1", type = 1,
            switchTime = "2026-12-15 08:50", time = "2026-12-15 09:00")
        assertTrue(repos.addReportItem(report))
        val listed = dao.getItemById("plan-4")!!.brateRixReport!!
        assertEquals(listOf("n1"), listed.map { it.aircraftNo })
        assertEquals(1, dao.getItemById("plan-4")!!.executionStatus)

        // deleted on the server and from the plan; a plan without reports has no status
        assertTrue(repos.deleteItem(listed[0]))
        repos.queryItems("plan-4")
        assertTrue(dao.getItemById("plan-4")!!.brateRixReport.isNullOrEmpty())
        assertNull(dao.getItemById("plan-4")!!.executionStatus)

        // a report of the server's data, deleted, stays deleted on the next load
        dao.insertItem(FlightPlan(id = "plan-3", timestampString = "2026-12-14"))
        repos.queryItems("plan-3")
        assertTrue(repos.deleteItem(dao.getItemById("plan-3")!!.brateRixReport!![0]))
        repos.queryItems("plan-3")
        assertTrue(dao.getItemById("plan-3")!!.brateRixReport.isNullOrEmpty())
    }

    @Test
    fun aPlansStatusFollowsItsFirstReportAndIncompleteReportsAreRefused() = runBlocking {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).flightPlanDao()
        val repos = repos()
        dao.insertItem(FlightPlan(id = "plan-3", timestampString = "2026-12-14"))

        // a first report of type 3 marks the plan "not executed" (2)
        repos.queryItems("plan-3")
        val plan = dao.getItemById("plan-3")!!
        assertEquals(listOf("report-1"), plan.brateRixReport!!.map { it.id })
        assertEquals(2, plan.executionStatus)

        // an executed report needs its aircraft, a not-executed one its reason
        assertFalse(repos.addReportItem(ReportAdded(executionStatus = 1, planId = "plan-3", aircraftNo = "")))
        assertFalse(repos.addReportItem(ReportAdded(executionStatus = 1, planId = "plan-3", aircraftNo = "n1", type = 1)))
        assertFalse(repos.addReportItem(ReportAdded(executionStatus = 2, planId = "plan-3", inExecutionTypeName = "")))
    }

    @Test
    fun aNotExecutedReportIsWrittenOnTheAddForm() {
        // the plan's first report was not executed, so 添加 opens the form as 未执行
        val reports = writeOnTheAddForm("plan-3", "2026-12-14", 2, listOf("tap:commonTitleEnd",
                "tap:text=请选择不执行类型", "tap:text=空域冲突", "type:text=备注=Storm", "tap:commonTitleEnd"))
        val written = reports.first { it.id != "report-1" }
        assertEquals("3", written.inExecutionType)
        assertEquals("Storm", written.remark)
    }

    @Test
    fun anExecutedReportIsWrittenOnTheAddFormWithTheAircraftPickedFromTheSheet() {
        // a plan without reports asks for the status; the 航空器 sheet lists the plan's aircraft,
        // picked as soon as it shows
        val reports = writeOnTheAddForm("plan-4", "2026-12-15", 1, listOf("tap:commonTitleEnd", "tap:text=执行",
                "pick:请选择航空器=B-1234", "tap:text=起飞/降落", "tap:text=起飞", "tap:text=请选择开机时间",
                "tap:text=OK", "tap:text=OK", "tap:text=请选择时间", "tap:text=OK", "tap:text=OK", "tap:commonTitleEnd"))
        assertEquals("n1", reports.single().aircraftNo)
        // the list's 机号: the server joins the picked aircraft's number to the report
        assertEquals("B-1234", reports.single().num)
        assertEquals("Test Pilot", reports.single().createUserName)
        assertEquals(1, runBlocking { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).flightPlanDao().getItemById("plan-4")!!.executionStatus })
    }

    @Test
    fun backWithTheFormsTakeOffLandingListOpenClosesOnlyTheList() {
        // the half-written report (its remark) stays on the form
        writeOnTheAddForm("plan-4", "2026-12-15", 0, listOf("tap:commonTitleEnd", "tap:text=执行",
                "type:text=备注=Gusty", "tap:text=起飞/降落", "back")) { driver ->
            assertEquals(1, driver.windows().size)
            assertTrue(driver.texts().containsAll(listOf("填写动态数据 [执行]", "信息类型", "Gusty")))
        }
    }

    @Test
    fun backOnTheAddFormGoesBackToTheReportList() {
        // no popup open: the back key leaves the form for the plan's list, not the screen
        writeOnTheAddForm("plan-3", "2026-12-14", 1, listOf("tap:commonTitleEnd", "back")) { driver ->
            assertTrue(driver.current() is BrateRixLandingReportActivity)
            // the list again, with the plan's report row
            assertTrue(driver.texts().containsAll(listOf("起飞落地报", "未执行", "B-1234")))
            assertFalse(driver.texts().contains("填写动态数据 [未执行]"))
        }
    }

    @Test
    fun theOpenAddFormStaysOpenWhenTheScreenTurns() {
        val app = RuntimeEnvironment.getApplication()
        val plan = FlightPlan(id = "plan-4", timestampString = "2026-12-15")
        val screen = Robolectric.buildActivity(BrateRixLandingReportActivity::class.java,
            Intent(app, BrateRixLandingReportActivity::class.java).putExtra("layout", R.layout.landingreport_list)
                .putExtra(BrateRixLandingReportActivity.PLAN_ITEM, plan)).setup()
        screen.get().supportFragmentManager.fragments.filterIsInstance<LandingReportContainerFragment>().single()
            .showLayout(R.layout.landingreport_add, executionStatus = 1)
        ShadowLooper.idleMainLooper()
        // a rotation: the system makes the screen anew from its saved state
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals("填写动态数据 [执行]", screen.get().findViewById<TextView>(R.id.commonTitleStartTV).text.toString())
    }

    /**
     * Signs in, opens the plan's landing reports, walks the add form with the steps (a
     * "pick:" step: see [pickAtOnce]), checks the screen with [shown] and returns
     * the plan's reports once it holds [count] of them.
     */
    private fun writeOnTheAddForm(planId: String, day: String, count: Int, steps: List<String>,
                                  shown: (AppDriver) -> Unit = {}): List<BrateRixReport> {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).flightPlanDao()
        runBlocking { dao.insertItem(FlightPlan(id = planId, timestampString = day)) }
        val app = RuntimeEnvironment.getApplication()
        val driver = AppDriver(app)
        UserPrefs.putPref("versionNameGuide", "1")
        UserPrefs.putPref("isFirstStart", true)
        UserPrefs.putPref("IsReadPrivacyPolicy", true)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        driver.step("network:on")
        try {
            driver.launch()
            val home = driver.signIn("pilot", "pilot123")
            BrateRixLandingReportActivity.startLandingReportItems(home, FlightPlan(id = planId, timestampString = day))
            driver.settle(Duration.ofSeconds(2))
            steps.forEach { if (it.startsWith("pick:")) pickAtOnce(driver, it.removePrefix("pick:")) else driver.step(it) }
            shown(driver)
            val deadline = System.currentTimeMillis() + 30_000
            val reports = { runBlocking { dao.getItemById(planId)?.brateRixReport.orEmpty() } }
            while (reports().size < count && System.currentTimeMillis() < deadline) {
                driver.settle(Duration.ofMillis(200))
            }
            return reports()
        } finally {
            driver.close()
        }
    }

    /**
     * "FIELD=ITEM": the field opens its sheet and the item is picked as soon as it shows, as a
     * quick user does: the main looper's clock stands still meanwhile, the sheet's delayed work
     * not run yet.
     */
    private fun pickAtOnce(driver: AppDriver, fieldAndItem: String) {
        val (field, item) = fieldAndItem.split("=")
        driver.view("text=$field").performClick()
        // the items come from the server, in real time
        val deadline = System.currentTimeMillis() + 30_000
        while (runCatching { driver.view("text=$item") }.isFailure && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        driver.step("tap:text=$item")
    }
}
