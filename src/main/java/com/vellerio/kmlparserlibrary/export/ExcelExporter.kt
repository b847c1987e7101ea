/*
 * Writes exportable elements to an .xlsx workbook and returns the outcome as an ExportResult
 * instead of throwing. export checks the input, resolves the output file and columns, then calls
 * writeExcel. writeExcel builds one sheet with a styled header row and data rows, converting
 * points from the source to the target coordinate type. "Point" and "Circle" elements give one row
 * from their first point; other elements give one row per point.
 */
package com.vellerio.kmlparserlibrary.export

import com.vellerio.kmlparserlibrary.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.usermodel.VerticalAlignment
import org.apache.poi.ss.util.WorkbookUtil
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File
import java.io.FileOutputStream

/**
 * Excel 导出器 — 将绘制元素导出为 .xlsx 文件。
 *
 * 使用 Apache POI XSSF。
 * 选点/圆形只输出第一个点一行，其他元素每个点一行。
 * 坐标从源坐标系转换为目标坐标系输出。
 */
class ExcelExporter : IDocumentExporter {

    companion object {
        private const val TAG = "ExcelExporter"
    }

    /**
     * Runs on Dispatchers.IO because creating directories and writing the workbook block. Any
     * exception in the try becomes a Failure that carries the cause.
     */
    override suspend fun export(
        elements: List<ExportableElement>,
        config: ExportConfig
    ): ExportResult = withContext(Dispatchers.IO) {
        // An empty list fails before any directory or file is touched.
        if (elements.isEmpty()) {
            return@withContext ExportResult.Failure(
                IllegalArgumentException("导出元素为空"), "没有可导出的数据")
        }

        try {
            val dir = File(config.outputDir)
            if (!dir.exists()) dir.mkdirs()

            // For fileName "track" this gives "track.xlsx" in outputDir, and FileOutputStream
            // overwrites an existing file of that name.
            val file = File(dir, "${config.fileName}.${fileExtension()}")
            val columns = config.tableColumns ?: TableColumn.COLUMNS

            writeExcel(file, elements, config, columns)

            val fileSize = file.length()
            LogUtils.logError(TAG, "export success: ${file.absolutePath}, size: ${fileSize}B, rows: ${elements.size}")

            // A zero-length file counts as a failure even though writeExcel returned normally.
            if (fileSize == 0L) {
                return@withContext ExportResult.Failure(
                    IllegalStateException("文件写入为空"), "导出文件为空")
            }

            ExportResult.Success(
                file = file,
                elementCount = elements.size,
                message = "导出成功，共 ${elements.size} 个元素"
            )
        } catch (e: Exception) {
            LogUtils.logError(TAG, "export failed: ${e.message}")
            e.printStackTrace()
            ExportResult.Failure(e, "导出失败: ${e.message}")
        }
    }

    override fun fileExtension(): String = ExportFormat.EXCEL

    override fun supportedFormat(): String = ExportFormat.EXCEL

    /**
     * 写入 Excel 文件。
     */
    private fun writeExcel(
        file: File,
        elements: List<ExportableElement>,
        config: ExportConfig,
        columns: List<TableColumn>
    ) {
        val workbook = XSSFWorkbook()
        // Excel sheet names hold at most 31 characters and no forbidden characters, and POI
        // rejects others, so the document name is made safe to fit.
        val sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(config.documentName))

        // 表头样式
        val headerStyle = workbook.createCellStyle().apply {
            val font = workbook.createFont().apply {
                bold = true
                fontHeightInPoints = 11
                color = IndexedColors.BLACK.index
            }
            setFont(font)
            fillForegroundColor = IndexedColors.GREY_25_PERCENT.index
            fillPattern = FillPatternType.SOLID_FOREGROUND
            alignment = HorizontalAlignment.CENTER
            verticalAlignment = VerticalAlignment.CENTER
            borderBottom = BorderStyle.THIN
            borderTop = BorderStyle.THIN
            borderLeft = BorderStyle.THIN
            borderRight = BorderStyle.THIN
        }

        // 创建表头行
        val headerRow = sheet.createRow(0)
        columns.forEachIndexed { index, col ->
            val cell = headerRow.createCell(index)
            cell.setCellValue(col.header)
            cell.cellStyle = headerStyle

            // 设置列宽
            val chars = col.width.coerceIn(8, 60)
            // Widths are clamped to 8..60 characters and POI counts width in 1/256 of a character,
            // so 10 becomes 2560 and 100 is capped at 15360.
            sheet.setColumnWidth(index, chars * 256)
        }

        // 数据行
        var rowIndex = 1
        // Row indices run on from 1 across all elements, below header row 0, so each element's
        // rows follow the previous element's rows.
        for (element in elements) {
            val convertedPoints = CoordinateConverter.convertPoints(
                points = element.points,
                from = config.sourceCoordinateType,
                to = config.targetCoordinateType
            )

            val hasPoint = element.type == "Point" || element.type == "Circle"

            // A Point or Circle with no converted points goes to the else branch, whose loop then
            // adds no rows.
            if (hasPoint && convertedPoints.isNotEmpty()) {
                val point = convertedPoints.first()
                val row = sheet.createRow(rowIndex++)
                columns.forEachIndexed { colIndex, col ->
                    val cell = row.createCell(colIndex)
                    cell.setCellValue(ExportUtils.resolveColumnValue(element, point, col.key, true, config.targetCoordinateType))
                }
            } else {
                convertedPoints.forEachIndexed { ptIndex, point ->
                    val row = sheet.createRow(rowIndex++)
                    columns.forEachIndexed { colIndex, col ->
                        val cell = row.createCell(colIndex)
                        // Only point index 0 passes true, so a three-point line gets the flags
                        // true, false, false on its rows.
                        cell.setCellValue(ExportUtils.resolveColumnValue(element, point, col.key, ptIndex == 0, config.targetCoordinateType))
                    }
                }
            }
        }

        try {
            // use closes the stream even if write throws, and finally closes the workbook either
            // way. The exception still reaches export's catch.
            FileOutputStream(file).use { fos ->
                workbook.write(fos)
            }
        } finally {
            workbook.close()
        }
    }
}
