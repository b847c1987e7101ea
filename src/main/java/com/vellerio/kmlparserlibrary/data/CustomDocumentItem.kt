/*
 * Holds one imported kml/kmz file's display flags and parsed documents. It builds a display label
 * from the file name plus a name taken from the file's first document.
 */
package com.vellerio.kmlparserlibrary.data

/**
 * 导入的kmz/kml文件分组项目
 * @property fileHash 文件hash
 * @property fileName 文件名称（显示名称）
 * @property filePath 文件路径
 * @property visible 是否显示
 * @property showPoint 是否显示点
 * @property showPolylineCenterPoint 是否显示轨迹线的中心点
 * @property documents document列表
 */
data class CustomDocumentItem(
    var fileHash : String,
    var fileName : String = "",
    var filePath : String? = null,
    var visible : Boolean? = false,
    var showPoint : Boolean? = false,
    var showPolylineCenterPoint : Boolean? = false,
    var documents: List<CustomDocument>? = null,
){
    /**
     * 项目显示名（文件名[folder名]）
     */
    fun getItemName(): String {
        // Any exception inside this block, or a null or blank result, falls back to the bare
        // fileName.
        return runCatching {
            // Only the first document is examined; a null or empty list yields plain fileName.
            val document = documents?.getOrNull(0) ?: return@runCatching null
            // 各placemark所在folder路径的最后一级名称（去重）
            val foldNameList = document.placemarkList?.mapNotNull { placemark ->
                placemark.folderName?.split("/")?.lastOrNull { it.isNotBlank() }
            }?.distinct() ?: emptyList()

            // Example: folders "a/b" and "c/b" both reduce to "b", giving "file [b]"; "a/b" and
            // "a/c" give two names.
            when {
                foldNameList.size == 1 -> foldNameList.first()
                // With several distinct folder names, the document's own folderName is never used
                // as a fallback.
                foldNameList.size > 1 -> document.documentName?.takeIf { it.isNotBlank() }
                    ?: document.documentDesc?.takeIf { it.isNotBlank() }
                else -> document.documentName?.takeIf { it.isNotBlank() }
                    ?: document.documentDesc?.takeIf { it.isNotBlank() }
                    ?: document.folderName?.takeIf { it.isNotBlank() }
            }
        }.getOrNull()?.takeIf { it.isNotBlank() }?.let { "$fileName [$it]" } ?: fileName
    }
}
