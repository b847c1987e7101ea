package com.vellerio.kmlparserlibrary.export

/**
 * 表格列定义（包含列宽和对齐装订信息）
 *
 * 统一管理所有字段的显示属性
 *
 * @property header 列标题（如 "名称"）
 * @property key 字段键名（如 "name"）
 * @property width 列宽（显示字符数）
 * @property align 对齐方式：0=左对齐, 1=右对齐
 */
data class TableColumn(
    val header: String,
    val key: String,
    val width: Int,
    val align: Int  // 0=左对齐, 1=右对齐
) {
    /**
     * Widths count display characters, and align takes only 0 (left) or 1 (right). The list order
     * is the order the columns are declared in.
     */
    companion object {
        /**
         * 所有列定义（统一管理）
         */
        val COLUMNS = listOf(
            TableColumn("名称", "name", 22, 0),
            TableColumn("类型", "type", 10, 1),
            TableColumn("文件夹", "folder", 18, 0),
            TableColumn("经度", "lng", 16, 1),
            TableColumn("纬度", "lat", 16, 1),
            TableColumn("海拔(m)", "alt", 12, 1),
            TableColumn("坐标系", "coordType", 10, 1),
            TableColumn("描述", "description", 25, 0),
        )
    }
}
