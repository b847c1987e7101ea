/*
 * Synchronizes plotted map data (points, lines and regions) between the local stores and the
 * server, and coordinates when the flight map is refreshed. initialize runs one background job
 * that migrates the database if needed, pulls the user's own elements, pushes local edits and
 * deletions through syncDatabase, then pulls company-issued and colleague-shared elements through
 * syncFlyElements. Each pull rewrites local rows, removes uploaded local rows the server no longer
 * lists, and posts line and region update events before relaunching the map-layer refresh. The
 * initialized flag and the pendingCallbacks queue, guarded by the queue's lock, hold reconnection
 * work back until refreshInitializedCallback ends initialization and drains the queue on the main
 * thread.
 */
package com.brilator.module.ui.upload

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.beans.event.EventUpdateDb
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.Region
import com.brilator.entities.RegionPoint
import com.brilator.entities.dao.LineDao
import com.brilator.entities.dao.LinePointDao
import com.brilator.entities.dao.RegionDao
import com.brilator.entities.dao.RegionPointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.DatabaseMigrationManager
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.repository.FlightItemRepository
import com.brilator.module.di.repository.appendFlyElement
import com.brilator.module.ui.account.AccountManager
import com.brilator.module.ui.account.PlotDataSyncSwitch
import com.brilator.module.ui.meltano.point.FlyElement
import com.brilator.utils.AppLog
import com.brilator.utils.NetworkManager
import com.brilator.utils.PreferenceUtils
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.fragment.flightmap.PermissionPresenter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 标绘数据（点、线、面）的同步与上传管理。
 * 负责数据同步、地图刷新与初始化状态协调。
 */
class UploadMapping {
    /**
     * Every log call in this class uses this string as its tag.
     */
    internal val tag: String = "DatabaseMigrationManager"
        companion object {
            /**
             * Lazily created single instance, so the job handles, the initialized flag and the
             * callback queue are shared by all callers; obtainInstance returns this same object as
             * a static call for Java.
             */
            val instance: UploadMapping by lazy { UploadMapping() }

            @JvmStatic
            fun obtainInstance(): UploadMapping = instance

            /**
             * Writes pulled lines inside the caller's runInTx block. Points of lines that already
             * existed are removed first, so a server line with fewer points leaves no stale ones
             * behind. Then the lines are inserted or replaced and the points carried on each line
             * object are written. lineIds holds only the ids of lines found locally, because
             * brand-new lines have no old points to remove. A line whose linePoints is null adds
             * no points.
             */
            private fun insertLines(lineIds: List<String>, linePointDao: LinePointDao, lineDao: LineDao, newLines: List<Line>) {
                if (lineIds.isNotEmpty()) {
                    val oldLinePoints = linePointDao.queryBuilder()
                        .where(LinePointDao.Properties.LineId.`in`(lineIds))
                        .list()
                    linePointDao.deleteInTx(oldLinePoints)
                }

                // Insert-or-replace works on the primary key, so an existing line row is
                // overwritten rather than duplicated.
                lineDao.insertOrReplaceInTx(newLines)

                val linePoints = ArrayList<LinePoint>()
                for (line in newLines) {
                    linePoints.addAll(line.linePoints ?: emptyList())
                }
                if (linePoints.isNotEmpty()) {
                    linePointDao.insertOrReplaceInTx(linePoints)
                }
            }

            /**
             * Uses the same replace-points-then-rows steps as insertLines, here for regions and
             * their region points, and runs inside the runInTx block in syncFlyElements.
             */
            private fun insertRegions(regionIds: List<String>, regionPointDao: RegionPointDao, regionDao: RegionDao, newRegions: List<Region>) {
                if (regionIds.isNotEmpty()) {
                    val oldRegionPoints = regionPointDao.queryBuilder()
                        .where(RegionPointDao.Properties.RegionId.`in`(regionIds))
                        .list()
                    regionPointDao.deleteInTx(oldRegionPoints)
                }
                regionDao.insertOrReplaceInTx(newRegions)
                val regionPoints = ArrayList<RegionPoint>()
                for (region in newRegions) {
                    regionPoints.addAll(region.regionPoints ?: emptyList())
                }
                if (!regionPoints.isEmpty()) regionPointDao.insertOrReplaceInTx(regionPoints)
            }

        }

        /**
         * Posts a LINE database-update event that carries the source jsonType, with move set to
         * false.
         */
        private fun notifyLineUpdate(jsonType: String?) {
            val lineEvent = EventUpdateDb(EventUpdateDb.DataBaseType.LINE)
            lineEvent.setMove(false)
            lineEvent.setJsonType(jsonType)
            EventBus.getDefault().post(lineEvent)
        }

        /**
         * Region counterpart of notifyLineUpdate; it does not set the move flag.
         */
        private fun notifyRegionUpdate(jsonType: String?) {
            val regionEvent = EventUpdateDb(EventUpdateDb.DataBaseType.REGION)
            regionEvent.setJsonType(jsonType)
            EventBus.getDefault().post(regionEvent)
        }

        /**
         * With limitedParallelism(1), at most one task runs at a time on each view.
         * Initialization, syncDatabase and the pulls therefore never overlap one another. Map
         * refreshes queue on their own view and do not wait behind a long sync.
         */
        private val primaryDispatcher = Dispatchers.IO.limitedParallelism(1)
        private val secondaryDispatcher = Dispatchers.IO.limitedParallelism(1)
        /**
         * Main.immediate runs the block in place when the caller is already on the main thread,
         * instead of posting it.
         */
        private val mainDispatcher = Dispatchers.Main.immediate

        /**
         * Handles of the most recently launched initialization and map-refresh jobs; each launcher
         * cancels the previous job first, so only the latest run continues.
         */
        private var initJob: Job? = null
        private var refreshJob: Job? = null

        /**
         * Cleared when initialize starts and set by refreshInitializedCallback. reconnection reads
         * it under the pendingCallbacks lock to decide whether its job must wait.
         */
        @Volatile
        private var initialized = false
        /**
         * This presenter gets dispatchNext once, when an initialization finishes, and is then
         * cleared. A presenter bound after that point waits for the next initialize.
         */
        @Volatile
        private var permissionPresenter: PermissionPresenter? = null

        /**
         * Reconnection jobs deferred while initialization is in progress; each entry runs once on
         * the main thread when refreshInitializedCallback drains the queue.
         */
        private val pendingCallbacks = CopyOnWriteArrayList<() -> Unit>()

        /**
         * Posts both the line and the region update events for one data source. It runs after each
         * pull's writes and again after the stale-row sweep.
         */
        private fun refreshMapControlUI(jsonType: String?) {
            AppLog.errorTagged(tag, "refreshMapControlUI start ============= jsonType:" + jsonType + " ")
            notifyLineUpdate(jsonType)
            notifyRegionUpdate(jsonType)
        }

        /**
         * 刷新地图图层，在 secondaryDispatcher 上执行。
         */
        private fun refreshMapLayer(fragRef: WeakReference<FlightFragment>) {
            // Returns without doing anything when the fragment has been collected, because the
            // refresh needs that fragment's view lifecycle scope.
            val frag = fragRef.get() ?: run {
                AppLog.errorTagged(tag, "refreshMapLayer: Fragment 已回收，放弃刷新")
                return
            }
            // Cancelling the earlier refresh means back-to-back calls from the pulls collapse into
            // the latest one. The job is also tied to the fragment's view lifecycle, so it is
            // cancelled when the view is destroyed.
            refreshJob?.cancel()
            refreshJob = null
            refreshJob = frag.viewLifecycleOwner.lifecycleScope.launch(secondaryDispatcher) {
                // Delegates to the two-argument refreshMapLayer overload, passing this instance.
                refreshMapLayer(fragRef, this@UploadMapping)
            }
        }

        /** 绑定权限引导 Presenter */
        fun bindPermissionPresenter(presenter: PermissionPresenter?) {
            // The presenter is used only when refreshInitializedCallback runs next.
            this.permissionPresenter = presenter
        }

        /**
         * A full sync is needed when the stored uploaded marker is empty or differs from the
         * current userId, or when either store's files are missing for this user. Example: marker
         * "u1" with current user "u2" gives true even when both databases exist. release empties
         * the marker, so the next call also returns true.
         */
        private fun needsUploadSync(): Boolean {
            val userId = PreferenceUtils.getPref("userId", "")
            val uploaded = PreferenceUtils.getPref("UploadMapping_Uploaded", "") as String?
            val notUploaded = uploaded.isNullOrEmpty() || uploaded != userId
            val databaseMissing = isDatabaseMissing(userId!!)
            return notUploaded || databaseMissing
        }

        /**
         * Pushes local changes on the serial primaryDispatcher, in order: own edited map items,
         * lines and regions are uploaded; own deletions that already reached the server are
         * deleted there; unsynced deletions are dropped locally; and visibility changes to other
         * sources' items are sent last. Items are sorted into three lists while the stores are
         * read, and each later phase has its own try block, so a failure in one still lets the
         * next run. A null DAO session at the start, or after a successful server reply, returns
         * early and skips the remaining phases.
         */
        internal suspend  fun syncDatabase(fragRef: WeakReference<FlightFragment>) {
            withContext(primaryDispatcher) {
            val daoSession = DBController.getInstance().getEFBDaoSession() ?: return@withContext
            val visibilityItems = ArrayList<Any>()
            val uploadItems = ArrayList<Any>()
            val deleteItems = ArrayList<Any>()
            // jsonType "1" marks the user's own data; initialize pulls "3" as company-issued data
            // and "2" as colleague-shared data.
            val ownJsonType = "1"

            val mapItemDao = AppDatabase.getInstance(BaseApplication.getAppContext()).mapItemDao()
            // Own pending map items are re-uploaded in full, while items from other sources only
            // have their visibility sent.
            val mapItemList = mapItemDao.getUploadItems(false, false)
            if (mapItemList.isNotEmpty()) {
                val mapItemListOwn = mapItemList.filter { it.jsonType == ownJsonType}
                if (mapItemListOwn.isNotEmpty()) {
                    // 自己-编辑更新、可见状态变更数据条数
                    AppLog.errorTagged(tag, "syncDatabase 自己-编辑更新、可见状态变更数据条数:" + mapItemListOwn.size)
                    uploadItems.addAll(mapItemListOwn)
                }

                val mapItemListOthers = mapItemList.filter { it.jsonType != ownJsonType}
                if (mapItemListOthers.isNotEmpty()) {
                    // 他人和公司下发-可见状态变更数据条数
                    AppLog.errorTagged(tag, "syncDatabase 他人和公司下发-可见状态变更数据条数:" + mapItemListOthers.size)
                    visibilityItems.addAll(mapItemListOthers)
                }
            }

            // 自己-待删除数据
            val needDeleteItems = mapItemDao.getNeedDeleteItems(ownJsonType, true)
            // Own rows flagged for deletion are split in two. Rows already uploaded must be
            // deleted on the server first. Rows never uploaded exist only locally and are removed
            // right away.
            if (needDeleteItems.isNotEmpty()) {
                val subUploadItems = needDeleteItems.filter { it.uploaded }
                if (subUploadItems.isNotEmpty()) {
                    AppLog.errorTagged(tag, "syncDatabase 我的待删除数据:" + subUploadItems.size)
                    deleteItems.addAll(subUploadItems)
                }

                val subDeleteItems = needDeleteItems.filter { !it.uploaded }
                if (subDeleteItems.isNotEmpty()) {
                    AppLog.errorTagged(tag, "syncDatabase 可批量删除 needLocalDeleteItems:" + subDeleteItems.size)
                    // mapNotNull skips rows that have no flyElementId.
                    FlightItemRepository(fragRef).deleteItemsByFlyElementIds(subDeleteItems.mapNotNull { it.flyElementId })
                }
            }

            // 获取线表中未更新状态的数据
            try {
                val lineDao = daoSession.getLineDao()
                val linePointall = daoSession.getLinePointDao()
                // The two whereOr groups are combined with AND, so the query reads (JsonType = "1"
                // OR JsonType IS NOT NULL) AND (IsUpload false OR null). The first group admits
                // any line that has a jsonType, which is why the loop below separates own lines
                // from other sources' lines.
                val tempLine = lineDao.queryBuilder()
                    .whereOr(LineDao.Properties.JsonType.eq(ownJsonType), LineDao.Properties.JsonType.isNotNull())
                    .whereOr(LineDao.Properties.IsUpload.eq(false), LineDao.Properties.IsUpload.isNull())
                    .orderAsc(LineDao.Properties.CreateTime)
                    .list() ?: emptyList()
                if (tempLine.isNotEmpty()) {
                    AppLog.errorTagged(tag, "syncDatabase 批量上传数据 lines:" + tempLine.size)
                    // Points for all candidate lines are loaded with one IN query and grouped by
                    // line id, instead of one query per line.
                    val tempLineId = tempLine.map { it.getId() }
                    val lineMap: MutableMap<String, List<LinePoint>> = HashMap<String, List<LinePoint>>()
                    if (!tempLineId.isEmpty()) {
                        val tmpLinePointList = linePointall.queryBuilder()
                            .where(LinePointDao.Properties.LineId.`in`(tempLineId))
                            .list()

                        lineMap.putAll(tmpLinePointList.groupBy { it.getLineId() })
                    }
                    for (line in tempLine) {
                        // Lines from other sources are never uploaded or deleted here; only a
                        // visibility change, shown by modifyShowTime being set, is queued.
                        if (line.jsonType != ownJsonType) {
                            if (line.modifyShowTime != null) visibilityItems.add(line)
                            continue
                        }

                        val temp: List<LinePoint> = lineMap[line.getId()] ?: emptyList()
                        when {
                            // A line with no points is treated like a deleted one. Example: an own
                            // line with isDelete false and no points goes to the server delete
                            // list when isUploaded is true. When isUploaded is false, it is
                            // removed locally with no server call.
                            line.isDelete || temp.isEmpty() -> {
                                if (line.isUploaded) {
                                    deleteItems.add(line)
                                } else {
                                    if (!temp.isEmpty()) linePointall.deleteInTx(temp)
                                    lineDao.delete(line)
                                }
                            }

                            else -> {
                                // The points are attached to the entity so that FlyElement.swap
                                // can include them in the upload.
                                line.setLinePoints(temp)
                                uploadItems.add(line)
                            }
                        }
                    }
                }
            } catch (it: Throwable) {
                AppLog.errorTagged(tag, "syncDatabase 获取线表中未更新状态的数据 onFailure error: " + it.message)
            }

            // 获取面表中未更新状态的数据
            try {
                val regionDao = daoSession.getRegionDao()
                val RegionPointall = daoSession.getRegionPointDao()
                // Same query shape as the line query above, using the region Upload flag.
                val tempRegion = regionDao.queryBuilder()
                    .whereOr(RegionDao.Properties.JsonType.eq(ownJsonType), RegionDao.Properties.JsonType.isNotNull())
                    .whereOr(RegionDao.Properties.Upload.eq(false), RegionDao.Properties.Upload.isNull())
                    .orderAsc(RegionDao.Properties.CreateTime)
                    .list() ?: emptyList()
                if (tempRegion.isNotEmpty()) {
                    AppLog.errorTagged(tag, "syncDatabase 批量上传数据 regions:" + tempRegion.size)
                    val tempRegionId = tempRegion.map { it.getId() }
                    val regionMap: MutableMap<String, List<RegionPoint>> = HashMap<String, List<RegionPoint>>()
                    if (!tempRegionId.isEmpty()) {
                        val tmpRegionPointList = RegionPointall.queryBuilder()
                            .where(RegionPointDao.Properties.RegionId.`in`(tempRegionId))
                            .list()
                        regionMap.putAll(tmpRegionPointList.groupBy { it.getRegionId() })
                    }

                    for (region in tempRegion) {
                        if (region.jsonType != ownJsonType) {
                            if (region.modifyShowTime != null) visibilityItems.add(region)
                            continue
                        }

                        val temp = regionMap[region.getId()] ?: emptyList()
                        when {
                            // Same rule as for lines, except that here the region row is deleted
                            // before its points.
                            region.isDelete || temp.isEmpty() -> {
                                if (region.uploaded) {
                                    deleteItems.add(region)
                                } else {
                                    regionDao.delete(region)
                                    if (!temp.isEmpty()) RegionPointall.deleteInTx(temp)
                                }
                            }

                            else -> {
                                region.setRegionPoints(temp)
                                uploadItems.add(region)
                            }
                        }
                    }
                }
            } catch (it: Throwable) {
                AppLog.errorTagged(tag, "syncDatabase 获取面表中未更新状态的数据 onFailure error: " + it.message)
            }

            // 批量上传数据
            try {
                if (uploadItems.isNotEmpty()) {
                    // Each candidate becomes a FlyElement. Any other type is dropped by
                    // mapNotNull, so the upload can be shorter than uploadItems.
                    val flyElements = uploadItems.mapNotNull { item ->
                        when (item) {
                            is MapItem -> FlyElement().swap(item)
                            is Line -> FlyElement().swap(item, item.linePoints)
                            is Region -> FlyElement().swap(item, item.regionPoints)
                            else -> null
                        }
                    }
                    AppLog.errorTagged(tag, "syncDatabase 批量上传数据 flyElements: " + flyElements.size + " " + flyElements)
                    val startUpdate = FlightItemRepository(fragRef).uploadFlyElement(flyElements)
                    // Items are marked as synced only when the response code is 200. Any other
                    // code, or a null response, leaves their flags unchanged, so the queries above
                    // pick them up again on the next syncDatabase.
                    val code = startUpdate?.asJsonObject?.get("code")?.asInt
                    if (code == 200) {
                        // The session is fetched again after the network call. If none is
                        // available, the method returns here and skips the delete and visibility
                        // phases.
                        val newDaoSession = DBController.getInstance().getEFBDaoSession() ?: return@withContext
                        val lineDao = newDaoSession.getLineDao()
                        val regionDao = newDaoSession.getRegionDao()
                        val uploadMapItems = mutableListOf<MapItem>()
                        val uploadLines = mutableListOf<Line>()
                        val uploadRegions = mutableListOf<Region>()
                        // Both flags are set. The upload flag takes lines and regions out of the
                        // pending queries above. The uploaded flag later sends the row's deletion
                        // to the server instead of removing it locally.
                        uploadItems.forEach {
                            when (it) {
                                is MapItem -> {
                                    it.upload = true
                                    it.uploaded = true
                                    uploadMapItems.add(it)
                                }
                                is Line -> {
                                    it.setIsUpload(true)
                                    it.setUploaded(true)
                                    uploadLines.add(it)
                                }
                                is Region -> {
                                    it.setUpload(true)
                                    it.setUploaded(true)
                                    uploadRegions.add(it)
                                }
                            }
                        }
                        if (uploadMapItems.isNotEmpty()) {
                            FlightItemRepository(fragRef).updateItems2(uploadMapItems)
                        }

                        if (uploadLines.isNotEmpty()) {
                            lineDao.updateInTx(uploadLines)
                        }
                        if (uploadRegions.isNotEmpty()) {
                            regionDao.updateInTx(uploadRegions)
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.errorTagged(tag, "syncDatabase 批量上传数据 onFailure error: " + e.message)
            }

            // 批量删除数据
            try {
                if (deleteItems.isNotEmpty()) {
                    // The server ids are flyElementId for map items and the row id for lines and
                    // regions; map items without a flyElementId are dropped.
                    val ids = deleteItems.mapNotNull { item ->
                        when (item) {
                            is MapItem -> item.flyElementId
                            is Line -> item.id
                            is Region -> item.id
                            else -> null
                        }
                    }
                    AppLog.errorTagged(tag, "syncDatabase 批量删除数据 ids: " + ids.size + " " + ids)
                    val startDelete = FlightItemRepository(fragRef).deleteIds(ids)
                    // Local rows are removed only after the server confirms with code 200, so a
                    // failed delete leaves them in place for the next run.
                    if (startDelete != null && startDelete.asJsonObject.get("code").asInt == 200) {
                        val newDaoSession = DBController.getInstance().getEFBDaoSession() ?: return@withContext
                        val itemRepository = FlightItemRepository(fragRef)
                        val lineDao = newDaoSession.getLineDao()
                        val linePointDao = newDaoSession.getLinePointDao()
                        val regionDao = newDaoSession.getRegionDao()
                        val regionPointDao = newDaoSession.getRegionPointDao()
                        val deleteLineIds = mutableListOf<String>()
                        val deleteRegionIds = mutableListOf<String>()
                        // Each id is matched back to its entity using the same rule that built the
                        // ids, and the first match is used. Lines and regions are deleted one at a
                        // time and their ids collected, so that their points can be removed
                        // afterwards with one IN query per table.
                        ids.forEach { id ->
                            when (val item = deleteItems.find {
                                when (it) {
                                    is MapItem -> it.flyElementId == id
                                    is Line -> it.id == id
                                    is Region -> it.id == id
                                    else -> false
                                }
                            }) {
                                is MapItem -> itemRepository.deleteItemByFlyElementId2(item.flyElementId)
                                is Line -> {
                                    lineDao.delete(item)
                                    deleteLineIds.add(item.id)
                                }
                                is Region -> {
                                    regionDao.delete(item)
                                    deleteRegionIds.add(item.id)
                                }
                            }
                        }
                        // Line-point cleanup has its own runCatching, so a failure here does not
                        // skip the region-point cleanup below.
                        if ((deleteLineIds.isNotEmpty())) {
                            runCatching {
                                val temp = linePointDao.queryBuilder()
                                    .where(LinePointDao.Properties.LineId.`in`(deleteLineIds)).list()
                                if (temp.isNotEmpty())  linePointDao.deleteInTx(temp)
                            }.onFailure { it.printStackTrace() }
                        }
                        if (deleteRegionIds.isNotEmpty()) {
                            runCatching {
                                val tempRegionPoint = regionPointDao.queryBuilder()
                                    .where(RegionPointDao.Properties.RegionId.`in`(deleteRegionIds)).list()
                                if (tempRegionPoint.isNotEmpty())  regionPointDao.deleteInTx(tempRegionPoint)
                            }.onFailure { it.printStackTrace() }
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.errorTagged(tag, "批量删除数据 onFailure error: " + e.message)
            }

            // 批量上传可见状态变更数据
            uploadVisibilityItems(visibilityItems, FlightItemRepository(fragRef))
            }
        }

        /** 两套数据库文件中任一套完全不存在时返回 true */
        private fun isDatabaseMissing(userId: String): Boolean {
            // Both stores sit under the same per-user path. The method returns true when
            // AppDatabase has none of its unencrypted, old encrypted or final encrypted files, or
            // when DBController has none of its three. Any one file present counts as that store
            // existing.
            val path = DBUtil.DATABASE_PATH + userId
            return (!AppDatabase.getUnEncryptedFile(path).exists() && !AppDatabase.getOldEncryptedFile(path).exists() && !AppDatabase.getFinalEncryptedFile(path).exists()) ||
                    (!DBController.getUnEncryptedFile(path).exists() && !DBController.getOldEncryptedFile(path).exists() && !DBController.getFinalEncryptedFile(path).exists())
        }

    /**
     * Pulls every element of one source from the server and makes the local tables match it.
     * Non-deleted elements are merged into map items, lines or regions by elementType. Uploaded
     * local rows that are missing from the response are then removed, and the UI and map layer are
     * refreshed. It returns true when the server sent at least one element, deleted ones included.
     * It returns false on a null response, a non-200 code, a missing session or any Exception.
     */
    suspend fun syncFlyElements(fragment: FlightFragment?, jsonType: String, shouldPull: Boolean): Boolean {
        try {
            if (fragment == null) return false
            val flyElementsData = FlightItemRepository(WeakReference(fragment)).fetchItems(jsonType, "0")
            if (flyElementsData == null) return false

            // A non-200 code goes to handleErrorCode and nothing local changes.
            val code = flyElementsData.asJsonObject["code"].asInt
            if (code != 200) {
                CommonUiHelper.handleErrorCode(code)
                return false
            }
            val dataList: JsonArray = flyElementsData.asJsonObject["data"].asJsonArray
            // The TypeToken keeps the generic List<FlyElement> type for Gson, which generic
            // erasure would otherwise lose.
            val type = object : TypeToken<List<FlyElement>>() {}.type
            val flyElements: List<FlyElement> = Gson().fromJson<List<FlyElement>>(dataList, type)
            AppLog.errorTagged(tag, "jsonType:" + jsonType + " syncFlyElements:" + flyElements.size + " 条数据")
            val daoSession = DBController.getInstance().getEFBDaoSession()
            if (daoSession == null) return false
            val lineDao = daoSession.getLineDao()
            val linePointDao = daoSession.getLinePointDao()
            val regionDao = daoSession.getRegionDao()
            val regionPointDao = daoSession.getRegionPointDao()
            val flightItemRepository = FlightItemRepository(WeakReference(fragment))
            // Existing local rows are keyed by server id so that each incoming element can be
            // merged with its local counterpart.
            val existingMapItems = flightItemRepository.getItemsByJsonType2(jsonType)
            val existingMapItemMap = existingMapItems.associateBy{ it.flyElementId }

            val existingLines = DBUtil.loadLinesByJsonType(jsonType)?.associateBy{ it.id } ?: emptyMap()
            val existingRegions = DBUtil.loadRegionsByJsonType(jsonType)?.associateBy{ it.id } ?: emptyMap()

            // Elements with isDelete == 1 are neither written nor counted as present, so the sweep
            // below removes their local copies when those are uploaded.
            val nonDeletedGrouped = flyElements.filter { it.isDelete != 1 }.groupBy{ it.elementType }
            val elementTypeMap = nonDeletedGrouped.mapValues { entry -> entry.value.map{ it.id }.toSet() }
            // One timestamp for the whole pull, passed to every swap call together with
            // shouldPull.
            val updateTime = Date()

            for ((elementType, items) in nonDeletedGrouped) {
                when (elementType) {
                    // Type 0 elements become map items, which the log calls waypoints and obstacle
                    // points; a null from swapMapItem skips that element.
                    0 -> {
                        val points =
                            items.mapNotNull { it.swapMapItem(jsonType, existingMapItemMap[it.id], updateTime, shouldPull) }
                        AppLog.errorTagged(tag, "jsonType:" + jsonType + " syncFlyElements:" + flyElements.size + " 同步航点、障碍物点:" + points.size)
                        flightItemRepository.upsertItemsInTransaction(points)
                    }
                    1 -> {
                        val tempLineIds = mutableListOf<String>()
                        val temp = items.mapNotNull {
                            // The id is recorded whenever a local line exists, even if swapNewLine
                            // then returns null; insertLines uses these ids only to remove old
                            // points.
                            existingLines[it.id]?.let { tempLineIds.add(it.id) }
                            it.swapNewLine(jsonType, existingLines[it.id], updateTime, shouldPull)
                        }
                        AppLog.errorTagged(tag, "jsonType:" + jsonType + " syncFlyElements:" + flyElements.size + " 同步航线:" + temp.size)
                        if (temp.isNotEmpty()) daoSession.runInTx { insertLines(tempLineIds, linePointDao, lineDao, temp) }
                    }
                    // Types 2 and 3 both map to regions; any other elementType is ignored.
                    2, 3 -> {
                        val tempRegionIds = mutableListOf<String>()
                        val temp = items.mapNotNull {
                            existingRegions[it.id]?.let { tempRegionIds.add(it.id) }
                            it.swapNewRegion(jsonType, existingRegions[it.id], updateTime, shouldPull)
                        }
                        if (temp.isNotEmpty()) daoSession.runInTx { insertRegions(tempRegionIds, regionPointDao, regionDao, temp) }
                    }
                }
            }

            // This first refresh shows the written rows before the stale-row sweep runs; the sweep
            // refreshes again when it finishes.
            refreshMapControlUI(jsonType)

            runCatching {
                // Stale sweep: a local row is removed when it is not deleted, has its upload flag
                // set, and its id is missing from the server's non-deleted set for its type.
                // Example: local uploaded lines L1 and L2, with a server response of L1 plus a
                // deleted L2, give the set {1: {L1}}, so L2 and its points are removed. Rows whose
                // upload flag is off are kept.
                val tempMapItemIds = elementTypeMap[0] ?: emptySet()
                val mapItems = existingMapItemMap.values.filter { !it.delete && it.upload && !tempMapItemIds.contains(it.flyElementId) }
                    .mapNotNull { it.flyElementId }
                AppLog.errorTagged(tag, "deleteItemByFlyElementIds toDeleteItems:" + mapItems.size)

                flightItemRepository.deleteItemsByFlyElementIds(mapItems)

                val tempLineIds = elementTypeMap[1] ?: emptySet()
                val lines = existingLines.values.filter { !it.isDelete && it.isUpload && !tempLineIds.contains(it.id) }
                    .mapNotNull { it.id }
                AppLog.errorTagged(tag, "batchDeleteLinesWithPoints toDeleteLines:" + lines.size)

                DBUtil.batchDeleteLinesWithPoints(lines)

                // Regions are checked against the union of the type 2 and type 3 id sets.
                val tempRegionIds = (elementTypeMap[2] ?: emptySet()) + (elementTypeMap[3]
                    ?: emptySet())
                val regions = existingRegions.values.filter { !it.isDelete && it.upload && !tempRegionIds.contains(it.id) }.mapNotNull { it.id }
                AppLog.errorTagged(tag, "batchDeleteRegionsWithPoints toDeleteRegions:" + regions.size)
                DBUtil.batchDeleteRegionsWithPoints(regions)
                refreshMapControlUI(jsonType)
                refreshMapLayer(WeakReference(fragment))
            }.onFailure { e ->
                AppLog.errorTagged(tag, "jsonElementWaitingDelete onFailure error: " + e.message)
                // Both outcomes end with the same UI and map-layer refresh, so the map shows
                // whatever was written before the failure.
                refreshMapControlUI(jsonType)
                refreshMapLayer(WeakReference(fragment))
            }

            // True means the server returned elements, not that anything changed locally.
            // initialize uses this result to decide when its callback runs and which toast to
            // show.
            return flyElements.size > 0
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Sends visibility changes for the given items in one request. After the repository reports
     * success, it sets only their upload flag, leaving uploaded alone, and persists them. It
     * returns early without network or items, skips items of any other type, and logs errors
     * instead of rethrowing them.
     */
    suspend fun uploadVisibilityItems(visibilityItems: List<Any> , repos: FlightItemRepository) {
        try {
            // 批量上传可见状态变更数据
            if (!NetworkManager.isNetworkAvailable() || visibilityItems.isEmpty()) return
            val jsonArray = JSONArray()
           // Each entry carries the server id, the time the visibility changed and the current
           // visibility.
           visibilityItems.forEach { item ->
                when (item) {
                    is MapItem -> appendFlyElement(jsonArray, item.flyElementId, item.modifyShowTime, item.visible)
                    is Line -> appendFlyElement(jsonArray, item.id, item.modifyShowTime, item.isVisible)
                    is Region -> appendFlyElement(jsonArray, item.id, item.modifyShowTime, item.isVisible)
                }
            }
            AppLog.errorTagged(tag, "批量上传可见状态 jsonArray: " + jsonArray.length() + " " + jsonArray)

            // When this returns false, the lines and regions keep their upload flag off, so the
            // queries in syncDatabase offer them again next time.
            if (!repos.uploadPlotVisibility(jsonArray)) return
           val daoSession = DBController.getInstance().getEFBDaoSession() ?: return
            val lineDao = daoSession.getLineDao()
            val regionDao = daoSession.getRegionDao()
            val uploadMapItems = mutableListOf<MapItem>()
            val uploadLines = mutableListOf<Line>()
            val uploadRegions = mutableListOf<Region>()
            visibilityItems.forEach { item ->
                when (item) {
                    is MapItem -> {
                        item.upload = true
                        uploadMapItems.add(item)
                    }
                    is Line -> {
                        item.setIsUpload(true)
                        uploadLines.add(item)
                    }
                    is Region -> {
                        item.setUpload(true)
                        uploadRegions.add(item)
                    }
                }
            }

            if (uploadMapItems.isNotEmpty()) {
                repos.updateItems2(uploadMapItems)
            }
            if (uploadLines.isNotEmpty() && lineDao != null) {
                lineDao.updateInTx(uploadLines)
            }
            if (uploadRegions.isNotEmpty() && regionDao != null) {
                regionDao.updateInTx(uploadRegions)
            }
        } catch (e: Throwable) {
            AppLog.errorTagged(tag, "批量上传可见状态 onFailure error: " + e.message)
        }
    }

    /**
     * 初始化任务
     */
    fun initialize(fragRef:WeakReference<FlightFragment>, callback: Runnable) {
        // Starts or restarts the serial initialization job, which is bound to the fragment's view
        // lifecycle. callback runs at most once on the main thread, and queued reconnections run
        // when the job ends.
        val frag = fragRef.get() ?: run {
            AppLog.errorTagged(tag, "initialize: Fragment 已回收，放弃初始化")
            return
        }
        AppLog.errorTagged(tag, "initialize start =============================")
        // The flag is cleared before the new job starts, so every reconnection call from here on
        // is queued until this run finishes.
        initialized = false
        // Cancelling the earlier job stops an older run instead of letting it queue ahead of this
        // one on the serial dispatcher.
        initJob?.cancel()
        initJob = null
        initJob = frag.viewLifecycleOwner.lifecycleScope.launch(primaryDispatcher) {
            // Records whether callback has already run, so the failure path below does not run it
            // a second time.
            var callbackRun = false
            val result = runCatching {
                // Computed before migration, so it reflects the marker and the database files as
                // they were when this run began.
                val uploadSyncNeeded = needsUploadSync()

                val userId = PreferenceUtils.getPref("userId", "")
                // Waits for any migration to finish before the DAOs are used below.
                val dbReconnected = DatabaseMigrationManager.migrateIfNeeded(userId).await()
                if (dbReconnected) AppLog.infoTagged(tag, "UploadMapping: 数据库加密迁移完成，已重置 DB 实例")

                var isUserSynced = false
                // Legacy points are converted to map items and written one by one. Any failure in
                // this block is swallowed and the sync continues.
                if(uploadSyncNeeded) { // 将测绘点表的点数据转换后写入飞行图标表
                    runCatching {
                        val points = DBUtil.loadPoints()
                        if (!points.isNullOrEmpty()) {
                            val mapItems = points.map { it.swap() }
                            val flightItemRepository = FlightItemRepository(fragRef)
                            mapItems.forEach { flightItemRepository.insertOrUpdateItem(it!!) }
                        }
                    }
                    if (PlotDataSyncSwitch.isEnabled() && NetworkManager.isNetworkAvailable()) {
                        // Pulls the user's own data with shouldPull set to true. A true result
                        // runs callback right away, so the map can open with the pulled data.
                        isUserSynced = syncFlyElements(fragRef.get(), "1", true)
                        if (isUserSynced) withContext(mainDispatcher) { callbackRun = true; callback.run() }
                    }
                }
                // callback runs here when the own pull was skipped or returned nothing, so it runs
                // exactly once on the normal path.
                if (!isUserSynced) withContext(mainDispatcher) { callbackRun = true; callback.run() }

                // Without network only the map layer is refreshed; local edits stay pending for a
                // later sync.
                if (!NetworkManager.isNetworkAvailable()) {
                    // 没网，直接刷新地图
                    refreshMapLayer(WeakReference(frag))
                } else {
                    AppLog.errorTagged(tag, "联网同步数据状态")

                    if (PlotDataSyncSwitch.isEnabled()) {
                        // Pushes pending local edits before the other sources are pulled.
                        syncDatabase(fragRef)
                    }
                    // Without a company name, the company and colleague pulls are skipped and
                    // initialization ends here, without the one-second delay used below.
                    if (!AccountManager.hasCompanyName()) {
                        if (PlotDataSyncSwitch.isEnabled()) {
                            withContext(mainDispatcher) { }
                            refreshMapControlUI("1")
                            refreshMapLayer(fragRef)
                        }
                        // initialization ends here too: the reconnections queued until now run
                        refreshInitializedCallback()
                        return@launch
                    }
                    // For these sources shouldPull follows uploadSyncNeeded, while the own pull
                    // always passes true.
                    val isJoinDelivered = syncFlyElements(fragRef.get(), "3", uploadSyncNeeded) // 同步公司下发标绘数据
                    val isJoinShared = syncFlyElements(fragRef.get(), "2", uploadSyncNeeded) // 同步同事共享标绘数据
                    var message = "";
                    if (isJoinDelivered && isJoinShared) {
                        message = "已同步公司下发和同事共享标绘数据"
                    } else if (isJoinShared) {
                        message = "已同步同事共享标绘数据"
                    } else if (isJoinDelivered) {
                        message = "已同步公司下发共享标绘数据"
                    }
                    // message is non-empty exactly when either pull returned data. The toast is
                    // shown only when the own pull brought nothing. Example: delivered false and
                    // shared true selects the colleague-shared message.
                    if (!isUserSynced && (isJoinShared || isJoinDelivered) && message.isNotEmpty()) {
                        withContext(mainDispatcher) {
                            Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                delay(1000);

                refreshInitializedCallback()
            }
            // A successful run has already called refreshInitializedCallback, so only failures go
            // past this line.
            val e = result.exceptionOrNull() ?: return@launch
            AppLog.errorTagged(tag, "initialize onFailure e:" + e.message)
            // After any failure other than cancellation, callback still runs if it has not yet
            // run; the queue is drained either way.
            if (e !is CancellationException && !callbackRun) {
                withContext(mainDispatcher){ callback.run() }
            }
            refreshInitializedCallback()
        }
    }

    /**
     * Ends initialization on the main thread. Setting the flag and taking the queue snapshot
     * happen under the same lock that reconnection uses. A reconnection therefore either saw
     * initialized false and is in this snapshot, or sees true and runs itself, so none is lost or
     * run twice. Queued jobs run outside the lock; then the bound presenter is taken, cleared and
     * sent dispatchNext.
     */
    private suspend  fun refreshInitializedCallback() {
        // 切回主线程，安全消费积压队列
        withContext(mainDispatcher) {
            val queued = synchronized(pendingCallbacks) {
                initialized = true
                pendingCallbacks.toList().also { pendingCallbacks.clear() }
            }
            queued.forEach { it() }
            val presenter = permissionPresenter
            permissionPresenter = null
            presenter?.dispatchNext()
        }
    }

    /** 释放任务与引用 */
    fun release() {
        // Clearing the marker makes needsUploadSync true on the next initialize, which forces the
        // full sync path. The initialized flag and queued reconnections are left unchanged, and
        // runCatching absorbs any failure.
        runCatching {
            PreferenceUtils.putPref("UploadMapping_Uploaded", "")
            initJob?.cancel()
            initJob = null
            refreshJob?.cancel()
            refreshJob = null
            permissionPresenter = null
        }
    }

    /**
     * 网络重连后重新同步标绘数据
     */
    fun reconnection(fragRef: WeakReference<FlightFragment>, callback: Runnable) {
        val frag = fragRef.get() ?: run {
            AppLog.errorTagged(tag, "reconnection: Fragment 已回收，放弃启动")
            return
        }
        AppLog.errorTagged(tag, "reconnection initialized:" + initialized + " start ============= ")

        val viewLifecycleOwner = frag.viewLifecycleOwner
        // The lambda launches reconnectionDoSync in the view lifecycle scope captured now, on that
        // scope's default main dispatcher, so the job is cancelled when this view is destroyed.
        val reconnectJob = {
            viewLifecycleOwner.lifecycleScope.launch { reconnectionDoSync(this@UploadMapping, fragRef, callback) }
        }
        // Example: while initialize is running, initialized is false, add returns true, and the
        // job waits for refreshInitializedCallback. Once initialization is done, the check
        // short-circuits to false and the job launches at once.
        val queued = synchronized(pendingCallbacks) { !initialized && pendingCallbacks.add { reconnectJob() } }
        if (!queued) reconnectJob()
    }
}
