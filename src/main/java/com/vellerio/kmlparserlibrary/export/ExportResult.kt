package com.vellerio.kmlparserlibrary.export

import java.io.File

/**
 * The outcome of one export: the written file and how many elements went into it, or the error
 * that stopped it. message is the text shown to the user.
 */
sealed class ExportResult {
    abstract val message: String

    data class Success(
        val file: File,
        val elementCount: Int,
        override val message: String
    ) : ExportResult()

    data class Failure(
        val error: Throwable,
        override val message: String
    ) : ExportResult()
}
