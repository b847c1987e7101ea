package download

import java.io.File

/**
 * User cancellation also arrives as onDownloadError. totalBytes may be estimated from item size,
 * zero, or negative.
 */
interface DownloadCallback {
    
    /**
     * 下载完成回调
     * @param file 下载的文件
     */
    fun onDownloadComplete(file: File)
    
    /**
     * 下载开始回调
     * @param file 下载的文件
     * @param soFarBytes 已下载字节数
     * @param totalBytes 总字节数
     */
    fun onDownloadStart(file: File, soFarBytes: Long, totalBytes: Long)
    
    /**
     * 下载进度更新回调
     * @param file 下载的文件
     * @param soFarBytes 已下载字节数
     * @param totalBytes 总字节数
     */
    fun onDownloadProgress(file: File, soFarBytes: Long, totalBytes: Long)
    
    /**
     * 下载失败回调
     * @param file 下载的文件
     * @param e 错误信息
     */
    fun onDownloadError(file: File, e: Throwable)
}
