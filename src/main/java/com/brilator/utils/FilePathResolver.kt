/*
 * getRealPathFromUri is the only entry point. The four authority checks pick a document-provider
 * branch, queryDataColumn reads the DATA column of the resolved content Uri, and
 * copyContentToCache does the copy from Q on. Before Q, a Uri that matches no document branch
 * falls through to the plain content and file checks at the end. No state is kept between calls.
 */
package com.brilator.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Turns a content or file Uri into a filesystem path. Below Q it asks document providers and the
 * DATA column. From Q on it copies the content into the external cache and returns the copy's
 * path, or null when nothing could be copied.
 */
class FilePathResolver {

    /**
     * 根据 uri 获取文件需要用到的 column
     */
    private fun queryDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        // Only the DATA column is requested and the first row's value is returned. The result is
        // null when the cursor is null or empty. The finally block closes the cursor both on
        // return and on a propagating exception.
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, projection,
                selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * @param uri The Uri to check.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        // A Uri with this authority is answered with its last path segment instead of a DATA
        // query.
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * 复制文件到缓存目录
     * @param context
     * @param uri
     * @return
     */
    @SuppressLint("Range")
    private fun copyContentToCache(context: Context, uri: Uri): String? {
        var file: File? = null
        if ("file" == uri.scheme) {
            file = File(uri.path)
        } else if ("content" == uri.scheme) {
            val contentResolver: ContentResolver = context.contentResolver
            // A null projection returns all columns; only the first row's display name is used.
            val returnCursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            returnCursor?.apply {
                if (moveToFirst()) {
                    // Only the last path segment of the display name is kept, so the copy is
                    // created directly inside the external cache directory.
                    val name: String? = getString(getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let { File(it).name }
                    try {
                        val inputStream: InputStream? = contentResolver.openInputStream(uri)
                        inputStream.use {
                            // The prefix lies in 1000..2000. For a random value of 0.4567, 1.4567
                            // × 1000 rounds to 1457, giving "1457" followed by the name.
                            val cacheFile = File(context.externalCacheDir!!.absolutePath,
                                Math.round((Math.random() + 1) * 1000).toString().toString() + name)
                            FileOutputStream(cacheFile).use { output ->
                                if (inputStream != null) {
                                    // android.os.FileUtils.copy exists only from Q on, which
                                    // matches this method being called only under the Q check in
                                    // getRealPathFromUri.
                                    FileUtils.copy(inputStream, output)
                                }
                                // 复制成功后才保留该文件
                                file = cacheFile
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // The cursor is closed whether or not a row was found; with no row, nothing is copied
            // and null is returned.
            returnCursor?.close()
        }
        return file?.absolutePath
    }

    // todo 文件路径获取实现解析
    fun getRealPathFromUri(context: Context?, imageUri: Uri?): String? {
        if (context == null || imageUri == null) {
            return null
        }
        // Document Uris are handled here only below Q. A branch that returns nothing, such as
        // non-primary external storage, continues to the scheme checks after this block.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(context, imageUri)) {

            if (isExternalStorageDocument(imageUri)) {
                val docId: String = DocumentsContract.getDocumentId(imageUri);
                // For example, a document id "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", giving the external storage root plus "/DCIM/a.jpg".
                val split: Array<String> = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val storageType: String = split[0]
                if ("primary".equals(storageType, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                }
            }
            else if (isDownloadsDocument(imageUri)) {
                // The document id is parsed as a long, so a non-numeric id throws
                // NumberFormatException here.
                val id = DocumentsContract.getDocumentId(imageUri)
                val contentUri: Uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
                return queryDataColumn(context, contentUri, null, null)
            }
            else if (isMediaDocument(imageUri)) { // MediaProvider
                val docId = DocumentsContract.getDocumentId(imageUri)
                val split:Array<String> = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // For example, "image:42" selects the images table and the query below matches _id
                // 42. A type other than image, video or audio gives null.
                val type = split[0]
                var contentUri: Uri? = null
                when (type) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                // _ID is the shared "_id" column, so this selection fits the video and audio
                // tables as well.
                val selection = MediaStore.Images.Media._ID.toString() + "=?"
                val selectionArgs = arrayOf(split.get(1))
                return if (contentUri != null) queryDataColumn(context, contentUri, selection, selectionArgs) else null
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, content Uris are copied and file Uris return their own path; any other
            // scheme gives null.
            return copyContentToCache(context, imageUri)
        }
        // MediaStore (and general)
        if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            // 判断如果是google相册图片
            return if (isGooglePhotosUri(imageUri)) imageUri.lastPathSegment else queryDataColumn(context, imageUri, null, null)
        }
        // File
        return if ("file".equals(imageUri.scheme, ignoreCase = true)) {
            // Below Q a file Uri returns its path as is; a Uri with any other scheme gives null.
            imageUri.path
        } else null

    }
}
