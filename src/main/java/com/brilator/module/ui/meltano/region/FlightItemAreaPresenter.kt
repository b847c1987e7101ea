/*
 * Manages the area list of the flight map for one area type. It turns row taps into shared or
 * visible toggles, and list actions into soft deletes, server refreshes, searches and bulk show or
 * hide. Each change is written to the region table first, then passed to the map layer and the
 * upload helpers. The list itself lives in adapterItems, which the caller's adapter reads. A
 * search swaps that list for flat query results, and clearing the text restores a grouped list
 * from backupItems. buildGroups copies check and expand state from the old list, so adapterItems
 * must still hold the old list when it runs.
 */
package com.brilator.module.ui.meltano.region

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.jalrenor.NoFlyZoneWarning
import app.tornetia.RegionAdapter
import app.mapsearch.MapSearch
import com.brilator.app.BaseApplication
import com.brilator.beans.event.EventAreaEdit
import com.brilator.beans.event.EventUpdateDb
import com.brilator.entities.Region
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.dao.RegionDao
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.repository.FlightItemRepository
import com.brilator.module.ui.account.AccountManager
import com.brilator.module.ui.account.PlotDataSyncSwitch
import com.brilator.module.ui.flight.EventBusEventType
import com.brilator.module.ui.flight.FlightEvent
import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.module.ui.meltano.FlightItemHolder
import com.brilator.module.ui.upload.UploadMapping
import com.brilator.utils.AppLog
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The fragment is held only weakly, so methods that fetch it with get() ?: return do nothing once
 * it is gone. An areaType of "0" selects the airspace wording, and any other value selects the
 * no-fly-zone wording.
 */
class FlightItemAreaPresenter(
    private val fragRef: WeakReference<FlightFragment>,
    private val areaType: String,
    private val adapterItems: MutableList<Region>
) {

    /**
     * Read only by the search failure log.
     */
    private val tag = FlightItemAreaPresenter::class.java.simpleName

    /**
     * Snapshot taken by the first search after the list was last restored. An empty search text
     * clears it, so the next search takes a fresh one. If adapterItems was empty at snapshot time,
     * the snapshot stays empty and the following search takes a new one.
     */
    private val backupItems = mutableListOf<Region>()
    /**
     * Searches run on the main thread, where the adapter reads adapterItems, so backupItems and
     * adapterItems are never changed by two searches at once nor under the list. cancel() only
     * stops the previous job at a suspension point.
     */
    private val dispatcher = Dispatchers.Main.immediate
    /**
     * When searchItems runs on the main thread, the earlier job has already rewritten the list
     * before launch returns. Cancelling it can therefore at most skip its pending callback.
     */
    private var searchJob: Job? = null

    /* ============ 筛选条件 ============ */

    fun isLoggedIn(): Boolean {
        // Having a company name on the account counts as being logged in.
        return AccountManager.hasCompanyName()
    }

    /* ============ 子项点击 ============ */
    fun onChildClick(groupRecyclerView: RecyclerView, childItem: Region, view: View) {
        // Taps on any other view id are ignored. The edit id only posts an event carrying the
        // region and its id, and editing is left to subscribers.
        when (view.id) {
            R.id.itemEditIV -> {
                EventBus.getDefault().post(EventAreaEdit(childItem.id, childItem))
            }
            R.id.itemSharedIV -> toggleShared(groupRecyclerView, childItem)
            R.id.itemVisibleIV -> toggleVisible(groupRecyclerView, childItem)
        }
    }

    /**
     * Does nothing but show a tip while plot data sync is off. The new shared flag is stored with
     * the upload flag cleared and the row is redrawn before any network step, so the change is
     * kept locally even when offline.
     */
    private fun toggleShared(groupRecyclerView: RecyclerView, childItem: Region) {
        if (!PlotDataSyncSwitch.isEnabled()) {
            val syncTip = BaseApplication.getAppContext().resources.getString(R.string.settings_plot_data_sync_tips)
            ToastUtil.getDefault().showToast(syncTip)
            return
        }
        val daoSession = DBController.getInstance().efbDaoSession ?: return
        val dao = daoSession.regionDao
        val isNetworkOK = NetworkManager.isNetworkAvailable()

        val tips: String
        if (childItem.isShared) {
            childItem.setUnShared()
            tips = "已设置为未共享状态"
        } else {
            childItem.setShared()
            tips = "已设置为已共享状态"
        }
        // Clearing the upload flag marks the row as unsynced. It must come before dao.update, or
        // the stored row would not carry it.
        childItem.setUpload(false)
        dao.update(childItem)
        refreshItemView(groupRecyclerView, childItem)

        // The network state was read before the change. When offline, the row stays stored as
        // unsynced and saveRegion is skipped.
        if (!isNetworkOK) {
            ToastUtil.getDefault().showToast("当前网络不可用, 网络连接成功后会自动同步当前共享状态")
            return
        }

        ToastUtil.getDefault().showToast(tips)
        FlightItemHolder.getInstance().saveRegion(childItem)
    }

    /**
     * Needs the fragment because the map layer is redrawn, and unlike toggleShared it ignores the
     * sync switch. Switching a region on also posts PlotHideList to collapse the plot list.
     */
    private fun toggleVisible(groupRecyclerView: RecyclerView, childItem: Region) {
        val fragment = fragRef.get() ?: return
        val daoSession = DBController.getInstance().efbDaoSession ?: return
        val dao = daoSession.regionDao

        if (childItem.isVisible) {
            childItem.setVisible(FlightItemAreaFragment.ZERO)
        } else {
            childItem.setVisible(FlightItemAreaFragment.ONE)
            // 通知收起标绘列表
            EventBus.getDefault().post(FlightEvent(EventBusEventType.PlotHideList))
        }
        refreshItemView(groupRecyclerView, childItem)
        childItem.setUpload(false)
        // The show time and the cleared upload flag are set before dao.update, so both are stored
        // along with the new visibility.
        childItem.updateModifyShowTime()
        dao.update(childItem)
        // The map is redrawn whether or not the network is up. Only the upload through
        // saveRegionWithDao is skipped when offline.
        FlightLayerUtil.getInstance().showArea(fragment, childItem)
        if (!NetworkManager.isNetworkAvailable()) {
            return
        }
        FlightItemHolder.getInstance().saveRegionWithDao(childItem, dao)
    }

    /* ============ Action 区 ============ */

    fun handleAction(
        fragment: FlightItemAreaFragment,
        jsonType: String,
        areaType: String,
        adapter: RegionAdapter
    ) {
        // A jsonType of "1" goes to deletion, which also runs offline. Any other value asks for a
        // server refresh, which is refused with a toast when the network is down.
        if (jsonType == "1") {
            confirmDelete()
            return
        }
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("网络异常,请稍后重试")
            return
        }
        refreshByJsonType(fragment, jsonType)
    }

    /**
     * For a group header, only its checked children are collected, never the header itself;
     * checked loose rows are taken directly. Example: header f1 with children A (checked) and B,
     * plus loose C (checked), gives [A, C]. The list is fixed before the dialog opens, and
     * deletion runs only on the positive button.
     */
    private fun confirmDelete() {
        val fragment = fragRef.get() ?: return
        val toDelete = mutableListOf<Region>()
        for (item in adapterItems) {
            if (item.groupHeader) {
                item.groupItems?.filter { it.checked }?.let { toDelete.addAll(it) }
            } else if (item.checked) {
                toDelete.add(item)
            }
        }
        if (toDelete.isEmpty()) {
            ToastUtil.getDefault().showToast("请先勾选要删除的标绘元素")
            return
        }
        val title = if (areaType == "0") {
            "删除空域"
        } else {
            "删除禁飞区"
        }
        val msg = if (areaType == "0") {
            "确定删除勾选的空域吗?"
        } else {
            "确定删除勾选的禁飞区吗?"
        }
        CommonUiHelper.instance.showConfirmDialog(fragment.requireContext(), title, msg) { _, index ->
            if (index != DialogInterface.BUTTON_POSITIVE) {
                return@showConfirmDialog
            }
            deleteItems(toDelete)
        }
    }

    /**
     * Soft delete: each row gets Delete "1" and visibility ZERO, so queryRegions no longer returns
     * it. The upload flag becomes the negation of uploaded, and only rows whose isUpload is false
     * afterwards go to addRegions. Every database write finishes on IO before the sticky event,
     * the map refresh and the hand-off run on the main thread.
     */
    private fun deleteItems(items: List<Region>) {
        val fragment = fragRef.get() ?: return
        val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        val daoSession = DBController.getInstance().efbDaoSession ?: return
        val dao = daoSession.regionDao
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                items.forEach {
                    it.setUpload(!it.uploaded)
                    it.setDelete("1")
                    it.setVisible(FlightItemAreaFragment.ZERO)
                    dao.update(it)
                }
            }
            EventBus.getDefault().postSticky(EventUpdateDb(EventUpdateDb.DataBaseType.REGION))
            FlightLayerUtil.getInstance().refreshAreas(fragment)
            val uploadItems = items.filter {
                !it.isUpload
            }.toMutableList()
            FlightItemHolder.getInstance().addRegions(uploadItems)
        }
    }

    /* ============ 数据加载/刷新 ============ */

    fun queryRegions(jsonType: String, areaType: String, searchTxt: String) {
        // Yields a flat, ungrouped list of non-deleted regions of both types whose name contains
        // searchTxt, oldest first. The list is cleared before the query, so an empty result or an
        // exception leaves it empty. A missing session returns before the clear and keeps the old
        // contents. A % or _ typed in the text acts as a wildcard.
        try {
            val daoSession = DBController.getInstance().efbDaoSession ?: return
            val dao = daoSession.regionDao
            adapterItems.clear()
            val list = dao.queryBuilder()
                .where(RegionDao.Properties.Delete.notEq("1")) // 只查询未删除的数据
                .where(RegionDao.Properties.JsonType.eq(jsonType))
                .where(RegionDao.Properties.AreaType.eq(areaType))
                .where(RegionDao.Properties.Name.like("%$searchTxt%"))
                .orderAsc(RegionDao.Properties.CreateTime)
                .list()
            if (list.isNullOrEmpty()) {
                return
            }
            adapterItems.addAll(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadRegions(jsonType: String, areaType: String) {
        try {
            // An empty jsonType is queried as "1", and the same value is stamped on the new group
            // headers.
            val queryType = jsonType.ifEmpty { "1" }
            val list = MapSearch.queryRegions(queryType, areaType)
            if (list.isNullOrEmpty()) {
                adapterItems.clear()
                if (areaType == "1") {
                    NoFlyZoneWarning.getInstance().getRegions()?.clear()
                }
                return
            }
            // Must run while adapterItems still holds the previous list, because buildGroups
            // copies check and expand state from the old headers. Clearing first would reset all
            // of that state.
            val targetList = buildGroups(list, queryType)
            adapterItems.clear()
            adapterItems.addAll(targetList)

            // For areaType "1", the no-fly warning list gets the same grouped list, headers
            // included. It is emptied above when the query returns nothing.
            if (areaType == "1") {
                NoFlyZoneWarning.getInstance().getRegions()?.clear()
                NoFlyZoneWarning.getInstance().getRegions()?.addAll(targetList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Non-empty text swaps in flat query results. Empty or null text ends the search: the snapshot
     * is restored, then regrouped from MapSearch so buildGroups finds the old headers. Example:
     * check group f1, search "a", then clear the text, and f1 comes back checked with all its
     * children. The callback runs on Dispatchers.Main after the list work is done.
     */
    fun searchItems(jsonType: String, areaType: String, searchTxt: String?, callback: Runnable) {
        val fragment = fragRef.get() ?: return
        val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        searchJob?.cancel()
        searchJob = null
        searchJob = lifecycleScope.launch(dispatcher) {
            try {
                // 备份原始数据
                if (backupItems.isEmpty()) {
                    backupItems.addAll(adapterItems)
                }
                if (!searchTxt.isNullOrEmpty()) {
                    queryRegions(jsonType, areaType, searchTxt)
                    withContext(Dispatchers.Main) {
                        callback.run()
                    }
                } else {
                    adapterItems.clear()
                    adapterItems.addAll(backupItems)
                    loadRegions(jsonType, areaType)
                    backupItems.clear()
                    withContext(Dispatchers.Main) {
                        callback.run()
                    }
                }
            } catch (e: Throwable) {
                AppLog.errorTagged(tag, "searchItems onFailure error: ${e.message}")
            }
        }
    }

    /**
     * Uses the fragment's own lifecycle scope rather than its view's. syncFlyElements runs on IO
     * and receives whatever fragRef holds at that moment, possibly null. On success, the dialog
     * shows "已刷新" after a 1.5 s pause and closes about 0.5 s later.
     */
    private fun refreshByJsonType(fragment: FlightItemAreaFragment, jsonType: String) {
        val repository = FlightItemRepository(fragRef)
        fragment.lifecycleScope.launch {
            repository.showProgress("正在刷新...")
            val result = withContext(Dispatchers.IO) {
                UploadMapping.instance.syncFlyElements(fragRef.get(), jsonType, true)
            }
            if (!result) {
                repository.dismissProgress()
                ToastUtil.getDefault().showToast("刷新失败,请稍后重试")
                return@launch
            }
            EventBus.getDefault().postSticky(EventUpdateDb(EventUpdateDb.DataBaseType.REGION))
            delay(1500)
            repository.updateProgress(1, "已刷新")
            delay(500)
            repository.dismissProgress()
        }
    }

    /* ============ 全部显示/隐藏 ============ */

    fun controlVisibilityItems(adapter: RegionAdapter, visibility: Boolean) {
        // Only rows whose visibility differs from the target are changed: each gets a new show
        // time, a cleared upload flag and a stored update. Group headers are never changed, only
        // their children. Example: with target true and children visible, hidden, hidden, two rows
        // are updated. Each branch closes the progress dialog after two half-second pauses.
        val fragment = fragRef.get() ?: return
        val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        val fragmentManager = fragment.childFragmentManager
        val daoSession = DBController.getInstance().efbDaoSession ?: return
        val dao = daoSession.regionDao
        lifecycleScope.launch {
            val status = if (visibility) "显示" else "隐藏"
            ProgressHelper.instance.showProgress(fragmentManager, "数据加载中...")
            if (adapterItems.isNullOrEmpty()) {
                delay(500)
                ProgressHelper.instance.updateProgress(1, "当前列表暂无数据")
                delay(500)
                ProgressHelper.instance.dismissProgress()
                return@launch
            }
            val updateList = withContext(Dispatchers.IO) {
                val list: MutableList<Region> = ArrayList()
                for (item in adapterItems) {
                    if (item.groupHeader) {
                        item.groupItems?.forEach {
                            if (it.isVisible != visibility) {
                                it.updateModifyShowTime()
                                it.setUpload(false)
                                it.setVisible(if (visibility) FlightItemAreaFragment.ONE else FlightItemAreaFragment.ZERO)
                                list.add(it)
                                dao.update(it)
                            }
                        }
                    } else {
                        if (item.isVisible != visibility) {
                            item.updateModifyShowTime()
                            item.setUpload(false)
                            item.setVisible(if (visibility) FlightItemAreaFragment.ONE else FlightItemAreaFragment.ZERO)
                            list.add(item)
                            dao.update(item)
                        }
                    }
                }
                list
            }
            if (updateList.isNotEmpty()) {
                // The whole list is redrawn only when at least one row changed.
                adapter.notifyItemRangeChanged(0, adapterItems.size)
                val txt = if (areaType == "0") "作业区" else "禁飞区"
                delay(500)
                ProgressHelper.instance.updateProgress(1, "${txt}已${status}")
                delay(500)
                ProgressHelper.instance.dismissProgress()
                // The map is redrawn with false, then only the changed rows are sent.
                FlightLayerUtil.getInstance().refreshAreas(fragment, false)
                uploadVisibilityItems(updateList)
            } else {
                delay(500)
                ProgressHelper.instance.updateProgress(1, "标绘数据已全部${status}")
                delay(500)
                ProgressHelper.instance.dismissProgress()
            }
        }
    }

    /**
     * Does nothing when offline, or when the fragment or its view lifecycle owner is gone; the
     * rows then stay stored as unsynced.
     */
    private fun uploadVisibilityItems(uploadItems: MutableList<Region>) {
        if (!NetworkManager.isNetworkAvailable()) {
            return
        }
        val repository = FlightItemRepository(fragRef)
        val fragment = fragRef.get() ?: return
        val lifecycleScope = fragment.viewLifecycleOwner?.lifecycleScope ?: return
        lifecycleScope.launch {
            UploadMapping.instance.uploadVisibilityItems(uploadItems as MutableList<Any>, repository)
        }
    }

    /* ============ UI 更新工具 ============ */

    private fun refreshItemView(groupRecyclerView: RecyclerView, region: Region) {
        try {
            val fileName = region.fileName
            if (fileName.isNullOrEmpty()) {
                val idx = adapterItems.indexOfFirst { it.id == region.id }
                val adapter = groupRecyclerView.adapter
                adapter?.notifyItemChanged(idx, "childClickVisible")
                return
            }
            val groupIndex = adapterItems.indexOfFirst { it.groupName == region.fileName }
            if (groupIndex == -1) {
                val childIndex = adapterItems.indexOfFirst { it.id == region.id }
                val adapter = groupRecyclerView.adapter
                adapter?.notifyItemChanged(childIndex, "childClickVisible")
                return
            }
            val groupHolder =
                groupRecyclerView.findViewHolderForAdapterPosition(groupIndex) ?: return
            val itemRV = groupHolder.itemView.findViewById<RecyclerView>(R.id.itemRV)
            val groupItems = adapterItems[groupIndex].groupItems ?: return
            val childIndex = groupItems.indexOfFirst { it.id == region.id }
            itemRV.adapter?.notifyItemChanged(childIndex, "childClickVisible")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* ============ 模型构建 ============ */

    /** 构建分组（有 fileName 的按文件分组；无 fileName 的单独列出） */
    private fun buildGroups(raw: List<Region>, jsonType: String): MutableList<Region> {
        // Groups come first, in the order their fileName first appears in raw, because groupBy
        // keeps insertion order; loose rows follow, newest first. Example: A(f1), B(no file),
        // C(f2), D(f1) gives header f1 {A, D}, header f2 {C}, then B.
        val result = mutableListOf<Region>()

        // 1) 分组（按 fileName）
        val grouped = raw
            .filter { !it.fileName.isNullOrEmpty() }                 // 保证非空
            .groupBy { it.fileName!! }             // 后续安全取值
            .map { (fileName, list) ->
                Region().apply {
                    setJsonType(jsonType)
                    // Headers are Region objects told apart only by this flag, which every reader
                    // of adapterItems must check.
                    groupHeader = true
                    groupName = fileName
                    groupItems = list                          // 子项就是原 Region
                    groupExpanded = false
                    checked = false
                }.also { child ->
                    // 恢复勾选与展开状态
                    adapterItems.find { it.groupHeader && it.groupName == fileName }?.let { old ->
                        child.groupExpanded = old.groupExpanded
                        // A checked old header checks every child of the new group. Otherwise each
                        // child takes the checked state of the old child with the same id, and
                        // children new to the group keep their incoming value. With no old header,
                        // the new header stays unchecked and collapsed.
                        child.checked = old.checked
                        for (oldItem in child.groupItems) {
                            if (child.checked) {
                                oldItem.checked = true
                            } else {
                                old.groupItems?.find { it.id == oldItem.id }?.let {
                                    oldItem.checked = it.checked
                                }
                            }
                        }
                    }
                }
            }
        result.addAll(grouped)

        // 2) 无 fileName 的独立条目
        val loose = raw.filter { it.fileName.isNullOrEmpty() }.sortedWith(CreateTimeComparator())
        if (loose.isNotEmpty()) {
            result.addAll(loose)
        }
        return result
    }

    /**
     * Swapping the arguments to compareValues sorts newest first. Example: times 100 and 200 put
     * 200 first.
     */
    class CreateTimeComparator : Comparator<Region> {
        override fun compare(a: Region, b: Region): Int {
            return compareValues(b.createTime, a.createTime)
        }
    }

}
