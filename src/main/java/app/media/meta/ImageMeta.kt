/*
 * Bundles an optional name, sizeKb, File and Bitmap together.
 */
package app.media.meta

import android.graphics.Bitmap
import java.io.File

data class ImageMeta(
        val name: String?,
        val sizeKb: Int?,
        val file: File?,
        val bitmap: Bitmap?
)
