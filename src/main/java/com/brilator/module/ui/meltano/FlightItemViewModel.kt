/*
 * Layer-control ViewModel that hands every data operation to FlightItemRepository and publishes
 * results to the screen through three LiveData fields: grouped items, layer 1 items and layer 4
 * items. Most actions launch a coroutine in viewModelScope, move the repository call to
 * Dispatchers.IO, and return nothing to the caller. The visibility change follows a fixed order:
 * show the progress dialog, run the repository and upload work on IO, update the dialog text, then
 * dismiss it. Group expansion edits the map held in groupedItems directly, and
 * subscribeLayerTypeItems keeps the two layer lists filled from repository flows.
 */
package com.brilator.module.ui.meltano

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meltano.MapItemAdapter
import com.brilator.beans.event.PointEditBean
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.Region
import com.brilator.entities.dao.LineDao
import com.brilator.entities.dao.RegionDao
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.repository.FlightItemRepository
import com.brilator.module.ui.upload.UploadMapping
import com.brilator.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description 图层控制的VM层
 */
class FlightItemViewModel(repos: FlightItemRepository) : ViewModel() {
    /**
     * The single backend for this ViewModel; no method here reads storage or the network directly.
     */
    private val repository = repos

    /**
     * Tag
     */
    private val instanceTag = "FlightItemInstance"

    //**********************************数据集合******************************************
    /**
     * 存放分组后的Map, 用于Recyclerview显示
     */
    @get:JvmName("groupedItemsData")
    val groupedItems: MutableLiveData<LinkedHashMap<String, MutableList<MapItem>>> =
        MutableLiveData()

    /**
     * 存储图层一的数据集合
     */
    @get:JvmName("layerOneItemsData")
    val layerOneItems = MutableLiveData<MutableList<MapItem>>()

    /**
     * 存图层4的数据集合
     */
    @get:JvmName("layerFourItemsData")
    val layerFourItems = MutableLiveData<MutableList<MapItem>>()

    //*****************************初始化和回显数据***************************************

    /**
     * 加载所有被选中的Item
     *
     * @param fragmentManager  FragmentManager
     * @param layerType 图层类型
     */
    fun controlVisibilityItems(
        fragmentManager: FragmentManager,
        adapter: MapItemAdapter,
        layerType: String,
        visibility: Boolean
    ) {
        // Runs on the main dispatcher so the ProgressHelper calls stay on the UI thread, and only
        // the block inside withContext goes to IO.
        viewModelScope.launch {
            ProgressHelper.instance.showProgress(fragmentManager, "数据加载中...")
            val itemPair = withContext(Dispatchers.IO) {
                //处理所有的Visibility数据
                val itemPair =
                    repository.controlVisibilityItems(adapter, layerType, visibility)
                //上传操作
                @Suppress("UNCHECKED_CAST")
                UploadMapping.instance
                    .uploadVisibilityItems(itemPair.second as MutableList<Any>, repository)
                // The pair comes back unchanged from the IO block, so its first item (the text)
                // and second item (the list) are read on main afterwards.
                itemPair
            }
            val loadingText = itemPair.first
            //没有数据时先等待300毫秒
            if (itemPair.second.isEmpty()) {
                // An empty list waits 300 ms here plus the 500 ms below, 800 ms in all before
                // dismissal, while a non-empty list waits only 500 ms.
                delay(300L)
            }
            // Shows the text the repository returned before the dialog closes.
            ProgressHelper.instance.updateProgress(1, loadingText)
            delay(500L)
            ProgressHelper.instance.dismissProgress()
        }
    }

    //*****************************删除操作****************************************

    /**
     * 删除多个选中的MapItem
     *
     */
    fun deleteSelectedItems(adapter: MapItemAdapter) {
        // Checked on the calling thread, so an empty selection only shows a toast and never opens
        // the dialog.
        if (adapter.selectedPointIds.isEmpty()) {
            ToastUtil.getDefault()
                .showToast("请先勾选要删除的标绘元素")
            return
        }
        // Passing viewModelScope ties any coroutine the repository starts to this ViewModel's
        // lifetime.
        repository.showDeleteDialog(viewModelScope, adapter)
    }

    /**
     * 删除线点
     */
    fun deleteLines(lines: List<Line>) {
        // Fire-and-forget on IO, and no result or error is reported back to the caller.
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteLines(lines)
        }
    }

    /**
     * 删除区域
     */
    fun deleteRegions(regions: MutableList<Region>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteRegions(regions)
        }
    }

    //******************************其他操作*******************************************

    /**
     * 展开或折叠分组
     */
    fun onItemClickExpand(item: MapItem) {
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher, so the result is published by setting
            // value directly. A missing map, group key or group name ends the toggle
            // silently.
            val itemMap = groupedItems.value ?: return@launch
            //当前类型的数据
            val currentType = "${item.jsonType}-${item.layerType}"
            //获取到当前业务类型的数据列表
            if (!itemMap.containsKey(currentType)) return@launch
            val originList = itemMap[currentType] ?: return@launch
            // Filling a fresh list means the map receives a different list instance from the one
            // it held before.
            val currentList = mutableListOf<MapItem>()
            currentList.addAll(originList)
            var itemIndex = -1
            // The first group whose groupName matches wins. If "A" sits at indices 2 and 5, only
            // index 2 is toggled.
            for ((index, groupItem) in currentList.withIndex()) {
                if (groupItem.groupName == item.groupName) {
                    itemIndex = index
                    break
                }
            }
            if (itemIndex == -1) return@launch
            //重新赋值数据,否则看不到数据的变化效果
            val newItem = copyItem(currentList[itemIndex])
            newItem.groupExpanded = !currentList[itemIndex].groupExpanded
            currentList[itemIndex] = newItem
            itemMap[currentType] = currentList
            // itemMap is the same map instance, changed in place, and setting value notifies
            // observers again.
            groupedItems.value = itemMap
        }
    }

    /**
     * 编辑MapItem(仅图层1和图层4)
     *
     * @param item MapItem
     */
    fun removeItem(item: MapItem) {
        val layerType = item.layerType
        // Only the layer strings "1" and "4" open the edit dialog; any other value does nothing
        // and gives no feedback.
        if (layerType == "1" || layerType == "4") {
            repository.showEditDialog(item)
        }
    }

    //************************各类数据的查询和设置资源数据*****************************

    fun getGroupedItems(): MutableLiveData<LinkedHashMap<String, MutableList<MapItem>>> {
        // These getters return the same objects as the properties. The @JvmName names on the
        // property getters keep them from clashing with these functions on the JVM.
        return groupedItems
    }

    fun getLayerFourItems(): MutableLiveData<MutableList<MapItem>> {
        return layerFourItems
    }

    fun getLayerOneItems(): MutableLiveData<MutableList<MapItem>> {
        return layerOneItems
    }


    /**
     * 插入指定业务的服务端数据
     *
     * @param jsonType 业务类型
     */
    fun insertItemsFromServer(jsonType: String?) {
        // A null or empty type returns before any coroutine starts.
        if (jsonType.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertItemsFromServer(jsonType)
        }
    }

    /**
     * 插入标绘
     *
     */
    fun insertPoint(pointEditBean: PointEditBean) {
        // Starts on main and switches to IO for the upload; the result is discarded.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.uploadPoint(pointEditBean)
            }
        }
    }

    /**
     * 显示指定业务的数据
     *
     * @param jsonType 业务类型
     * @param layerType 图层类型
     */
    fun observeItems(jsonType: String, layerType: String): Flow<List<MapItem>> {
        // Every call builds a new StateFlow. It starts with an empty list and collects upstream
        // only while it has subscribers.
        return repository.observeItems(jsonType, layerType)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), mutableListOf())
    }

    /**
     * 订阅图层控制界面中图层1/图层4的数据
     *
     * @param layerType String
     */
    fun subscribeLayerTypeItems(layerType: String) {
        // Every call starts another collector, so subscribing twice to one layer leaves two
        // collectors writing the same LiveData.
        viewModelScope.launch {
            // Consecutive equal lists are dropped, and stateIn(viewModelScope) suspends until the
            // first value arrives.
            repository.observeItemsByLayerType(layerType).distinctUntilChanged()
                .stateIn(viewModelScope)
                .collectLatest { result ->
                    if (layerType == "1") {
                        // A mutable copy is published. Layer types other than "1" and "4" are
                        // still collected but never published.
                        layerOneItems.value = result.toMutableList()
                    } else if (layerType == "4") {
                        layerFourItems.value = result.toMutableList()
                    }
                }
        }
    }

    /**
     * 更新Item的共享状态字段
     *
     * @param item MapItem
     */
    fun updateItemShareStatus(item: MapItem) {
        // The item is passed on as received, and the repository decides what share state to store.
        viewModelScope.launch(Dispatchers.IO) {
            repository.syncShareStatus(item)
        }
    }

    /**
     * 更新Item的可见性状态字段
     *
     * @param item MapItem
     */
    fun updateItemVisibility(item: MapItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends the opposite of the current flag: visible true requests false. The item object
            // itself is not changed here.
            repository.syncVisibleStatus(item, !item.visible)
        }
    }

    /**
     * 上传线点
     */
    fun uploadLine(line: Line, uploadPoints: List<LinePoint>) {
        // Runs on IO with the caller's point list, and no result is returned.
        viewModelScope.launch(Dispatchers.IO) {
            repository.uploadLine(line, uploadPoints)
        }
    }

    /**
     * 上传线点显隐状态
     */
    fun uploadLineVisible(line: Line, lineDao: LineDao) {
        // The DAO supplied by the caller is passed through to the repository unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            repository.uploadLineVisible(line, lineDao)
        }
    }

    /**
     * 上传区域
     */
    fun uploadRegion(region: Region) {
        // Fire-and-forget on IO, like the other upload methods.
        viewModelScope.launch(Dispatchers.IO) {
            repository.uploadRegion(region)
        }
    }

    /**
     * 上传区域显隐状态
     */
    fun uploadRegionVisible(region: Region, regionDao: RegionDao) {
        // The caller's RegionDao goes straight to the repository, and the call runs on IO.
        viewModelScope.launch(Dispatchers.IO) {
            repository.uploadRegionVisible(region, regionDao)
        }
    }
}
