/*
 * Exposes the version check and the APK download to the UI as LiveData. Version results stay in
 * plain LiveData, so a new observer sees the last one. Download states go through
 * SingleEventLiveData, so each reaches one observer once. Both operations are stopped in
 * onCleared.
 */
package com.brilator.viewmodel.updateversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilator.app.BaseApplication
import com.brilator.beans.VersionBean
import com.brilator.utils.AppVersionUtils
import com.brilator.viewmodel.updateversion.VersionRepository.DownloadState
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch

class VersionViewModel(
    private val repository: VersionRepository
) : ViewModel() {

    private val _versionResult = MutableLiveData<Result<VersionBean>>()
    val versionResult: LiveData<Result<VersionBean>> = _versionResult

    private val _downloadEvents = SingleEventLiveData<DownloadState>()
    val downloadEvents:  LiveData<DownloadState> = _downloadEvents

    private var disposable: Disposable?=null
    fun checkVersion() {
        val version = AppVersionUtils.getVersionName(BaseApplication.getAppContext())
        // Disposes any earlier check so that only the latest request reports back.
        disposable?.dispose()
        disposable = repository.checkVersion(version!!) { result ->
            postVersionResult(result)
        }
    }

    private fun postVersionResult(result: Result<VersionBean>) {
        // postValue works from any thread; results posted in quick succession may coalesce into
        // the last one.
        _versionResult.postValue(result)
    }


    fun downloadApk(url: String, savePath: String, fileName: String) {
        viewModelScope.launch {
            repository.downloadApk(url, savePath, fileName).collect {
                // viewModelScope collects on the main dispatcher, so value can be set directly,
                // and each state overwrites the previous one.
                _downloadEvents.value=it
            }
        }
    }

    fun cancelDownload() = repository.cancelDownload()

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        // Also stops the download itself, because cancelling viewModelScope only ends collection
        // of the flow.
        cancelDownload()
    }
}
