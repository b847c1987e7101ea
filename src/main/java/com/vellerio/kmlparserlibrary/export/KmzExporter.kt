/*
 * Builds a .kmz archive in two steps: KmlExporter first writes a KML file into a hidden .kmz_temp
 * subfolder of the output directory, then that file is zipped as the single entry doc.kml. A
 * Failure from the KML step is returned unchanged. Any exception raised here becomes a Failure
 * carrying the exception text. All file work runs on the IO dispatcher.
 */
package com.vellerio.kmlparserlibrary.export

import com.vellerio.kmlparserlibrary.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * KMZ 导出器（KML + ZIP 压缩）
 *
 * 先按 KML 格式序列化，然后将 KML 内容打包为 .kmz 文件（ZIP 格式）。
 */
class KmzExporter : IDocumentExporter {

    companion object {
        private const val TAG = "KmzExporter"
    }

    override suspend fun export(elements: List<ExportableElement>, config: ExportConfig): ExportResult =
        withContext(Dispatchers.IO) {
            try {
                // Empty input is rejected before any directory is created or any file is written.
                if (elements.isEmpty()) {
                    return@withContext ExportResult.Failure(
                        IllegalArgumentException("导出元素为空"),
                        "没有可导出的数据"
                    )
                }

                // 委托给 KmlExporter 生成 .kml 临时文件到 .kmz_temp 目录
                val kmlExporter = KmlExporter()
                val tempDir = File(config.outputDir, ".kmz_temp")
                if (!tempDir.exists()) tempDir.mkdirs()
                // The temporary config keeps the caller's other settings but forces the name doc
                // and the format kml, so the intermediate file goes into the temp folder.
                val tempConfig = config.copy(
                    fileName = "doc",
                    outputDir = tempDir.absolutePath,
                    format = "kml"
                )

                val kmlResult = kmlExporter.export(elements, tempConfig)
                if (kmlResult is ExportResult.Failure) {
                    return@withContext kmlResult
                }
                // Reaching this line means the result was not a Failure, so it is treated as a
                // Success, and its file is the KML to be zipped.
                val kmlFile = (kmlResult as ExportResult.Success).file

                // 将 KML 打包为 KMZ (ZIP)
                val outputDir = File(config.outputDir)
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }
                // For fileName track, the archive is written as track.kmz directly under the
                // caller's output directory, and FileOutputStream overwrites any existing file
                // there.
                val kmzFile = File(outputDir, "${config.fileName}.${fileExtension()}")

                ZipOutputStream(FileOutputStream(kmzFile)).use { zos ->
                    val kmlEntry = ZipEntry("doc.kml")
                    zos.putNextEntry(kmlEntry)
                    FileInputStream(kmlFile).use { fis ->
                        fis.copyTo(zos)
                    }
                    zos.closeEntry()
                }

                // 清理临时文件
                kmlFile.delete()
                // File.delete does not remove a non-empty directory, so the temp folder disappears
                // only if deleting the KML left it empty.
                tempDir.delete()

                val fileSize = kmzFile.length()
                LogUtils.logError(TAG, "export success: ${kmzFile.absolutePath}, size: ${fileSize}B")
                ExportResult.Success(kmzFile, elements.size, "导出成功，共 ${elements.size} 个元素")
            } catch (e: Exception) {
                LogUtils.logError(TAG, "export failed: ${e.message}")
                ExportResult.Failure(e, "导出失败: ${e.message}")
            }
        }

    override fun fileExtension(): String = "kmz"
    override fun supportedFormat(): String = "kmz"
}
