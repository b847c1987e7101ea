/*
 * Turns a content or file Uri into a file system path string. getPath picks the route. Before Q it
 * decodes document Uris from the external storage, downloads and media providers, then reads the
 * media DATA column through getDataColumn. From Q on it always uses copyContentToCache, which
 * copies content into the app's external cache and returns the copy's path. The authority checks
 * decide which decoder runs, and null comes back whenever no route yields a path.
 */
package app.ui.util

import android.annotation.SuppressLint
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
import kotlin.math.roundToLong

class FilePathResolver {
    /**
     * 获取真实文件路径
     * @param context Context
     * @param uri Uri
     * @param selection String?
     * @param selectionArgs Array<String>?
     * @return String?
     */
    private fun getDataColumn( context:Context, uri:Uri,selection:String?,selectionArgs:Array<String>?):String?{
        // Only the DATA column is requested and read from the first row; a null cursor or no rows
        // gives null, and the finally block closes the cursor on both returns and on exceptions.
        var cursor:Cursor? = null
        val columnName = MediaStore.MediaColumns.DATA
        val projection = arrayOf(columnName);
        try {
            cursor = context.contentResolver.query(uri,projection,selection,selectionArgs,null)
            if (cursor != null && cursor.moveToFirst()){
                // If the result lacks the DATA column this throws IllegalArgumentException to the
                // caller instead of returning null.
                val columnsIndex = cursor.getColumnIndexOrThrow(columnName);
                return cursor.getString(columnsIndex);
            }
        }finally {
            cursor?.close();
        }
        return null;
    }

    /*
        URI authority:"com.android.providers.downloads.documents"
         */
    private fun isDownloadsDocument( uri:Uri)= "com.android.providers.downloads.documents" == uri.authority.toString()


    /*
       URI authority:"com.android.externalstorage.documents"
    */
    private fun isExternalStorageDocument( uri:Uri):Boolean {
        // A null authority becomes the string "null" through toString, so it matches none of these
        // providers.
        return "com.android.externalstorage.documents" == uri.authority.toString()
    }

    /*
        URI authority:"com.google.android.apps.photos.content"
     */
    private fun isGooglePhotosUri(uri:Uri):Boolean {
        return "com.google.android.apps.photos.content" == uri.authority.toString()
    }

    /*
        URI authority:"com.android.providers.media.documents"
     */
    private fun isMediaDocument(uri:Uri):Boolean {
        return "com.android.providers.media.documents" == uri.authority.toString()
    }

    /**
     * Keeps only the last path component, so a display name such as "a/b/photo.jpg" becomes
     * "photo.jpg", and a null name becomes "null".
     */
    private fun lastNameSegment(name: String?): String = File(name.toString()).name

    @SuppressLint("Range")
    private fun copyContentToCache(context:Context,uri:Uri):String? {
        // File Uris resolve straight to their own path with no copying, and content Uris are
        // copied. Any other scheme, a cursor with no rows or an IOException leaves file null, so
        // the method returns null.
        var file:File? = null
        if (uri.scheme.equals("file")) {
            file = File(uri.path);
        } else if (uri.scheme.equals("content")) {
            //把文件复制到沙盒目录
            val contentResolver = context.contentResolver;
            val cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor!!.moveToFirst()) {
                val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                var ins:InputStream? = null;
                try {
                    ins = contentResolver.openInputStream(uri);
                    // The prefix is (1 + random) * 1000 rounded, a number from 1000 to 2000, so
                    // "photo.jpg" may be cached as "1437photo.jpg"; this makes clashes with
                    // earlier copies less likely but does not rule them out.
                    val cache = File(context.externalCacheDir!!.absolutePath, ((1 + Math.random()) * 1000).roundToLong().toString() + lastNameSegment(displayName));
                    val fos = FileOutputStream(cache);
                    try {
                        if (ins != null) {
                            // android.os.FileUtils.copy exists only from API 29, and getPath calls
                            // this method only on Q and above.
                            FileUtils.copy(ins, fos);
                        }
                    } finally {
                        fos.close();
                    }
                    // file is set only after the copy and the stream close both succeed.
                    file = cache;
                } catch ( e:IOException) {
                    e.printStackTrace();
                } finally {
                    ins?.close();
                }
            }
            cursor.close();
        }
        return file?.absolutePath;
    }

    fun getPath(context:Context?,imageUri:Uri?):String? {
        if (context == null || imageUri == null) {
            return null;
        }
        // Document Uris are decoded here only before Q; on later releases they go to the copy
        // below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(context,imageUri)) {
            if (isExternalStorageDocument(imageUri)) {
                val docId = DocumentsContract.getDocumentId(imageUri);
                // Ids look like "primary:DCIM/a.jpg", which splits into a volume type and a
                // relative path and yields "<external storage>/DCIM/a.jpg". A non-primary volume
                // returns nothing here and falls through to the generic content lookup below.
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray();
                val type = split[0];
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1];
                }

            } else if (isDownloadsDocument(imageUri)) {
                val id = DocumentsContract.getDocumentId(imageUri);
                // A download document ID that does not parse as a long resolves to null.
                val numericId = id.toLongOrNull() ?: return null
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), numericId
                );
                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(imageUri)) {
                val docId = DocumentsContract.getDocumentId(imageUri);
                // A media id such as "image:42" selects the images table and queries the row with
                // _id 42; any type other than image, video or audio gives null.
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray();
                val type = split[0];

                var contentUri:Uri? = null;
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }

                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    }

                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                }

                val selection = "_id=?";
                val selectionArgs = arrayOf(split[1]);

                return if (contentUri != null) {
                    getDataColumn(context, contentUri, selection, selectionArgs);
                } else {
                    null;
                }
            }
        }
        // From Q on every Uri, document or not, is resolved by copying, so the scheme checks below
        // run only on older releases.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return copyContentToCache(context,imageUri);
        }
        if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            // Google Photos Uris return their last path segment as it is, without a query.
            return if (isGooglePhotosUri(imageUri)) {
                imageUri.lastPathSegment;
            } else {
                getDataColumn(context, imageUri, null, null);
            }
        }
        // File Uris return their path directly, and any remaining scheme gives null.
        if ("file".equals(imageUri.scheme, ignoreCase = true)) {
            return imageUri.path;
        }

        return null;
    }
}
