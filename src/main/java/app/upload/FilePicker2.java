/*
 * Opens the system picker for images or videos and turns the chosen item into a typed callback.
 * pickFile stores the callback and starts the picker with request code 200, and the host activity
 * must pass its onActivityResult through here. A non-OK result reports cancellation. An OK result
 * for code 200 is sorted by MIME type into image, video, document or error callbacks, after
 * document and content URIs are turned into file URIs wherever the media store yields a path. One
 * shared instance holds the pending callback, which is cleared after each result.
 */
package app.upload;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * 文件选择器
 */
public class FilePicker2 {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile FilePicker2 instance;

    public static FilePicker2 getInstance() {
        if (instance == null) {
            synchronized (FilePicker2.class) {
                if (instance == null) {
                    instance = new FilePicker2();
                }
            }
        }
        return instance;
    }

    /**
     * Fallback URI used when the result carries no data or comes from a capture action. It is
     * cleared after each dispatch.
     */
    private Uri captureUri;
    /**
     * Pending callback from pickFile. It is set to null after a cancel or a dispatched result, so
     * later results reach no callback.
     */
    private FilePickCallback callback;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        handleResult(activity, null, requestCode, resultCode, data);
    }

    private void handleResult(Activity activity, Fragment fragment, int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick reports onCanceled and drops the callback.
        if (resultCode != Activity.RESULT_OK) {
            if (callback != null) {
                callback.onCanceled();
            }
            callback = null;
            return;
        }
        // When the activity is null this reads the fragment's context, so one of the two must be
        // given. onActivityResult always passes the activity.
        Context context = activity != null ? activity : fragment.getContext();
        if (context == null) {
            return;
        }
        // Only request code 200, the code pickFile uses, is handled. Other codes are ignored and
        // leave the callback in place.
        switch (requestCode) {
            case 200:
                Uri uri;
                if (data != null && data.getData() != null) {
                    String action = data.getAction();
                    if (action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                        uri = captureUri;
                    } else if (data.getData() != null) {
                        uri = data.getData();
                    } else {
                        uri = captureUri;
                    }
                } else {
                    uri = captureUri;
                }
                dispatchResult(context, uri);
                break;
            default:
                break;
        }
    }

    /**
     * 获取Uri(可以为null)的mimeType
     */
    private String getMimeType(Context context, Uri uri) {
        if (context == null || uri == null) {
            if (callback != null) {
                callback.onError("URI或CONTEXT为null");
            }
            return null;
        }
        String mimeType;
        String scheme = uri.getScheme();
        // A content URI asks the content resolver. Any other scheme falls back to the file
        // extension in the URI text, which gives null for an unknown extension.
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            mimeType = context.getContentResolver().getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        }
        return mimeType;
    }

    /**
     * 查询
     */
    private String queryFilePath(Context context, Uri uri, String selection) {
        Cursor cursor = null;
        try {
            // Reads only the file path column of the first matching row. No cursor, no row or an
            // IllegalStateException each give an empty string, and the cursor is closed in every
            // case.
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String column = projection[0];
                    int columnIndex = cursor.getColumnIndexOrThrow(column);
                    return cursor.getString(columnIndex);
                } else {
                    return "";
                }
            }
            return "";
        } catch (IllegalStateException e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 图片选择结果
     */
    private void dispatchResult(Context context, Uri uri) {
        String mime = getMimeType(context, uri);
        if (mime == null) {
            if (callback != null) {
                callback.onError("获取文件类型失败" + mime);
            }
        } else if (mime.startsWith("image/")) {
            //图片
            if (callback != null) {
                Uri file = resolveFile(context, uri);
                callback.onImageSelected(file);
            }
        } else if (mime.startsWith("video/")) {
            //视频
            if (callback != null) {
                Uri file = resolveFile(context, uri);
                callback.onVideoSelected(file);
            }
        } else if (mime.equals("application/pdf")) {
            //pdf文件
            if (callback != null) {
                Uri file = resolveFile(context, uri);
                callback.onDocumentSelected(file);
            }
        } else if (mime.equals("application/msword") || mime.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            //Word
            if (callback != null) {
                Uri file = resolveFile(context, uri);
                callback.onDocumentSelected(file);
            }
        } else {
            if (callback != null) {
                callback.onError("未知类型文件" + mime);
            }
        }
        // Whatever the outcome, these are cleared so the next pick starts fresh.
        captureUri = null;
        callback = null;
    }

    private Uri resolveFile(Context context, Uri uri) {
        String path = "";
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document ids look like image:42. The part after the colon selects that row,
            // here _ID=42, from the external images table.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.MediaColumns._ID + "=" + id;
                path = queryFilePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Download document ids are parsed as numbers and appended to the public
                    // downloads URI. A non-numeric id leaves the path empty.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = queryFilePath(context, contentUri, null);
                } catch (NumberFormatException e) {
                    path = "";
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryFilePath(context, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        Uri imageUri;
        // A found path becomes a file URI. An empty path keeps the original URI, so callers always
        // get a URI back.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            imageUri = Uri.fromFile(file);
        } else {
            imageUri = uri;
        }
        return imageUri;
    }

    /**
     * 选择图片或视频
     */
    public void pickFile(Activity activity, FilePickCallback callback) {
        this.callback = callback;
        Intent action = new Intent(Intent.ACTION_PICK);
        // Both the type string and EXTRA_MIME_TYPES limit the picker to images and videos. Code
        // 200 must match the case in handleResult.
        action.setType("image/*,video/*");
        action.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        activity.startActivityForResult(action, 200);
    }

}
