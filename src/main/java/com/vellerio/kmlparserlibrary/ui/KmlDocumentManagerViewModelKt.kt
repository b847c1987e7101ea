/*
 * Top-level helpers, visible to Java as KmlDocumentManagerViewModelKt. They dedupe a file name
 * against a caller's mutable set, build a factory that hands back an existing ViewModel, hash a
 * file on the IO dispatcher, and list KML files newest first. The functions share no state;
 * uniqueFileName records each name it returns in the set it is given.
 */
@file:JvmName("KmlDocumentManagerViewModelKt")

package com.vellerio.kmlparserlibrary.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun uniqueFileName(
    fileNames: MutableSet<String>,
    fileName: String
): String {
    if (fileNames.isEmpty()) {
        fileNames.add(fileName)
        return fileName
    }

    // The first dot splits the name, so "a.b.kml" becomes base "a" and extension ".b.kml", giving
    // "a(1).b.kml".
    val dotIndex = fileName.indexOf('.')
    val (baseName, extension) =
        if (dotIndex == -1 || dotIndex == 0 || dotIndex == fileName.length - 1) {
            fileName to ""
        } else {
            fileName.substring(0, dotIndex) to fileName.substring(dotIndex)
        }

    if (!fileNames.contains(fileName)) {
        fileNames.add(fileName)
        return fileName
    }

    // Counts up until a name is free: with {route.kml, route(1).kml}, the result is
    // "route(2).kml".
    var index = 1
    while (true) {
        val candidateName = "$baseName($index)$extension"
        if (!fileNames.contains(candidateName)) {
            fileNames.add(candidateName)
            return candidateName
        }
        index++
    }
}

fun <T : ViewModel> T.createFactory() = object : ViewModelProvider.Factory {
    // modelClass is ignored and the receiver is cast unchecked, so asking for another class fails
    // where the result is used.
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        @Suppress("UNCHECKED_CAST")
        return this@createFactory as VM
    }
}

suspend fun getFileHashAsync(file: File, algorithm: String = "MD5"): String {
    return withContext(Dispatchers.IO) {
        try {
            // A missing file, or any exception below, yields the absolute path instead of a
            // digest.
            if (!file.exists()) return@withContext file.absolutePath

            val digest = MessageDigest.getInstance(algorithm)
            val buffer = ByteArray(4096)
            var bytesRead: Int

            FileInputStream(file).use { fis ->
                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
            }

            // Each byte becomes two lowercase hex digits, so MD5's 16 bytes give 32 characters.
            return@withContext digest.digest().joinToString("") {
                "%02x".format(it)
            }
        } catch (e: Exception) {
            return@withContext file.absolutePath
        }
    }
}

fun getKmlFilesInDirectorySortedByTime(
    directory: File,
    recursive: Boolean
): List<File> {
    // A path that is not an existing directory gives an empty list.
    if (!directory.exists() || !directory.isDirectory) return emptyList()

    val extensions = listOf("kml", "ovkml")

    return if (recursive) {
        // Walks all nested levels, keeps files whose extension is kml or ovkml in any case, and
        // sorts them newest lastModified first.
        directory.walk()
            .filter { file: File ->
                file.isFile && extensions.any { ext ->
                    file.extension.equals(ext, ignoreCase = true)
                }
            }
            .sortedByDescending { it.lastModified() }
            .toList()
    } else {
        // Only the top level is listed; a null from listFiles becomes an empty list.
        directory.listFiles { file: File ->
            file.isFile && extensions.any { ext ->
                file.extension.equals(ext, ignoreCase = true)
            }
        }
            ?.sortedByDescending { it.lastModified() }
            ?: emptyList()
    }
}
