/*
 * Keeps plot elements in local storage and mirrors changes to a server, while driving the owning
 * FlightFragment's UI. MapItem rows go through MapItemDao, and Line and Region rows go through the
 * greenDAO session from DBController. Most write paths follow the same order: write the local row
 * with upload=false, then send it through Retrofit when PlotDataSyncSwitch is enabled. On code 200
 * the upload flags are set and the row is written again. The fragment and the single progress
 * dialog are held only through weak references, so every UI step quietly does nothing once they
 * have been collected.
 */
package com.brilator.module.di.repository

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.beans.DrawMode
import com.brilator.beans.event.EventEditPoints
import com.brilator.beans.event.PointEditBean
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.Region
import com.brilator.entities.RegionPoint
import com.brilator.entities.dao.DaoSession
import com.brilator.entities.dao.LineDao
import com.brilator.entities.dao.RegionDao
import com.brilator.entities.dao.RegionPointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.persistence.mapping.MapItemDao
import com.brilator.module.ui.account.PlotDataSyncSwitch
import com.brilator.module.ui.flight.EventBusEventType
import com.brilator.module.ui.flight.FlightEvent
import com.brilator.module.ui.meltano.FlightItemHolder
import com.brilator.module.ui.meltano.point.FlyElement
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.module.ui.upload.UploadMapping
import com.brilator.utils.AppLog
import com.brilator.utils.Logger2
import com.brilator.utils.NetworkUtils
import com.brilator.utils.PreferenceUtils
import com.brilator.views.diapopu.Add2LinePopu
import com.brilator.views.fragment.flightmap.FlightFragment
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.utils.GeoTools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.meltano.MapItemAdapter
import mapmarker.MarkerManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * Takes only a weak reference to the fragment, so the repository never keeps a destroyed fragment
 * alive; each UI method reads the reference again and returns when it is empty.
 */
class FlightItemRepository(
    fragRef: WeakReference<FlightFragment>
) {
    internal val fragmentRef: WeakReference<FlightFragment> = fragRef

    /**
     * Tracks at most one progress dialog; showProgress replaces it and dismissProgress clears it.
     */
    private var progressRef: WeakReference<ProgressDialogFragment>? = null

    /**
     * 显示进度条,已有的进度条会先关闭
     */
    fun showProgress(tempTips:String?) {
        try {
            // Closes any earlier dialog first so two dialogs never stack and none is left on
            // screen untracked; this happens even when the fragment is gone and no new dialog is
            // shown.
            dismissProgress()
            val parentFragment:FlightFragment = fragmentRef.get() ?: return
            // If newInstance or show throws, the catch below swallows it and progressRef stays
            // null, because dismissProgress has already cleared it.
            val progressFragmentRef = ProgressDialogFragment.newInstance(parentFragment.childFragmentManager,tempTips)
            progressFragmentRef.show(parentFragment.childFragmentManager, null)
            progressRef = WeakReference(progressFragmentRef)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新进度条的状态和信息
     *
     * @param type 进度条的状态。
     * @param tempTips 显示在进度条上的文本信息。
     */
    fun updateProgress(
        type:Int, tempTips:String
    ) {
        // A no-op when no dialog is tracked or it has already been collected.
        progressRef?.get()?.updateState(type, tempTips)
    }

    /**
     * 关闭进度条
     */
    fun dismissProgress() {
        // dismissAllowingStateLoss does not throw when the fragment's state is already saved,
        // unlike plain dismiss.
        progressRef?.get()?.dismissAllowingStateLoss()
        progressRef?.clear()
        progressRef = null
    }

    // 懒加载Retrofit实例
    private val retrofitApi: RetrofitApi by lazy { createRetrofitApi() }

    /**
     * Runs only on the first access of retrofitApi; the result is then cached for the life of this
     * repository.
     */
    private fun createRetrofitApi(): RetrofitApi {
        return RetrofitClient.getApi()
    }

    /**
     * Gives callers inside the module the lazily created API; the first read triggers creation.
     */
    internal val getRetrofitApi: RetrofitApi
        get() = retrofitApi

    private suspend fun setPosition(item: MapItem) {
        // Fragment UI work must run on the main thread, so the call switches there from whatever
        // dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            fragmentRef.get()?.setPosition(item)
        }
    }

    internal suspend fun deleteAdapterItems(adapter: MapItemAdapter) {
        withContext(Dispatchers.IO) {
            // The adapter's selection is a map, so its values are the MapItems to delete.
            deleteAdapterItems(adapter.selectedPointIds.values.toList())
        }
    }

    internal suspend fun deleteAdapterItems(syncList: List<MapItem>) {
        withContext(Dispatchers.IO) {
            // deleteItems removes rows locally only after a successful server delete of the
            // uploaded ones; the next line then removes every item with a non-null flyElementId
            // locally whatever the server result was.
            deleteItems(syncList)
            deleteItemsByFlyElementIds(syncList.mapNotNull { it.flyElementId })
        }
    }

    /**
     * Sends the item's visibility as a one-element array. Only on success is upload set to true
     * and the row rewritten; any failure leaves upload=false, and exceptions are swallowed.
     */
    private suspend fun syncPlotVisibility(item: MapItem){
        try {
            if(!PlotDataSyncSwitch.isEnabled()) return //如果没有登录则不进行同步
            // 构建单个元素的数组
            val flyElements = appendFlyElement(
                JSONArray(),
                item.flyElementId,                item.modifyShowTime,
                item.visible
            )
            // 上传并处理结果
            val uResult = uploadPlotVisibility(flyElements)
            if(uResult){
                item.upload = true
                val mapItemDao = getMapItemDao() //同步成功，更新数据库
                mapItemDao.updateItem(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends all items in one request. Only when the body's code is 200 are both upload and
     * uploaded set and each row written back. A null from uploadFlyElement (exception or handled
     * error code) leaves every item unchanged.
     */
    private suspend fun uploadItems(items: List<MapItem>) {
        if(!PlotDataSyncSwitch.isEnabled()) return //如果没有登录则不进行同步
        //批量处理
        val flyElementList = items.map { FlyElement().swap(it) }
        val jsonObject = uploadFlyElement(flyElementList) ?: return
        val code = jsonObject.asJsonObject["code"].asInt
        if (code != 200) return

        // 上传成功后更新所有items的状态
        for (item in items) {
            item.upload = true
            item.uploaded = true
            val mapItemDao = getMapItemDao() //同步成功，更新数据库
            mapItemDao.insertOrUpdate(item)
        }
    }

    /**
     * Looks up the DAO on every call instead of caching it, using the application context so no
     * fragment context is kept.
     */
    private fun getMapItemDao(): MapItemDao = AppDatabase.getInstance(BaseApplication.getAppContext()).mapItemDao()

    /**
     * 批量插入或更新MapItem列表
     *
     */
    suspend fun upsertItemsInTransaction(items: List<MapItem>?) {
        // Null or empty input is skipped so no empty transaction is opened.
        if (!items.isNullOrEmpty()) {
            getMapItemDao().upsertInTransaction(items)
        }
    }

    /**
     * 将MapItem 单独插入数据库
     */
    suspend fun insertOrUpdateItem(item: MapItem): MapItem {
        // Returns the item the DAO returns.
        return getMapItemDao().insertOrUpdate(item)
    }


    //展示点编辑对话框
    fun showEditDialog(item:MapItem) {
        AppLog.error("展示编辑弹窗", "item:$item")
        val flyElementId = item.flyElementId
        // layerType 为 1 表示编辑的是点，其他为编辑障碍物
        val drawMode = if ("1" == item.layerType) DrawMode.POINT else DrawMode.Obstacle
        val flyEditPoint = EventEditPoints(flyElementId, drawMode)
        flyEditPoint.mapItem = item
        fragmentRef.get()?.apply {
            eventPointEdit(flyEditPoint)
        }
        // A point missing latitude or longitude throws at !!, which is caught, so that point is
        // dropped; for example, three points with one null latitude give a two-point list.
        val efbMapPoints = item.points?.mapNotNull {
            try {
                EfbLatLngPoint(it.latitude!!, it.longitude!!)
            }catch (e:Throwable){
                null
            }
        }
        // The centre is posted only when at least one usable point remains, and only if
        // getCenterPosition returns a value.
        if (!efbMapPoints.isNullOrEmpty()) {
            GeoTools.getCenterPosition(efbMapPoints)?.let {
                EventBus.getDefault().post(FlightEvent(EventBusEventType.PlotHideList, it))
            }
        }
    }

    /**
     * 显示删除对话框并根据用户确认执行删除操作。
     *
     */
    fun showDeleteDialog(viewModelScope: CoroutineScope, adapter: MapItemAdapter) {
        // Returns without a dialog when the fragment is gone or detached from its context.
        val mContext = fragmentRef.get()?.context ?: return
        // layerType "1" means waypoints, "4" means obstacle points, and anything else means
        // generic plot elements; the same mapping is used for the message.
        val title = when(adapter.layerType){
            "1" -> "删除航点"
            "4" -> "删除障碍点"
            else -> "删除标绘元素"
        }
        val message = when(adapter.layerType){
            "1" -> "确定删除勾选的航点吗?"
            "4" -> "确定删除勾选的障碍点吗?"
            else -> "确定删除勾选的标绘元素吗?"
        }

        // 提前获取repository引用
        val repository = this

        // Only the positive button deletes. The work is launched on the caller's scope because
        // deletion suspends on network and database calls, and deleteAdapterItems moves itself to
        // IO.
        CommonUiHelper.showConfirmDialog(mContext, title, message) { di, i ->
            if (i == DialogInterface.BUTTON_POSITIVE) {
                // 使用viewModelScope确保协程生命周期正确
                viewModelScope.launch {
                    repository.deleteAdapterItems(adapter)
                }
            }
        }
    }

    /**
     * 显示删除对话框以从地图中删除指定标绘元素。
     *
     * @param plotId 要删除的标绘元素的 flyElementId。
     * @param clickItem 点击的标绘元素项类型。
     */
    fun showDeleteFromMapDialog(
        plotId: String, clickItem: Add2LinePopu.ClickItem,
    ) {
        val mContext = fragmentRef.get()?.context ?: return
        // Both the context and the view lifecycle owner are required; if either is missing, no
        // dialog is shown.
        val viewLifecycleOwner = fragmentRef.get()?.viewLifecycleOwner ?: return
        val coroutineScope = viewLifecycleOwner.lifecycleScope
        val title = when (clickItem) {
            Add2LinePopu.ClickItem.DELETE_PLOT_POINT -> "删除航点"
            else -> "删除障碍点"
        }

        val message = "确定从标绘列表中删除该点吗?"

        // The list searched follows clickItem: DELETE_PLOT_POINT looks in getRegionItems and any
        // other value in getPointItems. If no entry has plotId, nothing is shown.
        val list =
            if (clickItem == Add2LinePopu.ClickItem.DELETE_PLOT_POINT) FlightItemHolder.getInstance().getRegionItems() else FlightItemHolder.getInstance().getPointItems()
        val item = list.find { it.flyElementId == plotId } ?: return

        // 提前获取repository引用
        val repository = this

        //对话框的回调还在UI线程中执行,所以不需要withContext进行切换到UI线程;
        CommonUiHelper.showConfirmDialog(mContext, title, message) { di, i ->
            if (i == DialogInterface.BUTTON_POSITIVE) {
                // The view's lifecycleScope cancels this deletion if the fragment view is
                // destroyed before it finishes.
                coroutineScope.launch {
                    repository.deleteAdapterItems(listOf(item))
                }
            }
        }
    }

    suspend fun syncShareStatus(item: MapItem){
        // With sync disabled, nothing is changed locally; CommonUiHelper.token() runs on the main
        // thread and the method returns.
        if(!PlotDataSyncSwitch.isEnabled()) {
            withContext(Dispatchers.Main) {
                CommonUiHelper.token()
            }
            return
        }
        // Connectivity is read before the local write, so the offline decision below reflects the
        // state at entry.
        val isConnN = NetworkUtils.isConnected()
        // Works on a copy, so the caller's instance keeps its old share state; the local shadows
        // the parameter from here on.
        val item = item.copy()
        // 根据当前状态设置提示信息和状态
        val tipInfo = if (item.isShared) {
            item.setUnShared()
            "已将该航点设置为未共享状态"
        }else{
            item.setShared()
            "已将该航点设置为已共享状态"
        }
        // Marks the row as pending so it stays distinguishable until uploadItems succeeds.
        item.upload = false
        getMapItemDao().updateItem(item) //更新本地数据库
        setPosition(item)
        // When offline, the toggle is kept locally with upload=false and no request is made.
        if(!isConnN) {
            Logger2.getDefault().error("当前网络不可用, 网络连接成功后会自动同步当前共享状态")
            return
        }
        Logger2.getDefault().error(tipInfo)
        val items = listOf(item)
        uploadItems(items)
    }


    /**
     * 更新单个标绘元素的可见状态并同步到服务端
     *
     */
    suspend fun syncVisibleStatus(item: MapItem, visible: Boolean){
        // Copies the item with the new visibility, upload=false and a fresh modify time; it is
        // wrapped in an array because updateItem takes varargs.
        val updateItems = arrayOf(item.copy().apply {
            this.visible = visible
            upload = false
            // 设置新的修改时间
            updateModifyShowTime()
        })
        getMapItemDao().updateItem(*updateItems) //更新本地数据库
        // Only showing an item posts PlotHideList, here without a position.
        if(visible) EventBus.getDefault().post(FlightEvent(EventBusEventType.PlotHideList))
        setPosition(updateItems[0])
        // With sync disabled, syncPlotVisibility returns at once and the row stays upload=false.
        syncPlotVisibility(updateItems[0])
    }

    //批量更新标绘元素
    suspend fun updateItems2(items: List<MapItem>){
        getMapItemDao().updateItems(items)
    }

    /**
     * 上传标绘元素列表,服务端返回错误码时返回null
     */
    suspend fun uploadFlyElement(uploadList: List<FlyElement>): JsonElement? {
        try {
            // The whole list is serialized as one JSON body, and the token comes from preferences
            // with "" as fallback.
            val requestBody = Gson().toJson(uploadList).toRequestBody("application/json;charset=UTF-8".toMediaType())
            val jsonObject = getRetrofitApi.uploadFlyElement(
                PreferenceUtils.getPreferences("token", "") as String, requestBody
            )
            val code = jsonObject.asJsonObject["code"].asInt
            // When handleResponseCode returns true the result is null. Otherwise the body is
            // returned as is, so callers still check code == 200 themselves.
            if (CommonUiHelper.handleResponseCode(code)) return null
            return jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun uploadLine(line: Line, uploadPoints: List<LinePoint>) {
        if(!PlotDataSyncSwitch.isEnabled()) return //如果没有登录则不进行同步
        // Converts the line and the given points into one element and sends it as a one-element
        // list.
        val flyElement = FlyElement().swap(line, uploadPoints)
        val uploadList = mutableListOf<FlyElement>()
        uploadList.add(flyElement!!)
        val jsonObject = uploadFlyElement(uploadList) ?: return
        try {
            // On 200 both upload flags are set and the line is written back; if no DAO session
            // exists, the update is skipped.
            if (jsonObject.asJsonObject["code"].asInt == 200) {
                line.setIsUpload(true)
                line.setUploaded(true)
                DBController.getInstance().getEFBDaoSession()?.lineDao?.update(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The line's own id serves as the element id. On success only isUpload is set, not uploaded,
     * and the row is written through the caller's lineDao.
     */
    suspend fun uploadLineVisible(item: Line, lineDao: LineDao) {
        try {
            if(!PlotDataSyncSwitch.isEnabled()) return //如果没有登录则不进行同步
            val flyElements = appendFlyElement(
                JSONArray(),
                item.id, item.modifyShowTime,
                item.getIsVisible()
            )
            if (uploadPlotVisibility(flyElements)) {
                item.setIsUpload(true)
                lineDao.update(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on IO and yields true only for code 200. Exceptions yield false, and handleResponseCode
     * is not consulted here.
     */
    suspend fun uploadPlotVisibility(jsonArray: JSONArray): Boolean = withContext(Dispatchers.IO) {
        try {
            val requestBody = jsonArray.toString().toRequestBody("application/json;charset=UTF-8".toMediaType())
            val jsonObject = getRetrofitApi.syncPlotVisibility(
                PreferenceUtils.getPreferences("token", "") as String, requestBody
            )
            jsonObject.asJsonObject["code"].asInt == 200
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun uploadPoint(pointEditBean: PointEditBean) {
        val mapItem = pointEditBean.swap()
        // If the edited element is the currently selected marker, it is stored hidden.
        val marker: EfbMarker? = MarkerManager.getInstance().selectedMarker
        // 当前选中的点不显示
        if (marker?.id == mapItem.flyElementId) {
            mapItem.visible = false
        }
        val item = insertOrUpdateItem(mapItem!!)
        // The stored item is what gets uploaded; with sync disabled, uploadItems does nothing and
        // the row keeps whatever upload flags it had.
        uploadItems(listOf(item))
        val fragment = fragmentRef.get() ?: return
        // The edit dialog reopens only in long-press mode and only while the fragment still
        // exists; it receives the item after any upload flags were set in memory.
        if (!pointEditBean.isLongPressMode) return
        withContext(Dispatchers.Main) {
            fragment.showPlotEditDialog(item)
        }
    }

    suspend fun uploadRegion(region: Region) {
        try {
            if(!PlotDataSyncSwitch.isEnabled()) return //如果没有登录则不进行同步
            val efbDaoSession: DaoSession = DBController.getInstance().getEFBDaoSession() ?: return
            // Loads the region's points from the database by RegionId rather than taking them from
            // the caller.
            val points: List<RegionPoint> = efbDaoSession.regionPointDao.queryBuilder()
                .where(RegionPointDao.Properties.RegionId.eq(region.id)).list()
            val flyElement = FlyElement().swap(region, points)
            val uploadList = mutableListOf<FlyElement>()
            uploadList.add(flyElement!!)
            val jsonObject = uploadFlyElement(uploadList) ?: return
            // On 200 both upload flags are set and the region is written back through a fresh
            // session lookup.
            if (jsonObject.asJsonObject["code"].asInt == 200) {
                region.setUpload(true)
                region.setUploaded(true)
                DBController.getInstance().getEFBDaoSession()?.regionDao?.update(region)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors uploadLineVisible: the region id is the element id, and only the upload flag is set
     * on success.
     */
    suspend fun uploadRegionVisible(item: Region, regionDao: RegionDao) {
        try {
            if(!PlotDataSyncSwitch.isEnabled()) return //如果没有登录则不进行同步
            val flyElements = appendFlyElement(
                JSONArray(),
                item.id, item.modifyShowTime,
                item.isVisible()
            )
            if (uploadPlotVisibility(flyElements)) {
                item.setUpload(true)
                regionDao.update(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteItemByFlyElementId2(flyElementId: String?) {
        // Null or empty ids are ignored.
        if(flyElementId != null && flyElementId.isNotEmpty()){
            getMapItemDao().deleteItemByFlyElementId( flyElementId) //删除本地数据库
        }
    }

    suspend fun deleteItemsByFlyElementIds(flyElementIds: List<String>?) {
        // Null or empty lists are ignored, so no empty delete query runs.
        if (!flyElementIds.isNullOrEmpty()) {
            getMapItemDao().deleteItemByFlyElementIds(flyElementIds)
        }
    }

    suspend fun deleteItems(items: List<MapItem>) {
        // 提取上传了的元素ids
        val ids = items.filter { it.uploaded }.map { it.flyElementId as String }.toList()
        if(ids.isEmpty()) return
        val jsonObject = deleteIds(ids) ?: return
        val code =jsonObject.asJsonObject.get("code").asInt
        if(code != 200) return

        // Every item is removed locally, not only the uploaded ones; for example, with three items
        // of which one was uploaded, one id is sent and on 200 all three rows go.
        for (item in items) {
            deleteItemByFlyElementId2(item.flyElementId)
        }
    }

    suspend fun deleteLines(lines: List<Line>) {
        try {
            // With sync disabled, the lines are deleted locally in one transaction without
            // contacting the server.
            if(!PlotDataSyncSwitch.isEnabled()){ //直接删除
                DBController.getInstance().getEFBDaoSession()?.lineDao?.deleteInTx(lines)
                return
            }

            val ids = lines.map { it.id as String }.toList()
            val jsonObject = deleteIds(ids) ?: return
            val code =jsonObject.asJsonObject.get("code").asInt
            // With sync enabled, local rows are removed only after the server confirms with 200;
            // any other code or an exception keeps them.
            if(code == 200){
                DBController.getInstance().getEFBDaoSession()?.lineDao?.deleteInTx(lines)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteRegions(regions: List<Region>) {
        try {
            // Same rule as deleteLines: local-only when sync is disabled, and server-first
            // otherwise.
            if(!PlotDataSyncSwitch.isEnabled()){ //直接删除
                DBController.getInstance().getEFBDaoSession()?.regionDao?.deleteInTx(regions)
                return
            }

            val ids = regions.map { it.id as String }.toList()
            val jsonObject = deleteIds(ids) ?: return
            val code =jsonObject.asJsonObject.get("code").asInt
            if(code == 200){
                DBController.getInstance().getEFBDaoSession()?.regionDao?.deleteInTx(regions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteIds(ids: List<String>): JsonElement? {
        try {
            //注意：json要转成jsonArray格式哦
            val jsonArr = JSONArray(ids).toString()
            val requestBody = jsonArr.toRequestBody("application/json;charset=UTF-8".toMediaType())
            val jsonObject = getRetrofitApi.deleteItems(
                PreferenceUtils.getPreferences("token", "") as String, requestBody
            )
            val code = jsonObject.asJsonObject["code"].asInt
            // The result of handleResponseCode is ignored and the body is returned anyway; null
            // comes only from an exception.
            CommonUiHelper.handleResponseCode(code)
            return jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 批量控制列表中飞行项的显示和隐藏
     *
     */
    suspend fun controlVisibilityItems(
        adapter: MapItemAdapter,
       layerType: String,
        visibility: Boolean,
    ): Pair<String, List<MapItem>> {

        // Collects copies of every item, including those inside group headers, whose visibility
        // differs from the target. They are written locally with upload=false and returned for the
        // caller to sync. Example: hiding layerType "1" with a header holding A (visible) and B
        // (hidden) plus a plain visible C returns "航点已隐藏" and the copies of A and C.
        val defInfo = "隐藏"
        val currentList = adapter.currentList
        if (currentList.isEmpty()) {
            return "当前列表暂无数据" to ArrayList()
        }

        //批量操作
        val updateItems = mutableListOf<MapItem>()
        currentList.forEach {
            // groupHeader is compared with true because it is nullable; the header's own visible
            // flag is never checked or changed.
            if (it.groupHeader == true) {
                // 更新分组内所有条目的可见状态
                it.groupItems?.forEach { item ->
                    if (item.visible != visibility) {
                        val copy = item.copy().apply {
                            this.visible = visibility
                            upload = false
                            updateModifyShowTime()
                        }
                        updateItems.add(copy)
                    }
                }
            } else {
                // 当前条目是否需要更新
                if (it.visible != visibility) {
                    val copy = it.copy().apply {
                        this.visible = visibility
                        upload = false
                        updateModifyShowTime()
                    }
                    updateItems.add(copy)
                }
            }
        }

        // When every item already matches, nothing is written and the tip says all are shown or
        // hidden, with an empty list.
        if(updateItems.isEmpty()){
            val infoTip = "已全部${if(visibility) "显示" else defInfo}"
            return infoTip to ArrayList()
        }

        getMapItemDao().updateItems(updateItems)
        // Layer types other than "1" and "4" give an empty name, so the tip is just the action.
        val layerName = when (layerType) {
            "1" -> "航点"
            "4" -> "障碍物点"
            else -> ""
        }
        val infoTip = "${layerName}已${if(visibility) "显示" else defInfo}"
        return infoTip to updateItems
    }

    suspend fun fetchItems(jsonType: String, delete: String): JsonElement? {
        try {
            // Passes the token, jsonType and delete string as given. The body is returned whatever
            // its code after handleResponseCode has run, and null is returned only on exception.
            val jsonObject = getRetrofitApi.getItems(
                PreferenceUtils.getPreferences("token", "") as String,
                jsonType,
                delete
            )
            val code = jsonObject.asJsonObject["code"].asInt
            CommonUiHelper.handleResponseCode(code)
            return jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun getItemsByJsonType2(jsonType:String): List<MapItem>{
        return  getMapItemDao().getItemsByJsonType(jsonType)
    }

    fun observeItemsByLayerType(layerType:String): Flow<List<MapItem>>{
        return getMapItemDao().getItemsByLayerType(layerType)
    }

    /**
     * 通过 jsonType 和 layerType 观察地图项列表的变化。
     *
     * @param jsonType 地图项的 JSON 类型。
     * @param layerType 地图项的图层类型。
     * @return 返回一个 Flow，其中包含符合条件的地图项列表。
     */
    fun observeItems(jsonType:String,layerType:String): Flow<List<MapItem>>{
        // Returns the DAO's Flow unchanged, filtered by both jsonType and layerType.
        return  getMapItemDao().getItems(jsonType,layerType)
    }


    /**
     * 从服务器获取地图项数据并插入数据库
     * @param jsonType JSON 类型标识，用于筛选特定类型的地图项
     */
    suspend fun insertItemsFromServer(jsonType: String) {
        try {
            // 通知用户
            withContext(Dispatchers.Main) { showProgress("正在刷新...") }
            //创建映射,更新数据库
            val flyElementJO = UploadMapping.instance.syncFlyElements(fragmentRef.get(),jsonType,true)
            // A false result from syncFlyElements closes the dialog, logs a retry message and
            // stops.
            if(!flyElementJO){
                dismissProgress()
                Logger2.getDefault().error("刷新失败,请稍后重试")
                return
            }
            // After a successful sync the dialog stays up for 1.5 s before the final dismissal
            // below.
            delay(1500)
        } catch (e: Exception) {
            // Exception also catches coroutine cancellation, so NonCancellable is needed below to
            // still switch to the main thread and close the dialog.
            e.printStackTrace()
            try {
                // After a cancellation the dialog may already be detached, and dismissing it throws.
                withContext(NonCancellable + Dispatchers.Main) { dismissProgress() }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            return
        }
        try {
            // Success path: the dismissal runs on the main thread, and any failure there is only
            // printed.
            withContext(Dispatchers.Main) {
                dismissProgress()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
