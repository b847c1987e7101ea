/*
 * Connects the bias UI to BiasLineManager. Writes and deletes run on the IO dispatcher inside
 * viewModelScope, and their results are logged back on the scope's main thread. loadBiasItems
 * copies the repository's item stream into biasItems.
 */
package com.brilator.module.ui.meltano.line.bias

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilator.entities.Line
import com.brilator.module.di.persistence.bias.BiasItem
import com.brilator.module.di.repository.BiasLineManager
import com.brilator.utils.AppLog
import com.brilator.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BiasViewModel(private val repos: BiasLineManager) : ViewModel() {
    private val logTag = "BiasViewModel"

    fun clearAll() = repos.clearLayer()

    private val biasItemsLiveData = MutableLiveData<List<BiasItem>>()
    val biasItems: MutableLiveData<List<BiasItem>> get() = biasItemsLiveData

    fun deleteItems(deleteLineList: Set<Line>) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repos.deleteLines(deleteLineList)
            }
            AppLog.errorTagged(logTag, "操作 delete:$result")
        }
    }

    fun saveItem(item: BiasItem) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repos.saveBiasItem(item)
            }
            AppLog.errorTagged(logTag, "操作 insertItem:$result")
            // Shown after every completed save, whatever result the repository returned.
            ToastUtil.getDefault().showToast("保存成功")
        }
    }

    fun loadBiasItems() {
        viewModelScope.launch {
            // stateIn suspends until the first list arrives. Each call to loadBiasItems launches
            // another collector. Every list it emits is written to the LiveData, and the log
            // records whether it equals the previous value.
            repos.observeBiasItems().stateIn(viewModelScope).collectLatest {
                AppLog.errorTagged(
                    logTag,
                    "getItems it:${it.size} ${biasItemsLiveData.value == it}"
                )
                biasItemsLiveData.value = it
            }
        }
    }
}
