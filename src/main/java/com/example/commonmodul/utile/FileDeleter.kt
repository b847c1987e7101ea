package com.example.commonmodul.utile

import java.io.File

/** Deletes a file, or a folder with everything in it. */
object FileDeleter {
    @JvmStatic
    fun delete(file: File): Boolean = file.exists() && file.deleteRecursively()
}
