package com.vellerio.kmlparserlibrary.export

/**
 * 导出配置。
 *
 * @property fileName 基础文件名（不含扩展名）
 * @property outputDir 输出目录路径
 * @property format 输出格式标识（详见 [ExportFormat]）
 * @property sourceCoordinateType 源坐标系统类型
 * @property targetCoordinateType 目标坐标系统类型
 * @property documentName 文档名称
 * @property documentDescription 文档描述
 * @property includeStyles 是否包含样式定义
 * @property includeAltitude 是否包含高度坐标
 * @property snapshotLabels 是否包含标注信息
 * @property tableColumns Excel 表格列定义（null 使用默认列）
 */
data class ExportConfig(
    val fileName: String,
    val outputDir: String,
    val format: String = ExportFormat.KML,
    val sourceCoordinateType: Int = 0,
    val targetCoordinateType: Int = 0,
    val documentName: String = fileName,
    val documentDescription: String = "",
    val includeStyles: Boolean = true,
    val includeAltitude: Boolean = true,
    val snapshotLabels: Boolean = false,
    val tableColumns: List<TableColumn>? = null
)
