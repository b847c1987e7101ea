package com.vellerio.kmlparserlibrary.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The size in bytes of the content behind a Uri: the provider's SIZE column, else the length the
 * file descriptor reports; 0 when it cannot be known.
 */
object UriSizeHelper {

    fun getUriSize(context: Context, uri: Uri): Long {
        if (uri.scheme == "file") {
            return uri.path?.let { File(it).length() } ?: 0L
        }
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (index >= 0 && !cursor.isNull(index)) {
                        return cursor.getLong(index)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.logError("UriSizeHelper", "query size failed: ${e.message}")
        }
        return try {
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length.coerceAtLeast(0L) } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
