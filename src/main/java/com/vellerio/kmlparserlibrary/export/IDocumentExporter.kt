package com.vellerio.kmlparserlibrary.export

/**
 * 文档导出器接口
 *
 * <p>定义文档导出的标准能力。
 * <p>实现类：
 * <ul>
 * <li>[GeoJsonExporter] - 导出 .geojson 文件</li>
 * </ul>
 */
interface IDocumentExporter {

    /**
     * 导出元素列表到指定格式的文件
     *
     * @param elements 待导出的元素列表
     * @param config 导出配置（输出路径、坐标系、文件命名等）
     * @return 导出结果（成功含文件，失败含错误信息）
     */
    suspend fun export(elements: List<ExportableElement>, config: ExportConfig): ExportResult

    /**
     * 获取该导出器支持的文件扩展名
     *
     * @return 文件扩展名，如 "geojson"
     */
    fun fileExtension(): String

    /**
     * 获取该导出器的格式名称
     *
     * @return 格式键名，如 "geojson"
     */
    fun supportedFormat(): String
}
