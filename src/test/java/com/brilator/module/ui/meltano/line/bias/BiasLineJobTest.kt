/*
 * Empties the bias table and the line tables, then seeds route-1 with two points. It walks the
 * plotting panel's line list to the row's more popup and its bias action, waiting until the
 * fragment tagged BiasFragment has a view. The dialog's controls are found by type and position
 * through a recursive view search rather than by id: the first EditText, the first Switch, the
 * swatch six siblings after the first ImageView, and the first MaterialButton. The result is
 * checked twice: in the bias table for route-1, and on the map as dashed lines gathered from every
 * vector layer.
 */
package com.brilator.module.ui.meltano.line.bias

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.brilator.app.BaseApplication
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.ui.meltano.line.FlightItemLineFragment
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbDashedLine
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbVectorLayer
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * The job: from the plotting panel's line list ("more" → bias) the user sets a left offset beside
 * a stored route and confirms: the offset is stored for the route and a dashed line is drawn
 * beside it on the map.
 */
@RunWith(RobolectricTestRunner::class)
class BiasLineJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun aLeftOffsetSetForARouteIsStoredAndDrawnBesideIt() {
        session = FlightMapSession(tmp.newFolder("store"))
        // The bias table lives in AppDatabase, apart from the DAO session holding lines and
        // points, so each store is cleared on its own.
        val biasDao = AppDatabase.getInstance(BaseApplication.getAppContext()).biasItemDao()
        // the user's databases are shared by the tests of this JVM: the lists start empty
        runBlocking { biasDao.deleteItems() }
        val dao = DBController.getInstance().getEFBDaoSession()
        dao.lineDao.deleteAll()
        // Points are cleared with the lines so the list shows only the seeded route and no stray
        // points join its id.
        dao.linePointDao.deleteAll()
        dao.lineDao.insert(Line().apply {
            id = "route-1"; name = "A-B"; jsonType = "1"; color = "0x0000ff"; width = 2; createTime = Date(); active = 0; visible = 1; isVisible = true; delete = "0"
        })
        // Two points, sortNo 1 and 2, from the zero-based index plus one; the dashed-line check
        // later expects their latitudes in this order.
        listOf(Triple("A", 30.50, 114.30), Triple("B", 30.60, 114.40)).forEachIndexed { i, (name, lat, lng) ->
            dao.linePointDao.insert(LinePoint().apply {
                id = "route-1-$i"; pointId = id; lineId = "route-1"; this.name = name; this.lat = lat; this.lng = lng; sortNo = i + 1
            })
        }

        val map = session.flightMap
        map.requireView().findViewById<View>(R.id.rb_menu_line).performClick()
        session.until { map.childFragmentManager.fragments.any { it is FlightItemLineFragment && it.isVisible } }
        val lines = map.childFragmentManager.fragments.first { it is FlightItemLineFragment && it.isVisible }
            .requireView().findViewById<RecyclerView>(R.id.itemRV)
        // The list must hold exactly one row before it is laid out, so position 0 is the seeded
        // route.
        session.until { lines.adapter!!.itemCount == 1 }
        // Sized and laid out by hand so the adapter binds position 0 and its more icon can be
        // clicked.
        lines.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        lines.layout(0, 0, 600, 2000)
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemMoreIV).performClick()
        // the "more" popup's bias action
        session.until { find(map.requireActivity().window.decorView, R.id.itemBiasTV) != null }
        // The bias entry is searched for from the activity window's decor view and counts only
        // once it is shown.
        find(map.requireActivity().window.decorView, R.id.itemBiasTV)!!.performClick()
        // The tag lookup is repeated until the fragment exists and has a view, since requireView
        // throws before that.
        session.until { map.childFragmentManager.findFragmentByTag("BiasFragment")?.view != null }
        val dialog = map.childFragmentManager.findFragmentByTag("BiasFragment")!!.requireView()

        // the left distance field, the left switch, the add button
        views(dialog, EditText::class.java)[0].setText("5")
        // Index 0 of each list is the first match in depth-first, child-index order, which these
        // steps take to be the left side's control.
        views(dialog, Switch::class.java)[0].isChecked = true
        // the left side's yellow swatch (the sixth after the colour indicator): the indicator shows it
        val indicator = views(dialog, ImageView::class.java)[0]
        (indicator.parent as ViewGroup).getChildAt((indicator.parent as ViewGroup).indexOfChild(indicator) + 6).performClick()
        // Polled for up to 1 000 ms. The null check comes first because shadowOf needs a drawable,
        // whose creating resource id must be the yellow mipmap.
        session.until(1_000) { indicator.drawable != null && shadowOf(indicator.drawable).createdFromResId == R.mipmap.board_yellow }
        // The first MaterialButton in traversal order serves as the add button that confirms the
        // dialog.
        views(dialog, MaterialButton::class.java)[0].performClick()

        // The stored distance is compared as the string 5, not as a number.
        session.until { runBlocking { biasDao.getItem("route-1") }?.leftBiasDistance == "5" }
        // The swatch picked above is stored as the integer Color.YELLOW.
        assertEquals(Color.YELLOW, runBlocking { biasDao.getItem("route-1") }!!.leftBiasColor)
        session.until { dashedLines(map.efbMap as VtmEfbMap).isNotEmpty() }
        // A left offset of 5 shows up as a distance of -5.0 on the single dashed line, so the left
        // side carries a negative sign.
        assertEquals(listOf(-5.0), dashedLines(map.efbMap as VtmEfbMap).map { it.distance })
        // The dashed line follows the seeded points, latitudes 30.5 then 30.6.
        assertEquals(listOf(30.5, 30.6), dashedLines(map.efbMap as VtmEfbMap)[0].points.map { it.lat })
    }

    /**
     * Gathers EfbDashedLine items from every vector layer of the map, so the checks hold whichever
     * layer draws them.
     */
    private fun dashedLines(map: VtmEfbMap) =
        map.layers.filterIsInstance<VtmEfbVectorLayer>().flatMap { it.itemList }.filterIsInstance<EfbDashedLine>()

    /**
     * Depth-first in child-index order. A matching view is returned without searching its
     * children, and a non-group that does not match adds nothing.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> {
        if (type.isInstance(root)) return listOf(type.cast(root)!!)
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
    }

    /**
     * Returns the first shown view with the id in depth-first order. isShown also needs every
     * ancestor visible and the view attached, so hidden copies with the same id are skipped.
     */
    private fun find(root: View, id: Int): View? {
        if (root.id == id && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), id)?.let { return it }
        return null
    }
}
