/*
 * Copies a picked URI's content into the app cache on a background executor and hands back
 * metadata through a handler. Both pick methods follow the same path: open a read descriptor, look
 * up a display name and size, copy the bytes into a cache file with that name, then post the
 * result. Images are also decoded into a bitmap. Any exception is printed and yields a null
 * result. With a null handler the callback is never invoked.
 */
package media.picker

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns

import app.picker.BackgroundExecutor

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Executor

import media.MediaPicker
import media.SizeUtil

import app.media.meta.FileMeta
import app.media.meta.ImageMeta

import stream.DefaultStreamCopier
import stream.StreamCopier

class ContentPicker(
    val context: Context?,
    private val handler: Handler? = null,
    private val streamer: StreamCopier = DefaultStreamCopier(),
    private val executor: Executor = BackgroundExecutor.executor
) : MediaPicker {
    /**
     * Resolved on first use, and null whenever context is null.
     */
    private val contentResolver by lazy { context?.contentResolver }

    override fun pickImage(data: Uri?, onImagePicked: (ImageMeta?) -> Unit) {
        executor.execute {
            val image = copyImage(data)
            // The callback runs on the handler's thread rather than the executor's.
            handler?.post { onImagePicked(image) }
        }
    }

    override fun pickFile(data: Uri?, onFilePicked: (FileMeta?) -> Unit) {
        executor.execute {
            val file = copyFile(data)
            handler?.post { onFilePicked(file) }
        }
    }

    private fun copyFile(data: Uri?): FileMeta? {
        // A null URI yields null before any I/O is attempted.
        data ?: return null
        var meta: FileMeta? = null
        var descriptor: ParcelFileDescriptor? = null
        try {
            descriptor = contentResolver?.openFileDescriptor(data, "r")
            val inputStream = FileInputStream(descriptor?.fileDescriptor)

            // When queryFileInfo gives nothing, the copy is named "file" and its size is left
            // unknown.
            val (name, size) = queryFileInfo(data) ?: ("file" to null)

            // Only the last path segment is used so the copy stays inside the cache directory
            val cacheFile = File(context?.cacheDir, File(name).name)
            val outputStream = FileOutputStream(cacheFile)

            streamer.copy(inputStream, outputStream)
            meta = FileMeta(name, size, cacheFile)
        } catch (e: Exception) {
            // Failures are not rethrown; meta stays null, so the callback gets null.
            println(e.message)
        } finally {
            // The descriptor is closed whether the copy succeeded or not.
            descriptor?.close()
        }
        return meta
    }

    private fun copyImage(data: Uri?): ImageMeta? {
        data ?: return null
        var meta: ImageMeta? = null
        var descriptor: ParcelFileDescriptor? = null
        try {
            descriptor = contentResolver?.openFileDescriptor(data, "r")
            // A null descriptor skips the copy and returns null without going through the catch.
            if (descriptor != null) {
                val inputStream = FileInputStream(descriptor.fileDescriptor)
                // BitmapFactory returns null when the data can't be decoded as an image.
                val bitmap = BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor)

                val (name, size) = queryFileInfo(data) ?: ("file" to null)

                // Only the last path segment is used so the copy stays inside the cache directory
                val cacheFile = File(context?.cacheDir, File(name).name)
                val outputStream = FileOutputStream(cacheFile)

                streamer.copy(inputStream, outputStream)
                meta = ImageMeta(name, size, cacheFile, bitmap)
            }
        } catch (e: Exception) {
            println(e.message)
        } finally {
            descriptor?.close()
        }
        return meta
    }

    private fun queryFileInfo(data: Uri): Pair<String, Int?>? {
        var result: Pair<String, Int?>? = null
        // Only content URIs are queried; other schemes go straight to the path fallback.
        if (data.scheme == "content") {
            val cursor = contentResolver?.query(data, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val name = cursor.getString(
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    )
                    // The size column is read as a Long and converted by SizeUtil.toKilobytes.
                    val size = SizeUtil.toKilobytes(
                        cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                    )
                    // A null display name falls back to "file".
                    result = (name ?: "file") to size
                }
            } finally {
                cursor?.close()
            }
        }
        if (result == null) {
            // Falls back to the part of the URI path after its last '/'
            val path = data.path
            val index = path?.lastIndexOf('/')
            // Taken for a null path or a path containing '/'. For "/docs/report.pdf" the index is
            // 5, so the name is "report.pdf". A null path gives "file".
            if (index == null || index != -1) {
                result = (path?.substring(if (index != null) index + 1 else 0) ?: "file") to null
            }
        }
        // Null only when the query found nothing and the path is non-null with no '/'.
        return result
    }
}
