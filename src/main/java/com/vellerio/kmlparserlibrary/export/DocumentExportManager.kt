/*
 * Keeps one process-wide registry of document exporters, keyed by format string, and sends each
 * export request to the exporter that matches the config's format. Element lists are either passed
 * in directly or built from CustomDocument lists or map element maps by the adapters. All of these
 * go through export(), which runs the exporter on the IO dispatcher and returns an ExportResult
 * instead of throwing when the format is unknown. The share and dialog methods act on a Success
 * result: they either share the file on the main thread or show ExportSuccessDialog, whose format
 * and coordinate changes re-run export() with a copied config. The registry and the settings live
 * in the single instance, so every caller sees the same formats and configuration.
 */
package com.vellerio.kmlparserlibrary.export

import android.content.Context
import android.graphics.Bitmap
import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.utils.LogUtils
import com.vellerio.kmlparserlibrary.utils.ToastUtils2
import com.garsarel.map.vtm.VtmEfbMapView
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 文档导出管理器
 *
 * 支持通过 registerExporter() 动态注册新格式导出器
 */
class DocumentExportManager private constructor() {

    companion object {
        private const val TAG = "DocumentExportManager"

        @Volatile
        private var instance: DocumentExportManager? = null

        @JvmStatic
        fun getInstance(): DocumentExportManager {
            // Double-checked locking: the first read skips the lock once the instance exists. The
            // second read inside synchronized stops two threads that both saw null from each
            // building an instance. @Volatile makes the published instance visible to other
            // threads.
            return instance ?: synchronized(this) {
                instance ?: DocumentExportManager().also { instance = it }
            }
        }
    }

    /** 导出事件监听器 */
    interface ExportListener

    // ==================== 注册表 ====================

    private val exporters = ConcurrentHashMap<String, IDocumentExporter>()

    // ==================== 配置 ====================

    /** 是否启用水印 */
    var watermarkEnabled: Boolean = false

    /** 水印文本 */
    var watermarkText: String? = null

    /** 水印文字大小 */
    var watermarkTextSize: Float = 14f

    /** 水印颜色（ARGB） */
    var watermarkColor: Int = 0x40000000

    /** 默认点位图标 URL */
    var defaultIconUrl: String = "https://maps.google.com/mapfiles/kml/pushpin/ylw-pushpin.png"

    // ==================== 格式注册/注销 ====================

    /**
     * 注册自定义格式导出器
     * @param exporter 导出器实例
     * @return this
     */
    fun registerExporter(exporter: IDocumentExporter): DocumentExportManager {
        // The key is the exporter's own supportedFormat(), so registering a second exporter for
        // the same format replaces the first. Returning this lets registrations be chained.
        exporters[exporter.supportedFormat()] = exporter
        LogUtils.logError(TAG, "registerExporter: ${exporter.supportedFormat()}")
        return this
    }

    /**
     * 注销格式导出器
     */
    fun unregisterExporter(format: String): DocumentExportManager {
        // Removing a format that was never registered does nothing. After removal, export() calls
        // for this format return Failure.
        exporters.remove(format)
        return this
    }

    /**
     * 获取指定格式的导出器，未注册时返回 null
     */
    fun getExporter(format: String): IDocumentExporter? = exporters[format]

    /**
     * 获取已注册的格式列表
     */
    fun supportedFormats(): List<String> {
        // Copies the keys into a new list, so later register or unregister calls do not change the
        // caller's snapshot. The order follows map iteration, not registration order.
        return exporters.keys.toList()
    }

    /**
     * 检查格式是否已注册
     */
    fun isFormatSupported(format: String): Boolean = exporters.containsKey(format)

    // ==================== 配置方法 ====================

    /**
     * 配置默认点位图标
     * @param url 图标 URL
     */
    fun configDefaultIcon(url: String): DocumentExportManager {
        defaultIconUrl = url
        return this
    }

    /**
     * 配置水印
     */
    fun configWatermark(
        enabled: Boolean,
        text: String? = null,
        textSize: Float = 14f,
        color: Int = 0x40000000,
    ): DocumentExportManager {
        // All four settings are overwritten together, so omitted arguments reset to their
        // defaults. For example, configWatermark(true) clears any earlier text and restores size
        // 14f.
        watermarkEnabled = enabled
        watermarkText = text
        watermarkTextSize = textSize
        watermarkColor = color
        return this
    }

    // ==================== 单文档导出 ====================

    /**
     * 导出元素列表
     * @param elements 要导出的元素列表
     * @param config 导出配置
     * @param listener 可选的事件监听器
     * @return ExportResult
     */
    suspend fun export(
        elements: List<ExportableElement>,
        config: ExportConfig,
        listener: ExportListener? = null,
    ): ExportResult {
        // Both the lookup and the exporter call run on the IO dispatcher, so a caller on the main
        // thread can await the result without blocking it.
        return withContext(Dispatchers.IO) {
            val format = config.format
            val exporter = exporters[format]
            // An unknown format yields a Failure whose message lists the currently registered
            // formats. Exceptions thrown by the exporter itself are not caught here.
            if (exporter == null) {
                return@withContext ExportResult.Failure(
                    IllegalArgumentException("不支持的导出格式: $format"),
                    "不支持的导出格式: $format，已注册格式: ${exporters.keys}"
                )
            }
            val result = exporter.export(elements, config)
            LogUtils.logError(TAG, "export result: $result")
            result
        }
    }

    /**
     * 从 CustomDocument 列表导出
     * @param documents 要导出的文档列表
     * @param config 导出配置
     * @param listener 可选的事件监听器
     * @return ExportResult，文档中没有可导出元素时返回 Failure
     */
    suspend fun exportFromCustomDocuments(
        documents: List<CustomDocument>,
        config: ExportConfig,
        listener: ExportListener? = null,
    ): ExportResult {
        // Empty input is rejected before any exporter lookup, so an empty document list returns
        // this Failure even when the format is not registered.
        val elements = CustomDocumentAdapter.fromDocuments(documents)
        if (elements.isEmpty()) {
            return ExportResult.Failure(
                IllegalStateException("文档中没有可导出的元素"),
                "文档中没有可导出的元素"
            )
        }
        return export(elements, config, listener)
    }

    /**
     * 从地图元素映射导出
     * @param documentElementMap 文档与其地图元素的映射
     * @param config 导出配置
     * @param listener 可选的事件监听器
     * @return ExportResult，地图上没有可导出元素时返回 Failure
     */
    suspend fun exportFromVtmElements(
        documentElementMap: Map<String, List<Any>>,
        config: ExportConfig,
        listener: ExportListener? = null,
    ): ExportResult {
        // If flattening the map yields no elements, this Failure is returned and export() is never
        // called.
        val elements = VtmElementAdapter.fromElementMap(documentElementMap)
        if (elements.isEmpty()) {
            return ExportResult.Failure(
                IllegalStateException("地图上没有可导出的元素"),
                "地图上没有可导出的元素"
            )
        }
        return export(elements, config, listener)
    }

    /**
     * 导出并分享文件
     * @param context Android Context
     * @param elements 要导出的元素列表
     * @param config 导出配置（包含 fileName 和 format）
     * @param shareTarget 分享目标
     * @param listener 可选的事件监听器
     * @return ExportResult
     */
    suspend fun exportAndShare(
        context: Context,
        elements: List<ExportableElement>,
        config: ExportConfig,
        shareTarget: Int = 0,
        listener: ExportListener? = null,
    ): ExportResult {
        val result = export(elements, config, listener)
        // Only a Success leads to sharing; a Failure is returned unchanged. Sharing is switched
        // onto the Main dispatcher.
        if (result is ExportResult.Success) {
            withContext(Dispatchers.Main) {
                // The title joins fileName and format from the config: fileName "route" with
                // format "kml" gives "分享 route.kml".
                FileShareHelper.shareFile(
                    context,
                    result.file,
                    shareTarget,
                    "分享 ${config.fileName}.${config.format}"
                )
            }
        }
        return result
    }

    /**
     * 导出并显示结果弹窗
     * @param context Android Context
     * @param elements 要导出的元素列表
     * @param config 导出配置（包含 fileName 和 format）
     * @param snapshot 地图快照（可选，显示在弹窗顶部）
     * @param mapView 可选的地图视图，未提供快照时用于自动截图
     * @param onFileClick 文件点击回调（可选）
     */
    @JvmOverloads
    fun exportAndShowDialog(
        context: Context,
        elements: List<ExportableElement>,
        config: ExportConfig,
        snapshot: android.graphics.Bitmap? = null,
        mapView: VtmEfbMapView? = null,
        onFileClick: ((File) -> Unit)? = null,
    ) {
        // Returns at once. The export, the snapshot and the dialog follow on a new coroutine that
        // starts on IO and switches to Main for each UI step.
        CoroutineScope(Dispatchers.IO).launch {
            val result = export(elements, config)
            // On failure only a toast is shown, and no dialog opens.
            if (result is ExportResult.Failure) {
                withContext(Dispatchers.Main) {
                    ToastUtils2.getInstance().showToast("导出失败: ${result.message}")
                }
                return@launch
            }
            val successResult = result as ExportResult.Success
            // A snapshot passed in wins. Otherwise, if a mapView is given, it is captured on Main
            // and fitted to the exported elements. Any exception from the capture is logged and
            // the dialog opens without a snapshot.
            val autoSnapshot = snapshot ?: if (mapView != null) {
                try {
                    withContext(Dispatchers.Main) {
                        MapSnapshotHelper.captureWithFitBounds(mapView, elements)
                    }
                } catch (e: Exception) {
                    LogUtils.logError(TAG, "auto capture snapshot failed: ${e.message}")
                    null
                }
            } else null

            withContext(Dispatchers.Main) {
                showResultDialog(context, successResult.file, elements, config, autoSnapshot, onFileClick)
            }
        }
    }

    // ==================== 同步导出（供协程外部使用） ====================

    /**
     * 阻塞式导出（仅在非协程环境使用）
     *
     * 警告：此方法会阻塞当前线程。
     */
    @JvmOverloads
    @Throws(InterruptedException::class)
    fun exportBlocking(
        elements: List<ExportableElement>,
        config: ExportConfig,
        listener: ExportListener? = null,
    ): ExportResult {
        // runBlocking holds the calling thread until export() finishes, while the work itself
        // still runs on the IO dispatcher inside export().
        return runBlocking {
            export(elements, config)
        }
    }

    // ==================== 工具 ====================

    /**
     * 清理导出目录（删除旧文件）
     * @param dirPath 要清理的目录路径
     * @return 清理成功返回 true，目录不存在或出错返回 false
     */
    fun cleanExportDir(dirPath: String): Boolean {
        // Only the directory's direct children are deleted. The result is true once the loop ends,
        // even if some delete() calls return false, as they do for a non-empty subdirectory.
        return try {
            val dir = java.io.File(dirPath)
            if (!dir.exists() || !dir.isDirectory) return false
            dir.listFiles()?.forEach { it.delete() }
            true
        } catch (e: Exception) {
            LogUtils.logError(TAG, "cleanExportDir error: ${e.message}")
            false
        }
    }

    /**
     * Shows ExportSuccessDialog for a file that is already exported and lets the user re-export
     * the same elements in another format or coordinate type. The current values track the last
     * successful export. Sharing always uses currentFile, so after a successful conversion the new
     * file is shared, not the original. Each change starts a new export with a copied config and
     * applies its result back on Main.
     */
    @JvmOverloads
    fun showResultDialog(
        context: Context,
        file: File,
        elements: List<ExportableElement>,
        config: ExportConfig,
        snapshot: android.graphics.Bitmap? = null,
        onFileClick: ((File) -> Unit)? = null,
    ) {
        // 使用 ExportSuccessDialog 显示成功弹窗
        // 提供重新生成回调支持格式和坐标系转换
        var currentFile = file
        var currentFormat = config.format
        var currentCoordinateType = config.targetCoordinateType
        // The requested values hold the latest choice made in the dialog, even while its export
        // is still running. Only the result of the latest request is applied, and it is passed to
        // the dialog callbacks of all requests since the last result, so the dialog shows both.
        var requestedFormat = config.format
        var requestedCoordinateType = config.targetCoordinateType
        // Counts requests. Each launched export remembers its id, and its result is applied only
        // if no newer request has started since.
        var requestId = 0
        // Callbacks of requests whose results were skipped wait here for a later result. Example:
        // a format change (id 1) is followed by a coordinate change (id 2). Result 1 is ignored
        // because requestId is 2. When result 2 succeeds, both callbacks receive its file and the
        // list is emptied.
        val callbacks = mutableListOf<(File, Bitmap?) -> Unit>()
        ExportSuccessDialog.show(
            context = context,
            file = file,
            snapshot = snapshot,
            elementCount = elements.size,
            elements = elements,
            currentFormat = config.format,
            currentCoordinateType = config.targetCoordinateType,
            onCoordinateConvert = { newCoordinateType: Int, callback: (File, Bitmap?) -> Unit ->
                requestedCoordinateType = newCoordinateType
                val format = requestedFormat
                val id = ++requestId
                callbacks.add(callback)
                CoroutineScope(Dispatchers.IO).launch {
                    // Uses the format requested when this conversion started, so a format chosen
                    // earlier, still exporting, is combined with the new coordinate type.
                    val newResult = export(
                        elements,
                        config.copy(
                            format = format,
                            targetCoordinateType = newCoordinateType
                        )
                    )
                    withContext(Dispatchers.Main) {
                        // A stale result is dropped without touching state or callbacks.
                        if (id != requestId) return@withContext
                        if (newResult is ExportResult.Success) {
                            currentFile = newResult.file
                            currentCoordinateType = newCoordinateType
                            currentFormat = format
                            // Callbacks receive null for the bitmap; no new snapshot is taken.
                            callbacks.forEach { it(newResult.file, null) }
                            callbacks.clear()
                        } else if (newResult is ExportResult.Failure) {
                            // On failure the requested values fall back to the last successful
                            // ones, so the next request starts from the file the dialog shows.
                            // Pending callbacks are discarded without being called.
                            requestedFormat = currentFormat
                            requestedCoordinateType = currentCoordinateType
                            callbacks.clear()
                            ToastUtils2.getInstance().showToast("转换失败: ${newResult.message}")
                        }
                    }
                }
            },
            onFormatChanged = { newFormat: String, callback: (File, Bitmap?) -> Unit ->
                requestedFormat = newFormat
                val coordinateType = requestedCoordinateType
                val id = ++requestId
                callbacks.add(callback)
                CoroutineScope(Dispatchers.IO).launch {
                    // Mirrors the coordinate branch: the new format is paired with the latest
                    // requested coordinate type.
                    val newResult = export(
                        elements,
                        config.copy(
                            format = newFormat,
                            targetCoordinateType = coordinateType
                        )
                    )
                    withContext(Dispatchers.Main) {
                        // As above, only the newest request's result is applied.
                        if (id != requestId) return@withContext
                        if (newResult is ExportResult.Success) {
                            currentFile = newResult.file
                            currentFormat = newFormat
                            currentCoordinateType = coordinateType
                            callbacks.forEach { it(newResult.file, null) }
                            callbacks.clear()
                        } else if (newResult is ExportResult.Failure) {
                            requestedFormat = currentFormat
                            requestedCoordinateType = currentCoordinateType
                            callbacks.clear()
                            ToastUtils2.getInstance().showToast("格式转换失败: ${newResult.message}")
                        }
                    }
                }
            },
            onShareFile = { _: Bitmap? ->
                FileShareHelper.shareFile(
                    context,
                    currentFile,
                    title = "分享 ${currentFile.name}"
                )
            },
            onFileClick = onFileClick,
        )
    }
}
