/*
 * Manages an approach-map overlay on an EfbMap, built from the .mbtiles files found under the
 * app's approach directory. setupApproachMap shows the toggle view only when the HomeActivity
 * permission list holds a visible entry aliased "进近图". It then wires the toggle's click and, if
 * the saved "approach_map_visibility" is true, asks for storage permission again. Clicking a
 * selected toggle removes the layer, while clicking an unselected one requests storage permission,
 * and the callback calls enableApproachMap when it is granted. The approachLayer field and that
 * preference are the shared state, and loadApproachMap and disableApproachMap both write the
 * toggle's selected state back to the preference.
 */
package com.brilator.module.ui.flight

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.storage.AppDirs
import com.brilator.beans.PermissionTreeBean
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.activity.home.HomeActivity
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbMap
import org.oscim.layers.tile.bitmap.BitmapTileLayer
import java.io.File

/**
 * 进近图 管理帮助类
 */
object ApproachMapHelper {

    /** Approach map BitmapTileLayer，用于管理显示/隐藏 */
    private var approachLayer: BitmapTileLayer? = null

    /**
     * 权限审核通过之后调用该方法，实现加载进近图的逻辑
     */
    @JvmStatic
    fun enableApproachMap(mapView: EfbMap, itemApproachMapView: View) {
        // This is reached from ApproachPermissionCallback only after every requested storage
        // permission is granted, so loading assumes the directory is readable.
        loadApproachMap(mapView, itemApproachMapView)
    }

    /**
     * 在指定目录下查找 .mbtiles 文件。
     */
    private fun findMbtilesFiles(dir: File): List<File> {
        val result = mutableListOf<File>()
        // A missing path or a plain file gives an empty list, which loadApproachMap treats as
        // having no data.
        if (dir.exists() && dir.isDirectory) {
            // walkTopDown also descends into subdirectories, so tiles in nested folders are found
            // too.
            for (file in dir.walkTopDown()) {
                // The extension match ignores case, so "a.MBTILES" counts.
                if (file.isFile && file.extension.equals("mbtiles", ignoreCase = true)) {
                    result.add(file)
                }
            }
        }
        return result
    }

    /**
     * 获取进近图图层在 layers 列表中的插入位置。
     */
    private fun getMapTypeLayerIndex(mapView: EfbMap): Int {
        val mapType = mapView.mapType
        // Vector, Satellite and Terrain use a fixed base index of 2, and other map types use the
        // map's current base index.
        val mapTypeLayerIndex: Int = when (mapType) {
            EfbMap.MapType.Vector,
            EfbMap.MapType.Satellite,
            EfbMap.MapType.Terrain -> 2
            else -> mapView.currentMapTypeLayerIndex
        }
        // The +1 places the overlay directly above the base layer; for example Vector gives 2 + 1
        // = 3.
        return mapTypeLayerIndex + 1
    }

    /**
     * 禁用进近图层并清除状态。
     */
    private fun disableApproachMap(mapView: EfbMap, itemApproachMapView: View) {
        // Clearing the field after removal keeps a later disable or load from removing the same
        // layer twice.
        approachLayer?.let {
            mapView.removeBitmapTileLayer(it)
            approachLayer = null
        }
        itemApproachMapView.isSelected = false
        // Storing false keeps restoreApproachMap and setupApproachMap from auto-loading on the
        // next start.
        PreferenceUtils.putPref("approach_map_visibility", false)
    }

    /**
     * 加载并启用进近图层。
     * 有数据的时候选中 itemApproachMapView，并将进近图图层添加到底图上。
     */
    private fun loadApproachMap(mapView: EfbMap, itemApproachMapView: View) {
        val mapApproachDir = File(AppDirs.getMapApproachDir())
        val mbPaths = findMbtilesFiles(mapApproachDir)
        // With no tiles the toggle is deselected and false is stored, so the UI never shows the
        // overlay as on when there is nothing to draw.
        if (mbPaths.isEmpty()) {
            ToastUtil.getDefault().showToast("暂无数据,请您联系我们获取进近图数据")
            itemApproachMapView.isSelected = false
            PreferenceUtils.putPref("approach_map_visibility", itemApproachMapView.isSelected)
            return
        }
        itemApproachMapView.isSelected = true
        PreferenceUtils.putPref("approach_map_visibility", itemApproachMapView.isSelected)
        // Any earlier layer is removed first, so repeated loads from restore and from the
        // permission callback don't stack two overlays.
        approachLayer?.let {
            mapView.removeBitmapTileLayer(it)
            approachLayer = null
        }

        approachLayer = mapView.buildBitmapTileLayer(mbPaths)
        val mapTypeLayerIndex = getMapTypeLayerIndex(mapView)
        mapView.addBitmapTileLayer(mapTypeLayerIndex, approachLayer!!)
        // The layer is inserted at the computed index first, and only then is the same instance
        // passed to updateBitmapTileLayer.
        mapView.updateBitmapTileLayer(approachLayer!!)
    }

    private fun isApproachMapItem(item: PermissionTreeBean): Boolean {
        // All three must hold: the alias is non-empty, it equals "进近图", and the entry is marked
        // shown.
        return !TextUtils.isEmpty(item.alias)
                && item.alias == "进近图"
                && item.isShow
    }

    private fun showView(view: View, item: PermissionTreeBean) {
        view.visibility = View.VISIBLE
    }

    private fun onApproachMapClicked(view: View, mapView: EfbMap, window: FlightFragment, clickedView: View?) {
        // The selected state stands for "overlay on", so a click either turns it off directly or
        // starts the permission flow that ends in loadApproachMap.
        if (view.isSelected) {
            disableApproachMap(mapView, view)
        } else {
            requestStoragePermission(window, mapView, view)
        }
    }

    /**
     * 请求存储权限，回调中处理启用/清理
     */
    private fun requestStoragePermission(window: FlightFragment, mapView: EfbMap, itemApproachMapView: View) {
        // The result goes to ApproachPermissionCallback, which either deselects the view and
        // stores false, or loads the layer.
        PermissionXUtils.requestStoragePermissions(
            window, "存储权限使用说明：用于加载进近图数据等场景", ApproachPermissionCallback(itemApproachMapView, mapView))
    }

    /**
     * 如果上次保存的状态为显示且已有存储权限，则重新加载进近图层。
     * @param context
     * @param efbMap
     * @param rootView
     */
    @JvmStatic
    fun restoreApproachMap(context: Context, efbMap: EfbMap, rootView: View) {
        val itemApproachMapView: View = rootView.findViewById<View>(R.id.itemApproachMapView) ?: return
        // A hidden toggle means setupApproachMap found no permission entry, so nothing is
        // restored.
        if (itemApproachMapView.visibility != View.VISIBLE) return

        val pref = PreferenceUtils.getPref("approach_map_visibility", false) as Boolean
        // Unlike setupApproachMap, this loads directly without a permission prompt when storage
        // access is already held.
        if (pref && PermissionXUtils.hasStoragePermission(context)) {
            loadApproachMap(efbMap, itemApproachMapView)
        }
    }

    /**
     * 初始化 itemApproachMapView 视图的显示逻辑和点击事件
     *
     *     * 1. 获取 itemApproachMapView 视图
     *     * 2. 检查用户权限，如果有“进近图“权限，则显示
     *     * 3. 设置 itemApproachMapView 的点击事件，open 以后显示进近图图层，否则隐藏
     *     * 4. 查 SP 中保存的值，确认本次打开是否自动加载进近图层
     *     * 5. 请求存储权限
     */
    fun setupApproachMap(
        fragment: FlightFragment,
        mapView: EfbMap,
        rootView: View
    ) {
        //1. 获取 itemApproachMapView 视图
        val itemApproachMapView: View = rootView.findViewById<View>(R.id.itemApproachMapView)
            ?: return

        //2. 检查用户权限，如果有“进近图“权限，则显示
        val activity: FragmentActivity = fragment.requireActivity()
        // Outside HomeActivity, or with a null permission list, the toggle keeps its layout
        // visibility and gets no click handler.
        if (activity !is HomeActivity) return
        val mapPermissions: List<PermissionTreeBean> = activity.mapPermissions ?: return
        if (mapPermissions.isNotEmpty()) {
            val finded =
                mapPermissions.stream()
                    .filter { item: PermissionTreeBean? ->
                        isApproachMapItem(
                            item!!
                        )
                    }
                    .findFirst()
            finded.ifPresent { item: PermissionTreeBean -> showView(itemApproachMapView, item) }
            // When no entry matched and the view is still not visible, setup stops before any
            // click handler or restore logic.
            if (itemApproachMapView.visibility != View.VISIBLE) return


            //3. 设置 itemApproachMapView 的点击事件，open 以后显示进近图图层，否则隐藏
            itemApproachMapView.setOnClickListener { clickedView: View? ->
                onApproachMapClicked(
                    itemApproachMapView,
                    mapView,
                    fragment,
                    clickedView
                )
            }

            //4. 查 SP 中保存的值，确认本次打开是否自动加载进近图层
            val pref = PreferenceUtils.getPref("approach_map_visibility", false) as Boolean

            // The saved state is honoured only together with an existing storage permission;
            // otherwise the toggle is deselected without prompting and the stored value is left
            // unchanged.
            if (pref) {
                val requireContext = fragment.requireContext()
                val hasStoragePermission = PermissionXUtils.hasStoragePermission(requireContext)
                if (hasStoragePermission) {
                    // The permission callback, not this method, performs the actual load when the
                    // grant comes back.
                    requestStoragePermission(fragment, mapView, itemApproachMapView)
                } else {
                    itemApproachMapView.isSelected = false
                }
            } else {
                itemApproachMapView.isSelected = false
            }
        }
    }

}
