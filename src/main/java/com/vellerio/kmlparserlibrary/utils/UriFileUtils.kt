package com.vellerio.kmlparserlibrary.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The name a content or file Uri shows to the user: the provider's display name, else the last
 * path segment; null when neither is known.
 */
object UriFileUtils {

    fun getDisplayName(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") {
            return uri.path?.let { File(it).name }
        }
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) {
                        val name = cursor.getString(index)
                        if (!name.isNullOrEmpty()) return name
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.logError("UriFileUtils", "getDisplayName failed: ${e.message}")
        }
        return uri.lastPathSegment
    }
}
