/*
 * Connects the UI to a scanner repository: the companion builds the repository with its own
 * coroutine scope through a factory, and the instance exposes the repository's results, location
 * and parameters and holds the current and previous item selection. Start and stop requests are
 * passed to the repository in viewModelScope coroutines. Search box events are merged into one
 * flow that writes the search text into the current scanner parameters.
 */
package com.vellerio.remotescanner

import android.app.Application
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.vellerio.remotescanner.data.scan.ScannerRepository
import com.vellerio.remotescanner.data.scan.ScannerRepositoryImpl
import com.vellerio.remotescanner.utils.clearClickFlow
import com.vellerio.remotescanner.utils.editorActionFlow
import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.utils.textChangesFlow
import com.vellerio.remotescanner.vo.ScannerItemSelected
import com.kongqw.serialportlibrary.Driver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * ScannerViewModel客户端
 */
class ScannerViewModel(
    application: Application,

    /** scanner */
    private val scannerRepos: ScannerRepository
) : AndroidViewModel(application) {
    companion object {
        /**
         * The store must be a FragmentActivity or a Fragment.
         */
        fun create(
            store: ViewModelStoreOwner,
            application: Application
        ): ScannerViewModel {

            // Other owners, such as a plain ComponentActivity, are rejected with
            // IllegalArgumentException before any ViewModelProvider lookup.
            if (store !is FragmentActivity && store !is Fragment) {
                throw IllegalArgumentException("store must be an Activity or Fragment")
            }
            // The repository and its scope are built only when the store has no ScannerViewModel
            // yet; the scope lives as long as the ViewModel and is cancelled in onCleared.
            return ViewModelProvider(store, createFactory {
                // SupervisorJob keeps one failed child from cancelling its siblings, and
                // Main.immediate skips redispatch when the caller is already on the main thread.
                val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                val scannerRepos = ScannerRepositoryImpl(
                    application,
                    coroutineScope
                )
                // The scope handed to the repository is kept here so that onCleared can cancel it.
                ScannerViewModel(application, scannerRepos).also { it.reposScope = coroutineScope }
            }
            ).get(ScannerViewModel::class.java)

        }
    }

    /** 获取扫描结果数据 */
    val sourceResults get() = scannerRepos.scannerResult

    /** 定位信息更新*/
    val location get() = scannerRepos.location

    /** 获取Scanner设置数据 */
    val scannerParams get() = scannerRepos.scannerParams

    /** 当前选择的ScannerItem*/
    private val selectedItem = MutableLiveData<ScannerItemSelected>()

    /** 上一个选择的ScannerItem*/
    private val lastSelectedItem = MutableLiveData<ScannerItemSelected>()

    /**
     * Returns the MutableLiveData itself, so callers can both observe it and set new selections.
     */
    fun getSelectedItem() = selectedItem

    fun getLastSelectedItem() = lastSelectedItem

    /**
     * 设置串口监听器开始工作
     */
    fun onStartScanner(driverItems: List<Driver>) {
        log("ScannerViewModel", "onStartScanner driverItems:$driverItems")
        viewModelScope.launch {
            scannerRepos.setDrivers(driverItems)
        }
    }

    /**
     * 停止串口监听器的工作
     */
    fun onStopScanner() {
        log("ScannerViewModel", "onStopScanner ==========================")
        viewModelScope.launch {
            scannerRepos.refresh()
        }
    }

    /**
     * 设置搜索框编辑监听
     */
    fun setupSearch(editText: EditText) {
        // Typing "a", "ab" and "abc" within 300 ms emits only "abc", and a repeat of the same text
        // is dropped; editor actions and clear clicks skip the debounce.
        val searchFlow = merge(
            editText.textChangesFlow().debounce(300L).distinctUntilChanged(),
            editText.editorActionFlow(),
            editText.clearClickFlow()
        )
        // A repeated call cancels the earlier collection, so only the latest EditText drives the
        // search.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchFlow.collect {
                // With no parameters loaded yet, the event is dropped rather than queued.
                val params =
                    scannerParams.value ?: return@collect // 参数可能为空

                params.scannerSearchText = it

                scannerParams.value = params
            }
        }
    }

    private val application : Application

    private var reposScope: CoroutineScope? = null

    private var searchJob: Job? = null

    override fun onCleared() {
        reposScope?.cancel()
        super.onCleared()
    }

    init {
        this.application = application
    }
}
