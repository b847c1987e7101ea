package download

import java.io.File

/**
 * Every member has an empty default, so a listener overrides the ones it needs. With DownloadTask,
 * user cancellation also arrives as onDownloadError. totalBytes may be estimated from item size,
 * zero, or negative.
 */
interface DownloadCallback {
    
    /**
     * 下载完成回调
     * @param file 下载的文件
     */
    fun onDownloadComplete(file: File) {}
    
    /**
     * 下载开始回调
     * @param file 下载的文件
     * @param soFarBytes 已下载字节数
     * @param totalBytes 总字节数
     */
    fun onDownloadStart(file: File, soFarBytes: Long, totalBytes: Long) {}
    
    /**
     * 下载进度更新回调
     * @param file 下载的文件
     * @param soFarBytes 已下载字节数
     * @param totalBytes 总字节数
     */
    fun onDownloadProgress(file: File, soFarBytes: Long, totalBytes: Long) {}
    
    /**
     * 下载失败回调
     * @param file 下载的文件
     * @param e 错误信息
     */
    fun onDownloadError(file: File, e: Throwable) {}

    /** DownloadManager's task: the share of the file received, 0 to 1. */
    fun onProgress(progress: Float) {}

    /** DownloadManager's task: the file is complete in its folder. */
    fun onSuccess() {}

    /** DownloadManager's task: the transfer failed. */
    fun onFailure(e: Exception) {}

    /** DownloadManager's task: cancelled before it finished. */
    fun onCancel() {}

    /** DownloadManager's task: paused (a task is paused when it is registered again while it runs). */
    fun onPause() {}
}
