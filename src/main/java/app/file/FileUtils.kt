package app.file

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils

/**
 * File operation utility functions
 */

/**
 * Sets a debounced click listener on a view to prevent accidental double-clicks
 * @param view The view to attach the click listener to
 * @param listener The click listener to attach
 */
fun setDebouncedClickListener(view: View, listener: View.OnClickListener) {
    ClickUtils.applySingleDebouncing(view, 500L, listener)
}

/**
 * Extracts the file name from a URI string
 * @param fileuri The URI string containing the file name
 * @return The extracted file name, or empty string if not found
 */
fun getFileNameFromUri(fileuri: String): String {
    // Any dot in the string is enough, so the last non-empty path segment is returned. For
    // example, "x/docs/report.pdf/" gives "report.pdf". A dot guarantees one non-empty segment, so
    // last() has something to return.
    return if (fileuri.contains(".")) {
        fileuri.split("/")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .last()
    } else ""
}

/**
 * Retrieves the file provider authority string from a stored value or a fallback value.
 * @param context The application context
 * @return The file provider authority string
 */
fun getFileProviderAuthority(context: Context): String {
    return if ("".isBlank()) {
        val key = FileKeys.mFilePrivateKey
        val decryptedString = SPUtils.getInstance().getString(key, "")
        // A blank stored value falls back to the package name plus ".fileprovider", for example
        // "a.b.fileprovider" for package "a.b".
        if (decryptedString.isBlank()) {
            context.packageName + ".fileprovider"
        } else {
            decryptedString
        }
    } else {
        ""
    }
}

/**
 * Gets the extension from a file name
 * @param fileName The file name to extract extension from
 * @return The extension without dot, or empty string if not found
 */
fun getFileExtension(fileName: String): String {
    // Returns the text after the last dot, so "archive.tar.gz" gives "gz".
    return if (fileName.contains(".")) {
        fileName.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .let { it[it.size - 1] }
    } else ""
}
