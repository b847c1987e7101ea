/*
 * Checks the server for a newer app version and downloads an APK file. checkVersion posts the
 * current version name as JSON through an RxJava call on the io scheduler, and UpdateCallback
 * turns the reply into a Result delivered on the main thread. downloadApk adapts ApkDownloader's
 * listener into a channelFlow that emits Starting, progress values and then Success or Failure,
 * after which the channel closes and the flow completes. cancelDownload acts on ApkDownloader
 * directly, not through the flow.
 */
package com.brilator.viewmodel.updateversion

import android.content.Context
import com.brilator.beans.VersionBean
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.utils.ApkDownloader
import com.brilator.utils.AppLog
import com.brilator.utils.ProgressListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class VersionRepository(
    private val httpService: HttpService,
    context: Context
) {

    /** The application's, not an activity's: the ViewModel holding this outlives its activity. */
    private val context: Context = context.applicationContext

    /**
     * Turns the observer's outcomes into a single Result: a null response or a null payload
     * becomes a failure with a fixed message.
     */
    class UpdateCallback(
        private val onResult: (Result<VersionBean>) -> Unit,
        context: Context
    ) : ProgressObserver<ObjectResponse<VersionBean>?>(context, false, false, false) {

        override fun onSuccess(data: ObjectResponse<VersionBean>?) {
            data?.data?.let { onResult(Result.success(it)) }
                ?: onResult(Result.failure(Throwable("返回数据为空")))
        }

        /**
         * A null exception still produces a failure, so onResult is called on every failure path.
         */
        override fun onFailed(e: ExceptionHandle.ResponeThrowable?) {
            onResult(Result.failure(e ?: Throwable("未知错误")))
        }

        override fun onComplete() {}
    }


    /**
     * Returns the subscription so the caller can dispose it; onResult runs on the main thread.
     */
    fun checkVersion(currentVersion: String, onResult: (Result<VersionBean>) -> Unit): Disposable {
        val jsonObject = JSONObject().apply {
            put("currentVersion", currentVersion)
            put("plat", "gaefb")
        }
        return httpService.updateVersion(jsonObject.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(UpdateCallback(onResult, context))
    }

    /**
     * The states of one download arrive in order: Starting, any number of Progress, then a Success
     * or Failure that ends the flow.
     */
    sealed class DownloadState {
        object Starting : DownloadState()
        data class Progress(val percent: Int) : DownloadState()
        data class Success(val path: String) : DownloadState()
        data class Failure(val error: String, val path: String) : DownloadState()
    }

    fun downloadApk(
        url: String,
        savePath: String,
        fileName: String
    ): Flow<DownloadState> = channelFlow {
        trySend(DownloadState.Starting)
        // Runs on Dispatchers.IO because of the flowOn below; the listener may call back from
        // another thread, which the channel accepts.
        ApkDownloader.downloadApk(url, File(savePath, fileName).absolutePath,
            object : ProgressListener {
                override fun onStart() {}

                override fun onProgress(progress: Int) {
                    // Non-blocking: if the channel buffer is full, this progress value is dropped
                    // instead of stalling the downloader's thread.
                    trySend(DownloadState.Progress(progress))
                }

                override fun onFinish(path: String) {
                    // Blocks until the final state fits in the buffer so it is not lost, then
                    // close lets awaitClose return and the flow complete.
                    trySendBlocking(DownloadState.Success(path))
                    close()
                }

                override fun onError(errorInfo: String, path: String) {
                    trySendBlocking(DownloadState.Failure(errorInfo, path))
                    close()
                }
            })

        // Keeps the flow open until the listener closes the channel
        awaitClose {
            // Runs when the channel closes or when the collecting coroutine is cancelled.
            AppLog.error("jdoe awaitClose：")
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Needs no reference to a running flow because it goes straight to ApkDownloader.
     */
    fun cancelDownload() {
        ApkDownloader.cancelDownload()
    }

}
