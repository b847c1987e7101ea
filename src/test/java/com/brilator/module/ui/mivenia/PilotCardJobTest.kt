/*
 * Robolectric tests that drive the flight map through a FlightMapSession to check the pilot card
 * from the user's side. Each test first calls activatedCard. It opens a new session and seeds one
 * three-point route through the DAO session. It also empties CardEditItem in AppDatabase. Then it
 * taps that route's activate icon in the line list until the card fragment is visible in
 * itemMiveNiaContainer. The tests then reach the card through cardFragment and wait with
 * session.until until columns finds the table built, and only then read, draw or click its views.
 * The After method closes the session that activatedCard stored.
 */
package com.brilator.module.ui.mivenia

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppDirs
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.ui.mivenia.pilotcardsmarttable.MySmartTable
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.meltano.line.FlightItemLineFragment
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.activity.more.setting.PermissionApplyActivity
import com.brilator.views.sanhu.R
import com.vellerio.kmlparserlibrary.export.DocumentExportManager
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.Date

/**
 * The jobs of the pilot card: the user activates a stored route in the plotting panel's line
 * list and the card opens with a row per waypoint of the route; a column taken off in the card's
 * settings leaves its table; the card exported (Excel, then KML as the user picks) and shared.
 */
@RunWith(RobolectricTestRunner::class)
class PilotCardJobTest {
    /**
     * Gives each test its own folder; activatedCard passes a new subfolder named store to
     * FlightMapSession.
     */
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Set by activatedCard, which every test here calls first, so close in the After method always
     * finds it initialised.
     */
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun activatingAStoredRouteOpensThePilotCardWithItsWaypoints() {
        val map = activatedCard()
        // The presenter holds one item per seeded LinePoint, and the test expects them in the
        // seeded order A, B, C.
        assertEquals(listOf("A", "B", "C"), map.getMiveNiaPresenter().miveNiaItems.map { it.pointName })
        // the card's table draws a row per waypoint, its name first
        val card = cardFragment(map)
        // columns returns an empty list while contentView has no MySmartTable child, so this waits
        // until the table exists before it is drawn.
        session.until { columns(card).isNotEmpty() }
        // Collects every string the table draws, in draw order; the 1280 by 800 bitmap only gives
        // the Canvas a surface to draw on.
        val drawn = ArrayList<String>()
        (card.requireView().findViewById<ViewGroup>(R.id.contentView).getChildAt(0) as MySmartTable)
            .draw(object : Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888)) {
                // The override records the text and draws nothing, so the list holds headings and
                // cell values but no pixels reach the bitmap.
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
            })
        // Keeping only one-letter strings drops longer headings and values; if rows draw top to
        // bottom, the first three left are the waypoint names.
        assertEquals(listOf("A", "B", "C"), drawn.filter { it.length == 1 && it[0].isLetter() }.take(3))
    }

    @Test
    fun aColumnTakenOffInTheSettingsLeavesTheTable() {
        val card = cardFragment(activatedCard())
        // Waits until the 经纬度 heading is present, so its later absence shows the settings change
        // took effect.
        session.until { columns(card).contains("经纬度") }
        // The settings page is added to the card's parent's child fragment manager under the tag
        // MiveNiaEditFragment, and its view exists only after that transaction runs.
        card.requireView().findViewById<View>(R.id.itemPilotageSetting).performClick()
        session.until { card.parentFragment!!.childFragmentManager.findFragmentByTag("MiveNiaEditFragment")?.view != null }
        val settings = card.parentFragment!!.childFragmentManager.findFragmentByTag("MiveNiaEditFragment")!!.requireView()
        val shown = settings.findViewById<RecyclerView>(R.id.itemCurrentRV)
        // The shown-columns list fills its adapter after the page opens, so the wait comes before
        // any lookup of its rows.
        session.until { (shown.adapter?.itemCount ?: 0) > 0 }
        // An unlaid RecyclerView has no bound rows, and findViewHolderForAdapterPosition would
        // return null for every position.
        layout(shown)
        (0 until shown.adapter!!.itemCount).map { shown.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { texts(it).contains("经纬度") }.performClick()
        // commonTitleRight applies the choice; the wait below expects the table rebuilt without
        // 经纬度.
        settings.findViewById<View>(R.id.commonTitleRight).performClick()

        // Requiring a non-empty column list skips the moment when the old table is gone and the
        // new one is not yet added.
        session.until { columns(card).isNotEmpty() && !columns(card).contains("经纬度") }
        // 磁差 stands for a column that stays, showing that only the clicked column left.
        assertTrue(columns(card).contains("磁差"))
    }

    @Test
    fun aCardSizePickedInTheSettingsIsSaved() {
        val card = cardFragment(activatedCard())
        val settings = openedSettings(card)
        // itemRBSmallSize is expected to be saved as tableSize 1 once the page is confirmed.
        settings.findViewById<View>(R.id.itemRBSmallSize).performClick()
        settings.findViewById<View>(R.id.commonTitleRight).performClick()
        // Polling the card's own field shows the picked size reached the card, not just the
        // settings page.
        session.until { card.tableSize == 1 }
    }

    @Test
    fun theSettingsRowOpensThePermissionSettingsWhichAskForTheOverlay() {
        val settings = openedSettings(cardFragment(activatedCard()))
        // The row is found by its 记录权限设置 label, and the click goes to the label's parent, the
        // whole row.
        views(settings).filterIsInstance<TextView>().first { it.text.toString() == "记录权限设置" }.let { it.parent as View }.performClick()
        // PermissionApplyActivity opens as a new activity, so the driver's current activity is
        // polled until it is that one.
        session.until { session.driver.current() is PermissionApplyActivity }
        val permissions = session.driver.current()
        permissions.findViewById<View>(R.id.bt_suspendwindow_permiss).performClick()
        // Robolectric records started intents instead of launching them; peekNextStartedActivity
        // reads the next one without removing it.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(permissions).peekNextStartedActivity().action)
        // the system's overlay settings offer only apps that declare the permission
        val app = RuntimeEnvironment.getApplication()
        // requestedPermissions is read from the test application's manifest, so this checks that
        // the app declares the overlay permission.
        assertTrue(app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions!!.contains(Manifest.permission.SYSTEM_ALERT_WINDOW))
    }

    @Test
    fun theCardIsExportedAsTheChosenFormatAndShared() {
        val card = cardFragment(activatedCard())
        // one device for the JVM's tests: the shared storage is where the app's folders were first named
        ShadowEnvironment.setExternalStorageDirectory(File(AppDirs.getExportDirEnsured()).parentFile!!.parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        session.until { columns(card).isNotEmpty() }
        // itemShare starts the Excel export, and the wait below polls for the dialog that reports
        // the written file.
        card.requireView().findViewById<View>(R.id.itemShare).performClick()

        // the Excel file is written and the success dialog names it
        session.until { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("导出文件") } == true }
        // The latest dialog is the one the wait matched; its texts hold an entry starting with 文件:
        // and then the file name.
        val dialog = ShadowDialog.getLatestDialog()
        val info = texts(dialog.window!!.decorView).first { it.startsWith("文件: ") }
        // The info text can span several lines: its first line without the 文件: prefix is the file
        // name, searched for anywhere under the export directory.
        val xlsx = File(AppDirs.getExportDirEnsured()).walk().first { it.name == info.lines()[0].removePrefix("文件: ") }
        // Every cell of the first sheet is turned into a string, so finding B shows the waypoint
        // rows reached the workbook; use closes the workbook afterwards.
        WorkbookFactory.create(xlsx).use { book -> assertTrue(book.getSheetAt(0).flatMap { row -> row.map { it.toString() } }.contains("B")) }

        // the user picks KML as the format: a KML file is written
        val infoView = views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.startsWith("文件: ") }
        (infoView.text as Spanned).getSpans(0, infoView.text.length, ClickableSpan::class.java)
            .first { infoView.text.substring((infoView.text as Spanned).getSpanStart(it)).startsWith("文件格式") }.onClick(infoView)
        // Clicking the span whose text starts at 文件格式 opens an AlertDialog of formats, which is
        // now the latest dialog.
        val formats = ShadowDialog.getLatestDialog() as AlertDialog
        // The row index comes from supportedFormats, so the click lands on kml wherever it sits in
        // that list.
        formats.listView.performItemClick(null, DocumentExportManager.getInstance().supportedFormats().indexOf("kml"), 0)
        // The same info view is rewritten with the new file name once the KML export finishes, so
        // its text is polled.
        session.until { infoView.text.toString().contains(".kml") }
        val kml = File(AppDirs.getExportDirEnsured()).walk().first { it.name.endsWith(".kml") }
        // A name element holding B shows the waypoints were written into the KML.
        assertTrue(kml.readText().contains("<name>B</name>"))

        // share hands the KML file to the system's share sheet
        views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "分享" }.performClick()
        // Share starts a chooser, and its EXTRA_INTENT carries the actual send intent;
        // nextStartedActivity takes the chooser off Robolectric's queue.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream Uri's last segment must be the KML file's name, so the share hands over the
        // newest export rather than the workbook.
        assertEquals(kml.name, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    /** The user activates a three-point route stored in the plotting list; the card opens. */
    private fun activatedCard(): FlightFragment {
        // Each call builds a new session on a new store folder and keeps it in the field that
        // close uses.
        session = FlightMapSession(tmp.newFolder("store"))
        // a route the user drew earlier, in the user's database
        val session2 = DBController.getInstance().getEFBDaoSession()
        // Clearing lines, points and CardEditItem rows first leaves exactly one route, which is
        // what the line-list wait below counts.
        session2.lineDao.deleteAll()
        session2.linePointDao.deleteAll()
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase.execSQL("DELETE FROM CardEditItem")
        // Seeded with active set to 0, so the tap on itemActiveIV below is what activates the
        // route.
        session2.lineDao.insert(Line().apply {
            id = "route-1"; name = "Ferry"; jsonType = "1"; color = "0x0000ff"; width = 2; createTime = Date(); active = 0; visible = 1; isVisible = true; delete = "0"
        })
        // Three points get ids route-1-0 to route-1-2 and sortNo 0 to 2; pointId copies the id set
        // just before it in the same apply block.
        listOf(Triple("A", 30.50, 114.30), Triple("B", 30.60, 114.40), Triple("C", 30.55, 114.50)).forEachIndexed { i, (name, lat, lng) ->
            session2.linePointDao.insert(LinePoint().apply {
                id = "route-1-$i"; pointId = id; lineId = "route-1"; this.name = name; this.lat = lat; this.lng = lng; sortNo = i
            })
        }

        val map = session.flightMap
        // rb_menu_line brings up the line list, a FlightItemLineFragment among the map's child
        // fragments.
        map.requireView().findViewById<View>(R.id.rb_menu_line).performClick()
        session.until { map.childFragmentManager.fragments.any { it is FlightItemLineFragment && it.isVisible } }
        val lines = map.childFragmentManager.fragments.first { it is FlightItemLineFragment && it.isVisible }
            .requireView().findViewById<RecyclerView>(R.id.itemRV)
        // Waits for the single seeded route to reach the adapter before laying the list out and
        // tapping the row.
        session.until { lines.adapter!!.itemCount == 1 }
        layout(lines)
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemActiveIV).performClick()

        // Activation is finished for these tests once the card is visible in itemMiveNiaContainer,
        // where cardFragment later finds it.
        session.until { map.childFragmentManager.findFragmentById(R.id.itemMiveNiaContainer)?.isVisible == true }
        return map
    }

    /** The card's 设置: its settings page (设置中心). */
    private fun openedSettings(card: MiveNiaFragment): View {
        card.requireView().findViewById<View>(R.id.itemPilotageSetting).performClick()
        // Same lookup as the column test: the settings page lives in the parent fragment's manager
        // under MiveNiaEditFragment, so the wait is on that manager.
        val manager = card.parentFragment!!.childFragmentManager
        session.until { manager.findFragmentByTag("MiveNiaEditFragment")?.view != null }
        return manager.findFragmentByTag("MiveNiaEditFragment")!!.requireView()
    }

    /**
     * The unchecked cast throws if the container holds no MiveNiaFragment, so it is called only
     * after activatedCard has waited for the card.
     */
    private fun cardFragment(map: FlightFragment) = map.childFragmentManager.findFragmentById(R.id.itemMiveNiaContainer) as MiveNiaFragment

    /** The headings of the card's table. */
    private fun columns(card: MiveNiaFragment): List<String> {
        // The safe cast yields null while contentView's first child is not a MySmartTable, and
        // columns then returns an empty list; the until waits depend on this.
        val table = card.requireView().findViewById<ViewGroup>(R.id.contentView).getChildAt(0) as? MySmartTable
        return table?.tableData?.columns?.map { it.columnName } ?: emptyList()
    }

    private fun layout(list: RecyclerView) {
        // Measures at exactly 600 by 2000 pixels and lays out at that size, so the rows that fit
        // are bound; rows beyond that height stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
    }

    /**
     * Pre-order, depth first: the view itself, then each child's subtree in child order; a view
     * that is not a ViewGroup yields a list of one.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The texts of every TextView in that same order, used to find dialogs and pages by the words
     * they show.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }
}
