/*
 * Keeps one shared controller that opens the KML document panel and reflects the panel's item
 * actions on the flight map. startKmlImport or handlerUri stores a weak fragment reference and
 * builds a fresh document client with this object as its listener. The client then calls back into
 * onItemClick and clear. Drawn markers, polylines and polygons are kept in importedItems under the
 * item's file name, so onItemClick always removes an item before it draws it again. Activity
 * results must be passed through onActivityResult so the current client receives them.
 */
package com.brilator.module.ui.flight.kml

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.vellerio.kmlparserlibrary.KmlDocumentManagerClient
import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.brilator.app.BaseApplication
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.utils.AppSettings
import com.brilator.utils.LogUtil2
import com.brilator.utils.PreferenceUtils
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.fragment.flightmap.FlightMapLeftMenu
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.org.oscim.drag.Marker
import com.garsarel.org.oscim.map.model.Polygon
import com.garsarel.org.oscim.map.model.Polyline
import com.garsarel.utils.GeoTools
import kotlinx.coroutines.launch
import document.StateListener
import document.ItemActionListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * KML 导入：管理文档面板，并把文档中的点、线、面绘制到飞行地图上。
 */
class KmlImportInstance : ItemActionListener {

    private val tag = "KmlImportInstance"

    /**
     * Weak, so the singleton does not keep the fragment alive; every map action returns quietly
     * once the reference is cleared.
     */
    internal var fragmentRef: WeakReference<FlightFragment>? = null

    /**
     * Current panel client; it is null until the first startKmlImport and replaced on each later
     * call.
     */
    internal var documentClient: KmlDocumentManagerClient? = null

    companion object {
        /** 编辑框输入长度上限；默认 12，打开文档面板时按资源值更新 */
        private var editTextMaxLength = 12

        /**
         * Created lazily once, so all callers share its fragment reference, client and
         * drawn-object map.
         */
        @JvmStatic
        val sharedInstance: KmlImportInstance by lazy { KmlImportInstance() }

        /**
         * Returns 12 until startKmlImport has read the resource value.
         */
        fun getMaxLengthLimit(): Int = editTextMaxLength
    }

    /** 按文件名记录已绘制到地图上的对象，便于移除 */
    private val importedItems = ConcurrentHashMap<String, MutableList<Any>>()

    /**
     * 打开 KML 文档管理面板，可携带待导入的 [uri]。
     */
    fun startKmlImport(
        fragRef: WeakReference<FlightFragment>,
        childCoordinator: CoordinatorLayout,
        uri: Uri?,
        clickListener: View.OnClickListener
    ) {
        // Stored before the null check, so later callbacks use the newest reference even when this
        // fragment is already gone.
        fragmentRef = fragRef
        val f = fragRef.get() ?: return
        val ctx = f.requireActivity()
        // Overwrites the shared limit each time the panel opens, reading it from the application's
        // resources.
        editTextMaxLength = BaseApplication.getInstance()
            .resources.getInteger(R.integer.edit_text_max_length_limit)
        // 面板顶部下移，避开状态栏
        (childCoordinator.layoutParams as CoordinatorLayout.LayoutParams).topMargin =
            CommonUiHelper.getStatusBarHeight(ctx)
        // Any open panel is closed and dropped first, so only one client delivers callbacks at a
        // time.
        documentClient?.clickCloseButton()
        documentClient = null
        // Registers this object as the manager listener so item actions reach onItemClick, and
        // wraps the close callback in ClickListenerAdapter.
        val client = KmlDocumentManagerClient()
            .toBuilder()
            .application(BaseApplication.getInstance())
            // 源文件目录：<kml 目录>/<userId>
            .sourceFileDir("${AppSettings.KML_SOURCE_DIR}${File.separator}${PreferenceUtils.getPref("userId", "")}")
            .apply { stateListener(ClickListenerAdapter(clickListener)) }
            .managerListener(this)
            .build()
            .also { documentClient = it }
        // Passes uri, which may be null, together with 0 to the panel in the child coordinator.
        client?.showDocumentManager(f, childCoordinator, uri, 0)
    }

    /** 面板关闭时转给 [close] */
    private class ClickListenerAdapter(
        private val close: View.OnClickListener
    ) : StateListener {
        override fun onOpened() {}
        /**
         * Only closing is forwarded, and the wrapped listener receives a null view, so it must not
         * rely on its argument.
         */
        override fun onClosed() {
            close.onClick(null)
        }
    }

    /**
     * 处理通过 Intent 打开的 KML 文件：左侧菜单包含 KML 导入项时选中它并打开文档面板。
     */
    fun handlerUri(fragRef: WeakReference<FlightFragment>, childCoordinator: CoordinatorLayout) {
        fragmentRef = fragRef
        val f = fragRef.get() ?: return
        val activity = f.requireActivity()
        val data = activity.intent.data ?: return
        // Stops unless the fragment's permission tree has an entry aliased "kml_import"; a null
        // tree counts as a missing entry.
        if (f.initPermissionTree()?.firstOrNull { it.alias == "kml_import" } == null) {
            LogUtil2.e(tag, "handlerUri localPermissionTreed 权限不包括")
            return
        }
        val adapter = f.getFlightMapLeftAdapter()
        if (adapter == null) {
            LogUtil2.e(tag, "handlerUri flightMapLeftAdapter == null")
            return
        }
        // Shows and checks the KML menu entry before the panel opens; the close callback unchecks
        // it, which keeps the menu in step with the panel.
        FlightMapLeftMenu.updateItemShow(adapter, "kml_import", true)
        adapter.setCheckedByName("KML", true)
        startKmlImport(fragRef, childCoordinator, data, View.OnClickListener {
            adapter.setCheckedByName("KML", false)
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Does nothing when no panel has been opened.
        documentClient?.onActivityResult(requestCode, resultCode, data)
    }

    // region ItemActionListener

    override fun clear() {
        // Requests storage permissions and refreshes the selection only when every permission is
        // granted; a denial does nothing.
        val f = fragmentRef?.get() ?: return
        // 申请存储权限，全部授予后继续
        PermissionXUtils.requestStoragePermissions(
            f,
            "存储权限使用说明：用于导入文件和解析存储等场景",
            object : PermissionCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
                    if (allGranted) {
                        documentClient?.refreshSelection()
                    }
                }
            }
        )
    }

    override fun onItemClick(
        type: Int,
        item: CustomDocumentItem?,
        deleteItems: MutableList<CustomDocumentItem>?,
        list: List<CustomDocument.CustomPlacemark>?
    ) {
        // Unknown type codes are ignored. For 100000, an item switched off is only removed, and
        // one switched on is removed and then drawn, so repeated clicks never duplicate map
        // objects.
        when (type) {
            100000 -> {
                // 先移除旧的绘制，勾选可见时重新绘制
                removeDocumentItem(item)
                if (item?.visible == true) {
                    plotDocumentItem(item)
                }
            }

            100002 -> {
                // 批量删除文档
                deleteItems?.forEach { removeDocumentItem(it) }
            }

            100003 -> {
                // 同步标注数据
                if (item != null && !list.isNullOrEmpty()) {
                    // Sync runs only with a non-null item and a non-empty placemark list.
                    dataSyncItems(item, list)
                }
            }

            100004 -> removeDocumentItem(item)
        }
    }

    // endregion

    // region 地图绘制

    private fun plotDocumentItem(item: CustomDocumentItem) {
        val f = fragmentRef?.get() ?: return
        val map = f.getEfbMap() ?: return
        // Drawn objects are keyed by file name, so items that share a file name share one entry.
        val name = item.fileName
        val newObjects = mutableListOf<Any>()
        var firstPlaced = false
        // Documents and placemarks are walked in order, and the first object whose position can be
        // computed moves the map. For example, a Polygon followed by a Point centres the map on
        // the polygon's centroid and leaves it there.
        item.documents?.forEachIndexed { docIndex, doc ->
            for (pm in doc.placemarkList.orEmpty()) {
                val type = pm.placemarkType ?: continue
                when (type) {
                    "Point" -> {
                        // Points are drawn only when showPoint is true, and null counts as off;
                        // polygons and lines have no such switch.
                        if (item.showPoint != true) continue
                        val marker = pm.marker ?: continue
                        val m = map.getDJMap().addMarker(marker) ?: continue
                        newObjects.add(m)
                        if (!firstPlaced) {
                            map.setPosition(EfbLatLngPoint.swap(m.point))
                            firstPlaced = true
                        }
                    }
                    "Polygon" -> {
                        val pg = pm.polygon ?: continue
                        val added = map.getDJMap().addPolygon(pg) ?: continue
                        newObjects.add(added)
                        if (!firstPlaced) {
                            // 定位到多边形质心
                            val centroid = added.points
                                .map { it.position }
                                .toMutableList()
                                .let { GeoTools.getPolygonCentroid(it) } ?: continue
                            map.setPosition(centroid)
                            firstPlaced = true
                        }
                    }
                    "LineString" -> {
                        val pl = pm.polyline ?: continue
                        // Changes the placemark's own polyline options: the centre marker shows
                        // only when options for it exist and showPolylineCenterPoint is true.
                        if (pl.options.centerMarkerOptions == null || item.showPolylineCenterPoint != true) {
                            pl.options.setCenterMarkerVisible(false)
                        } else {
                            pl.options.setCenterMarkerVisible(true)
                        }
                        val p = map.getDJMap().addPolyline(pl) ?: continue
                        newObjects.add(p)
                        if (!firstPlaced) {
                            val center = p.points
                                .map { it.position }
                                .toMutableList()
                                .let { GeoTools.getCenterPosition(it) } ?: continue
                            map.setPosition(center)
                            firstPlaced = true
                        }
                    }
                }
            }
        }
        if (newObjects.isNotEmpty()) {
            // Stored only when something was drawn, replacing any list under the same file name.
            importedItems[name] = newObjects
        }
    }

    private fun dataSyncItems(documentItem: CustomDocumentItem, list: List<CustomDocument.CustomPlacemark>) {
        val f = fragmentRef?.get() ?: return
        val childFragmentManager = f.childFragmentManager
        val viewLifecycleOwner = f.viewLifecycleOwner
        // Runs in the fragment view's lifecycle scope, so the coroutine is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // 按标注类型分组、校验上限并写入
            runDataSyncItems(list, this@KmlImportInstance, documentItem, f, childFragmentManager, f.requireContext(), viewLifecycleOwner)
        }
    }

    private fun removeDocumentItem(item: CustomDocumentItem?) {
        if (item == null) return
        val f = fragmentRef?.get() ?: return
        val map = f.getEfbMap() ?: return
        val dj = map.getDJMap() ?: return
        val name = item.fileName
        // The entry is taken out before the map objects are removed, so a second removal of the
        // same file name returns here.
        val objs = importedItems.remove(name) ?: return
        for (o in objs) {
            // Markers are removed by id, and polylines and polygons by object; any other type is
            // skipped.
            when (o) {
                is Marker -> dj.removeMarker(o.id, true)
                is Polyline -> dj.removePolyline(o)
                is Polygon -> dj.removePolygon(o)
            }
        }
    }

    // endregion

    // region 数据写入

    // endregion
}
