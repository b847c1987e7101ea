/*
 * Builds the airport list for a screen by combining a permission flag, a browse-time tick, the
 * search text and a filter setting. Each time any of these changes, the current navigable airports
 * and browse history are read once from the repo. The list is then narrowed by the query or else
 * by the filter config. Only when neither is active, a "#" header row and "$"-marked history rows
 * are put in front. setQuery and setFilter each clear the other, and no data is read until
 * triggerRefresh is called.
 */
package com.brilator.viewmodel.airport.navigable

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brilator.beans.airport.ThAirport
import com.brilator.utils.PinyinUtils
import com.brilator.utils.ThAirportComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class NavigableViewModel(
    private val repo: NavigabelRepo
) : ViewModel() {

    private var displayList: List<ThAirport>? = null

    /**
     * Its value is only a tick: setting a new time makes combine run again and re-read the browse
     * history.
     */
    private val browseTimeTrigger = MutableStateFlow(System.currentTimeMillis())
    private val queryFlow = MutableStateFlow("")

    // 使用 FilterConfig 抽取逻辑
    data class FilterConfig(val area: Int, val level: Int, val type: Int, val rule: Int)
    /**
     * Null means no filter is active.
     */
    private val filterFlow = MutableStateFlow<FilterConfig?>(null)

    // 权限状态流
    private val refreshFlow = MutableStateFlow(false)

    /**
     * Query edits reach combine only after 300 ms without a further change, and every other input
     * change recomputes the whole list.
     */
    val airports: LiveData<List<ThAirport>> = combine(
        refreshFlow,
        browseTimeTrigger,
        queryFlow.debounce(300),
        filterFlow
    ) { isHasPermission, _, query, filter ->
        // 未授权时不访问数据库
        if (!isHasPermission) {
            Log.e("NavigableVM", "等待存储权限，拦截数据库访问")
            return@combine emptyList<ThAirport>()
        }

        // first() takes a single snapshot, so changes in the repo alone do not update this list; a
        // null result counts as empty.
        val rawNavigable = repo.getNavigabelAirport().first() ?: emptyList()
        val browseList = repo.getNavigabelAirportBrowse().first() ?: emptyList()

        var processedList = rawNavigable.toList()

        // A non-empty query takes priority, so the filter config is ignored while text is entered.
        if (query.isNotEmpty()) {
            processedList = filterByQuery(query, processedList)
        } else if (filter != null) {
            processedList = filterByConfig(filter, processedList)
        }

        val finalMixedList = mutableListOf<ThAirport>()
        val shouldShowHistory = query.isEmpty() && filter == null

        // With empty history no "#" header is added, even when history would be shown.
        if (shouldShowHistory && browseList.isNotEmpty()) {
            val headerRecent = ThAirport().apply { this.letters = "#" }
            finalMixedList.add(headerRecent)

            for (item in browseList) {
                val copyItem = item.copy()
                // The "$" letters value marks history rows, apart from the "#" header.
                copyItem.letters = "$"
                finalMixedList.add(copyItem)
            }
        }

        finalMixedList.addAll(processedList)
        setDisplayList(finalMixedList.toList())
        finalMixedList
    }.flowOn(Dispatchers.Default).asLiveData()

    private val resultLiveData = MutableLiveData<List<ThAirport>>()

    /**
     * Trimming happens after the empty check, so a query of spaces trims to "" and keeps every
     * airport with a non-empty name. For "bj", an airport matches if its name contains "bj" once
     * full-width parentheses are removed, or if its first-spell string starts with "bj" in any
     * case.
     */
    private fun filterByQuery(query: String, list: List<ThAirport>): List<ThAirport> {
        if (query.isEmpty()) return list.toList()
        val cleanQuery = query.trim()
        return list.filter {
            try {
                val name = it.name
                if (name.isNullOrEmpty()) return@filter false
                val cleanName = name.replace("（", "").replace("）", "")
                if (cleanName.contains(cleanQuery)) {
                    true
                } else {
                    val pinyin = PinyinUtils.getFirstSpell(cleanName)
                    pinyin.startsWith(cleanQuery, ignoreCase = true)
                }
            } catch (e: Exception) {
                // An airport whose name check throws is dropped, not failed.
                false
            }
        }.sortedWith(ThAirportComparator())
    }

    /**
     * A zero field matches any value; FilterConfig(2, 0, 0, 0) keeps only airports whose area is
     * 2.
     */
    private fun filterByConfig(config: FilterConfig, list: List<ThAirport>): List<ThAirport> {
        return list.filter { airport ->
            val matchArea = (config.area == 0 || airport.area == config.area)
            val matchLevel = (config.level == 0 || airport.level == config.level)
            val matchType = (config.type == 0 || airport.type == config.type)
            val matchRule = (config.rule == 0 || airport.rule == config.rule)
            matchArea && matchLevel && matchType && matchRule
        }.sortedWith(ThAirportComparator())
    }

    /**
     * This is the only place the permission flag is set, and it is never set back to false.
     */
    fun triggerRefresh() { refreshFlow.value = true }

    fun clearFilters() {
        queryFlow.value = ""
        filterFlow.value = null
        browseTimeTrigger.value = System.currentTimeMillis()
    }

    // 重置搜索/过滤器
    fun resetFilters() {
        queryFlow.value = ""
        filterFlow.value = null
        browseTimeTrigger.value = System.currentTimeMillis()
    }

    fun setDisplayList(list: List<ThAirport>) { this.displayList = list }

    /**
     * Recording the browse time does not rebuild the list by itself; the history only refreshes
     * when browseTimeTrigger changes.
     */
    fun updateBrowseTime(airport: ThAirport) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.updateAirportBrowseTime(airport)
        }
    }

    fun setFilter(
        area: Int,
        level: Int,
        type: Int,
        rule: Int
    ) {
        filterFlow.value = FilterConfig(area, level, type, rule)
        queryFlow.value = ""
    }

    fun setQuery(query: String) {
        queryFlow.value = query
        filterFlow.value = null
    }

}
