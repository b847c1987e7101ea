/*
 * Runs one Retrofit call for a single file, streams its body to savePath on a separate thread, and
 * reports start, progress, completion or error to the DownloadCallback on the UI thread. The
 * isCancelled flag is shared by the UI thread, the IO task that cancels the call and the writer
 * thread, and most stages check it before touching the file or the listener. Cancelling the
 * progress dialog is the only way the shown code sets that flag. The dialog is shown and dismissed
 * here only when this task created it; a dialog passed in stays under the caller's control.
 */
package download

import android.content.Context
import android.content.DialogInterface

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.example.commonmodul.utile.FileSizeUtils
import com.example.commonmodul.view.ProgressDialog_DownLoad
import com.example.documentmanagerlib.commen.bean.FlightListBean
import com.hjq.toast.Toaster

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 文件下载任务类
 * 负责处理单个文件的下载逻辑
 */
class DownloadTask(
    private val context: Context,
    private val selectDat: List<FlightListBean.ListDTO>,
    private val url: String,
    private val savePath: String,
    private val call: Call<ResponseBody>,
    private val iCell: DownloadCallback,
    private val externalProgressDialog: ProgressDialog_DownLoad?
) {
    // 使用外部传入的进度条或创建新的
    private val progressDialog = externalProgressDialog ?: ProgressDialog_DownLoad(context)
    /**
     * Set once by cancelDownload; every later stage reads it, so a response, failure or exception
     * that arrives after cancellation is dropped instead of reported a second time.
     */
    private val isCancelled = AtomicBoolean(false)

    // 单线程执行器，写入结束后关闭
    private val fileWriteExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    // 标记是否使用外部传入的dialog
    private val isUsingExternalDialog = externalProgressDialog != null

    /**
     * 开始下载任务
     */
    fun startDownload() {
        // Only setup and enqueue run inside this try; an exception here is logged, and the
        // listener gets no callback.
        try {
            LogUtils.i("文件下载 start:", url)

            // 只在使用内部创建的进度条时才显示
            if (!isUsingExternalDialog && !progressDialog.isShowing) {
                progressDialog.show()
            }

            // The listener goes on whichever dialog is in use, so cancelling an external dialog
            // also cancels this task.
            progressDialog.setOnCancelListener {
                onDialogCancel(it)
            }

            LogUtils.d("文件下载 - call.enqueue : ${isCancelled.get()}")
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    LogUtils.d("文件下载 - onResponse  : ${isCancelled.get()}")
                    // A response that arrives after cancellation is dropped silently, because
                    // cancelDownload already reports the cancellation itself.
                    if (isCancelled.get()) {
                        LogUtils.d("下载已取消，忽略响应")
                        return
                    }

                    // 使用独立线程执行文件写入，避免阻塞主线程
                    LogUtils.d("使用独立线程池执行文件写入操作，避免阻塞主线程")
                    // On Android, Retrofit delivers enqueue callbacks on the main thread, so the
                    // blocking stream copy runs on a new thread instead.
                    Thread {
                        try {
                            // writeResponseToDisk handles most of its own errors; this catch
                            // covers what escapes its inner try, such as a failure in
                            // createFileByDeleteOldFile.
                            writeResponseToDisk(response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (!isCancelled.get()) {
                                val targetFile = File(savePath)
                                // 下载失败时删除未完成的文件
                                if (targetFile.exists()) {
                                    targetFile.delete()
                                    LogUtils.d("下载异常，已删除未完成的文件: ${targetFile.path}")
                                }
                                ThreadUtils.runOnUiThread {
                                    if (!isUsingExternalDialog) {
                                        progressDialog.dismiss()
                                    }
                                    iCell.onDownloadError(targetFile, e)
                                }
                            }
                        }
                    }.start()
                }

                // call.cancel() also ends up here, but cancelDownload sets the flag before it
                // cancels, so a cancelled task is not reported as a network failure.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    LogUtils.d("文件下载 - onFailure  isCancelled:${isCancelled.get()}")
                    if (!isCancelled.get()) {
                        LogUtils.e("文件下载失败", t)
                        val targetFile = File(savePath)
                        // 下载失败时删除未完成的文件
                        if (targetFile.exists()) {
                            targetFile.delete()
                            LogUtils.d("下载失败，已删除未完成的文件: ${targetFile.path}")
                        }
                        ThreadUtils.runOnUiThread {
                            if (!isUsingExternalDialog) {
                                progressDialog.dismiss()
                            }
                            iCell.onDownloadError(targetFile, t)
                        }
                    }
                }
            })
            LogUtils.d("文件下载 -  call.enqueue1  : ${isCancelled.get()}")
        } catch (e: Exception) {
            LogUtils.e("文件下载 文件下载异常start:" + e.message)
        }
    }

    private fun onDialogCancel(it: DialogInterface) {
        LogUtils.i("文件下载 setOnCancelListener:", savePath)
        cancelDownload()
    }

    /**
     * 取消下载
     */
    private fun cancelDownload() {
        // The compareAndSet lets only the first cancel run the teardown, even if the dialog
        // reports cancellation more than once.
        if (isCancelled.compareAndSet(false, true)) {
            // 使用异步线程池执行取消操作
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Unit>() {
                override fun doInBackground(): Unit {
                    try {
                        // 取消OkHttp请求，停止网络连接
                        call.cancel()
                    } catch (e: Exception) {
                        LogUtils.e("取消请求异常", e)
                    }
                }

                // The writer thread's finally block also deletes the file once the flag is set, so
                // whichever of the two runs last leaves no partial file behind.
                override fun onSuccess(result: Unit) {
                    LogUtils.d("文件下载 任务已取消")

                    // 删除未完成的文件
                    val targetFile = File(savePath)
                    if (targetFile.exists()) {
                        targetFile.delete()
                    }

                    // 切换到主线程更新UI
                    ThreadUtils.runOnUiThread {
                        notifyCancelled(targetFile)
                    }
                }

                override fun onFail(t: Throwable) {
                    LogUtils.e("文件下载 取消任务失败", t)
                }
            })
        }
    }

    /**
     * 通知下载取消
     */
    private fun notifyCancelled(targetFile: File) {
        // There is no separate cancel callback on this path, so the listener receives cancellation
        // as an ordinary error, and the dialog is not dismissed here.
        iCell.onDownloadError(targetFile, Exception("Download cancelled by user"))
    }

    /**
     * 将响应内容写入磁盘（在独立线程中执行）
     */
    private fun writeResponseToDisk(response: Response<ResponseBody>) {
        LogUtils.d("文件下载 - writeResponseToDisk  : ${isCancelled.get()}")
        val body = response.body()
        // A response without a body has no data to write; the partial file is removed, and an
        // error is reported unless the task was cancelled.
        if (body == null) {
            val targetFile = File(savePath)
            if (targetFile.exists()) {
                targetFile.delete()
                LogUtils.d("服务器数据异常，已删除未完成的文件: ${targetFile.path}")
            }
            ThreadUtils.runOnUiThread {
                if (!isCancelled.get()) {
                    if (!isUsingExternalDialog) {
                        progressDialog.dismiss()
                    }
                    iCell.onDownloadError(targetFile, Exception("服务器数据异常"))
                }
            }
            return
        }

        LogUtils.d("文件下载 - writeResponseToDisk")
        val targetFile = File(savePath)
        val contentLength = body.contentLength()
        // The item matches by its plain name or by that name with the encrypt_ prefix, so a file
        // saved under the prefixed name still finds its item.
        val fileMap = selectDat.filter {
            it.name == targetFile.name || "encrypt_${it.name}" == targetFile.name
        }
        var totalsize = contentLength
        // OkHttp returns -1 when the length is unknown. The item size is then read as kilobytes,
        // so "2.5" gives 2560 bytes; an unparseable size gives 0.
        if (contentLength <= 0 && fileMap.isNotEmpty()) {
            if (!fileMap[0].size.isNullOrBlank()) {
                try {
                    totalsize = ((fileMap[0].size?.toFloatOrNull() ?: 0f) * 1024).toLong()
                } catch (e: Exception) {
                    LogUtils.e("解析文件大小失败: ${fileMap[0].size}", e)
                }
            }
        }

        val fileName = targetFile.name
        LogUtils.d("开始下载文件: ${fileName}, contentLength=${contentLength}, item.size=${if (fileMap.isNotEmpty()) fileMap[0].size else "null"}, totalsize=${totalsize}")
        ThreadUtils.runOnUiThread {
            if (!isCancelled.get()) {
                // totalsize may still be 0 or negative here when neither the server nor the item
                // gave a usable size.
                iCell.onDownloadStart(targetFile, 0, totalsize)
            }
        }

        FileUtils.createFileByDeleteOldFile(targetFile)
        var currentLength = 0L
        // Holds the last percent posted to the UI. Starting at -1 lets the first post through,
        // because computed percents lie between 0 and 100.
        var progressWhile = -1
        var op: InputStream? = null
        var fileOutputStream: BufferedOutputStream? = null
        try {
            op = body.byteStream()

            // 使用BufferedOutputStream包装FileOutputStream以提高性能
            fileOutputStream = BufferedOutputStream(FileOutputStream(targetFile), 65536) // 64KB缓冲区
            val tempBytes = ByteArray(8192) // 8KB读取缓冲区
            var b: Int
            var prevUpdate = System.currentTimeMillis()
            // The flag is checked once per 8 KB chunk, so a cancel stops the copy within one read;
            // the return skips completion and leaves cleanup to finally.
            while (op.read(tempBytes).also { b = it } != -1) {
                // 检查是否已取消
                if (isCancelled.get()) {
                    LogUtils.d("下载文件已取消，停止写入文件")
                    return
                }

                fileOutputStream.write(tempBytes, 0, b)
                currentLength += b

                // 限制进度更新频率
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - prevUpdate
                LogUtils.e("文件下载 1: /lastProgressValue = $timeDiff")
                // A chunk read within 100 ms of the last post is written without a UI update,
                // because prevUpdate moves only when a post is made. With reads at 30, 60 and 110
                // ms, only the one at 110 ms posts.
                if (timeDiff < 100) continue // 限制更新频率为至少100ms一次

                LogUtils.e("文件下载 2: $progressWhile = $progressWhile")
                // The runnable reads currentLength when it runs, not when it was posted, so it can
                // report more bytes than had been written at posting time.
                ThreadUtils.runOnUiThread {
                    var progress = 0
                    if (totalsize > 0L) {
                        // 3,000,000 of 4,000,000 bytes gives 75. When an item-size estimate is
                        // smaller than the real stream, the result is capped at 100.
                        progress = (100 * currentLength / totalsize).toInt().coerceAtMost(100)
                    }
                    if (progress < 0) {
                        progress = 0
                    }
                    if (progress > 100) {
                        progress = 100
                    }
                    LogUtils.e("文件下载 3: $progress/lastProgressValue = $progressWhile")
                    // Posts that land on the same percent are skipped, so the dialog and listener
                    // get at most one update per percent.
                    if (progress != progressWhile) {
                        val progressCurrent = currentLength
                        progressWhile = progress
                        LogUtils.e("文件下载 progressWhile: " + progressWhile)
                        if (!isCancelled.get()) {
                            LogUtils.e("文件下载 progress: $progress/${FileSizeUtils.formatSize(totalsize)}")
                            progressDialog.updateProgress(
                                progress,
                                "$fileName: $progress/100  " + FileSizeUtils.formatSize(totalsize)
                            )
                            iCell.onDownloadProgress(targetFile, progressCurrent, totalsize)
                        }
                    }
                }
                prevUpdate = currentTime
            }

            // 确保所有数据都写入磁盘
            fileOutputStream.flush()

            // 检查是否已取消，如果已取消则不更新进度和触发完成回调
            if (!isCancelled.get()) {
                Toaster.cancel()
                LogUtils.i("文件下载 completed:", targetFile.path)
                ThreadUtils.runOnUiThread {
                    if (!isCancelled.get()) {
                        // The final report passes totalsize as both values, even if the bytes
                        // received differ; with an unknown size the listener gets 0 and 0.
                        progressDialog.updateProgress(
                            100,
                            "$fileName: 100/100  " + FileSizeUtils.formatSize(totalsize)
                        )
                        iCell.onDownloadProgress(targetFile, totalsize, totalsize)
                    }
                }

                // 更新文件路径
                for (lsBean in selectDat) {
                    // Every selection item whose download or encrypted URL appears inside this
                    // task's URL gets the saved path, so several items can match. The list is
                    // changed on the writer thread.
                    val downloadUrl = lsBean.downloadUrl
                    val enAnnexUrl = lsBean.enAnnexUrl
                    if ((!downloadUrl.isNullOrEmpty() && url.contains(downloadUrl)) ||
                        (!enAnnexUrl.isNullOrEmpty() && url.contains(enAnnexUrl))
                    ) {
                        lsBean.localPath = targetFile.path
                    }
                }

                // This runs after the localPath loop, so the listener sees the updated paths in
                // onDownloadComplete.
                ThreadUtils.runOnUiThread {
                    if (!isUsingExternalDialog) {
                        progressDialog.dismiss()
                    }
                    LogUtils.e("文件下载 completed:", targetFile.path)
                    iCell.onDownloadComplete(targetFile)
                }
            }
        } catch (e: Exception) {
            // 检查是否已取消，如果已取消则不执行后续操作
            if (!isCancelled.get()) {
                // An exception after cancellation is usually the stream being closed by
                // call.cancel(), so it is ignored; otherwise the partial file is deleted and the
                // error is reported.
                LogUtils.e("文件下载异常", e)
                // 下载失败时删除未完成的文件
                targetFile.delete()
                ThreadUtils.runOnUiThread {
                    if (!isUsingExternalDialog) {
                        progressDialog.dismiss()
                    }
                    iCell.onDownloadError(targetFile, e)
                }
            }
        } finally {
            try {
                op?.close()
                fileOutputStream?.close()
            } catch (e: Exception) {
                LogUtils.e("关闭流异常", e)
            }
            // A cancelled copy returns or fails without deleting its own file, so it is removed
            // here, after both streams are closed.
            if (isCancelled.get() && targetFile.exists()) {
                targetFile.delete()
            }
            // 关闭线程池
            if (!fileWriteExecutor.isShutdown) {
                fileWriteExecutor.shutdown()
            }
        }
    }
}
