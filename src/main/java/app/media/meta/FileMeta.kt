/*
 * Holds an optional name, sizeKb value and File together.
 */
package app.media.meta

import java.io.File

data class FileMeta(
        val name: String?,
        val sizeKb: Int?,
        val file: File?
)
