/*
 * Loads NaipAirportPinLv rows for a code from PinlvRepository and publishes them as a Resource,
 * after regrouping them into a flat list where each fwmc group is preceded by a new header item.
 */
package com.brilator.viewmodel.airport.civiaviation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilator.entities.NaipAirportPinLv
import kotlinx.coroutines.launch

class PinlvViewModel(private val repository: PinlvRepository) : ViewModel() {
    private val mutableState = MutableLiveData<Resource<List<NaipAirportPinLv>>>()
    val state: LiveData<Resource<List<NaipAirportPinLv>>> get() = mutableState

    /**
     * Group order follows first appearance, since mutableMapOf, filterKeys and toMutableMap keep
     * insertion order. Example: [A(fwmc T), B(fwmc null), C(fwmc T)] becomes [header T, A, C]; B
     * is dropped.
     */
    private fun buildHeaderList(szmList: List<NaipAirportPinLv>): List<NaipAirportPinLv> {
        // 使用fwmc分组，fwmc相同的为一组
        val groupedMap = mutableMapOf<String?, MutableList<NaipAirportPinLv>>()

        szmList.forEach { item ->
            val key = item.fwmc // 使用fwmc作为key
            groupedMap.getOrPut(key) { mutableListOf<NaipAirportPinLv>() }.add(item)
        }

        // 过滤掉fwmc为空的组
        val filteredMap =
            groupedMap.filterKeys { key -> !key.isNullOrBlank() }.toMutableMap<String?, List<NaipAirportPinLv>>()

        val result = mutableListOf<NaipAirportPinLv>()

        filteredMap.forEach { (fwmc, items) ->
            // 创建头部项
            val headerItem = NaipAirportPinLv().apply {
                this.fwmc = fwmc
                this.isHeader = true
                this.szm = items.firstOrNull()?.szm
            }
            result.add(headerItem)

            // 添加该组的所有常规项
            items.forEach { item ->
                val regularItem = item.apply {
                    this.isHeader = false
                }
                result.add(regularItem)
            }
        }

        return result
    }

    /**
     * 加载机场频率数据
     */
    fun loadPinlv(codeId: String) {
        // Each call resets to Loading and launches another load, with no check for one already
        // running.
        mutableState.value = Resource.Loading
        viewModelScope.launch {
            val sourceList = repository.getPinlvData(codeId)
            if (sourceList.isEmpty()) {
                mutableState.value = Resource.Empty
            } else {
                val compileList = buildHeaderList(sourceList)
                // Can be empty when every row has a null or blank fwmc.
                if (compileList.isEmpty()) {
                    mutableState.value = Resource.Empty
                } else {
                    mutableState.value = Resource.Success(compileList)
                }
            }
        }
    }
}
