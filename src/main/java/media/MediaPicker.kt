package media

import android.net.Uri
import app.media.meta.FileMeta
import app.media.meta.ImageMeta

/**
 * Turns a picked content Uri into a local copy: an image with its bitmap, or any file.
 * The result comes back through the callback (null when nothing could be copied).
 */
interface MediaPicker {
    fun pickImage(data: Uri?, onImagePicked: (ImageMeta?) -> Unit)

    fun pickFile(data: Uri?, onFilePicked: (FileMeta?) -> Unit)
}
