package com.dj.util.wmm

import android.content.Context

/**
 * 用于在 Assets 目录中查找.cof文件
 */
fun findCofAsset(context: Context): String? {
    // 遍历 asset 根目录，查找以 .cof 结尾的文件名（不区分大小写）
    return context.findCofAssetName()
}

/**
 * 在 assets 根目录中查找任意以 ".cof" 后缀结尾的文件，返回完整文件名（包含扩展名），包括大小写混合情况
 * @return 第一个找到的 cof 文件名，若未找到则返回 null
 */
private fun Context.findCofAssetName(): String? {
    return try {
        // 仅扫描 assets 根目录（因为 assets.list("") 会返回顶层条目）
        val assetList = assets.list("") ?: return null
        // Matching is case-insensitive, so "WMM.COF" also matches. With several files, list order
        // decides.
        val cof = assetList.firstOrNull { it.endsWith(".COF", ignoreCase = true) }
        cof
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
