/*
 * Keeps card edit items in a primary list (type "0") and a secondary list (any other type). Each
 * list is held in a StateFlow and exposed as LiveData. updateItems loads repository items into
 * currentItems and the primary-only current flow. splitCurrentItems then fills the two edit lists
 * from currentItems. toggleItemType moves items between the lists, and saveItems renumbers both
 * lists, saves them and refreshes the current list.
 */
package com.brilator.module.ui.mivenia.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brilator.module.di.persistence.mivenia.CardEditItem
import com.brilator.module.di.repository.MiveNiaEditRepository
import com.brilator.utils.AppLog
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MiveNiaEditVM(private val repository: MiveNiaEditRepository) : ViewModel() {

    private val logTag = MiveNiaEditVM::class.java.simpleName

    /**
     * Every repository item of any type, de-duplicated by itemKey; splitCurrentItems does nothing
     * until updateItems has set it.
     */
    val currentItems = MutableLiveData<MutableList<CardEditItem>>()

    // --- Internal StateFlows ---
    // 让 StateFlow 持有 MutableList，方便进行增删操作
    private val primaryItemsFlow = MutableStateFlow<MutableList<CardEditItem>>(mutableListOf())
    private val secondaryItemsFlow = MutableStateFlow<MutableList<CardEditItem>>(mutableListOf())

    /**
     * Only type "0" items, sorted by itemSort; replaced by the saved primary list after saveItems.
     */
    private val currentItemsFlow = MutableStateFlow<MutableList<CardEditItem>>(mutableListOf())

    val currentItemsLive = currentItemsFlow.asLiveData()


    // 最终暴露给 UI 的只读 LiveData
    // 同样让它们发射 MutableList
    val primaryItemsList: LiveData<MutableList<CardEditItem>> = primaryItemsFlow.asLiveData()
    val secondaryItemsList: LiveData<MutableList<CardEditItem>> = secondaryItemsFlow.asLiveData()

    // --- Core Logic ---
    /**
     * 将一个项目从源集合移动到目标集合。
     * @param itemToMove 要移动的项目。
     * @param newItemType 移动到新集合时标记的新类型。
     */
    private fun moveItems(
        fromFlow: MutableStateFlow<MutableList<CardEditItem>>,
        toFlow: MutableStateFlow<MutableList<CardEditItem>>,
        itemToMove: CardEditItem,
        newItemType: String
    ) {
        // 1. 从源列表的副本中移除项目，源列表中不存在时不做处理
        val sourceList = fromFlow.value.toMutableList()
        // Matching is by itemKey, so the passed item need not be the stored object; if no key
        // matches, neither flow changes.
        val item = sourceList.firstOrNull { it.itemKey == itemToMove.itemKey } ?: return
        sourceList.remove(item)
        // Assigning a new list makes the StateFlow emit; mutating the held list in place would
        // leave an equal value and send no update.
        fromFlow.value = sourceList // 将修改后的列表重新赋值给源 Flow

        // 2. 复制项目并更新类型
        val movedItem = itemToMove.copy()
        movedItem.itemType = newItemType

        // 3. 目标列表中已有相同 itemKey 时不再添加
        val targetList = toFlow.value.toMutableList()
        // This check runs after the source removal, so a key already in the target ends up only
        // once, in the target.
        if (targetList.any { it.itemKey == movedItem.itemKey }) {
            return
        }
        targetList.add(movedItem)
        toFlow.value = targetList // 将修改后的列表重新赋值给目标 Flow
    }

    /**按类型拆分为主列表和次要列表*/
    private fun splitByType(items: List<CardEditItem>) {
        // 填充 primaryItems
        val primaryFlowItems = items.filter { it.itemType == "0" }
            .sortedBy { it.itemSort }//按排序号排序
            .toMutableList()
        primaryItemsFlow.value = primaryFlowItems

        // 填充 secondaryItems
        val secondaryFlowItems = items.filter { it.itemType != "0" }
            .sortedBy { it.itemSort }//按排序号排序
            .toMutableList()
        secondaryItemsFlow.value = secondaryFlowItems
    }

    // --- Public Actions ---

    /**
     * 切换单个项目的类型。
     */
    fun toggleItemType(item: CardEditItem) {
        // 根据 item 的当前类型，决定从哪个集合移动到哪个集合
        if (item.itemType == "0") {
            moveItems(primaryItemsFlow, secondaryItemsFlow, item, "1")
        } else {
            moveItems(secondaryItemsFlow, primaryItemsFlow, item, "0")
        }
    }

    /**
     * 替换主列表，为空时不做处理。
     * 这个操作不涉及跨集合移动。
     */
    fun replacePrimaryItems(newList: MutableList<CardEditItem>?) {
        // Null or empty input leaves the primary list untouched.
        if (!newList.isNullOrEmpty()) {
            primaryItemsFlow.value = newList
        }
    }

    /**主列表和次要列表合并，交给仓库保存*/
    fun saveItems(listener: () -> Unit) {
        val primarySelectedItems = primaryItemsFlow.value
        if (primarySelectedItems.isEmpty()) {
            ToastUtil.getDefault().showToast("当前栏目为空")
            return
        }
        val pendingSaveIds = ArrayList<CardEditItem>()
        // Sort numbers are rewritten in place from list order, each list starting at 0: primary
        // [A,B] and secondary [C] get 0, 1 and 0.
        primarySelectedItems.forEachIndexed { index, caredItem ->
            caredItem.itemSort = index.toLong()
        }
        pendingSaveIds.addAll(primarySelectedItems)
        val otherPendingSaveIds = secondaryItemsFlow.value
        if (otherPendingSaveIds.isNotEmpty()) {
            otherPendingSaveIds.forEachIndexed { index, cardEditItem ->
                cardEditItem.itemSort = index.toLong()
            }
            pendingSaveIds.addAll(otherPendingSaveIds)
        }
        // The listener and UI updates run on the main thread only after the repository save
        // returns.
        viewModelScope.launch {
            val ls = repository.saveItems(pendingSaveIds)
            AppLog.errorTagged(logTag, "操作 saveItems:${Gson().toJson(ls)}")
            withContext(Dispatchers.Main) {
                listener()
                currentItemsFlow.value = primarySelectedItems.toMutableList()
                cardAlpha.value = PreferenceUtils.getPref("MiveNiaAlpha", 30)
            }
        }
    }

    /**当前卡片尺寸*/
    val cardSize = MutableLiveData<Int>(PreferenceUtils.getPref("MiveNiaSize", 0))

    /**
     * These three values are read from preferences once, at construction; only cardAlpha is
     * re-read, in saveItems.
     */
    val calculateEnabled = MutableLiveData<Boolean>(PreferenceUtils.getPref("MiveNiaCalculate", true))

    val cardAlpha = MutableLiveData<Int>(PreferenceUtils.getPref("MiveNiaAlpha", 30))

    fun splitCurrentItems() {
        return splitByType(currentItems.value ?: return)
    }

    /**监听仓库中的栏目数据，去重后刷新当前列表*/
    fun updateItems() {
        viewModelScope.launch {
            // stateIn suspends until the repository flow's first value; each call launches another
            // collector.
            repository.updateItems().stateIn(viewModelScope).collectLatest { items ->
                AppLog.errorTagged(logTag, "updateItems collectLatest:$items")
                // distinctBy keeps the first item for each itemKey: keys [a, b, a] become [a, b].
                val tmpItems = items.distinctBy { it.itemKey }.toMutableList()
                currentItems.value = tmpItems
                val currentItemsList = tmpItems.filter { it.itemType == "0" }
                    .sortedBy { it.itemSort }
                    .toMutableList()
                currentItemsFlow.value = currentItemsList
            }
        }
    }
}
