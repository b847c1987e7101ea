package com.vellerio.kmlparserlibrary.export

/**
 * 可导出的地理要素 - 统一的中间数据表示
 */
data class ExportableElement(
    /** 要素唯一标识 */
    val id: String,
    /** 名称（如名称、站点ID等） */
    val name: String,
    /** 描述信息 */
    val description: String = "",
    /** 几何类型：Point / LineString / Polygon / Circle */
    val type: String,
    /** 坐标点列表 */
    val points: List<ExportablePoint>,
    /** 样式信息（可为 null） */
    val style: ExportableStyle? = null,
    /** 其他属性 */
    val properties: Map<String, String> = LinkedHashMap(),
    /** 所属文件夹/分组名称 */
    val folderName: String = "",
    /** 排序索引 */
    val sortIndex: Int = 0
)
