/*
 * Copies a local file or a content Uri into a destination file on the IO dispatcher and reports
 * percentage progress as a cold Flow of ints, so nothing runs until it is collected. Each copy
 * divides bytes copied by a known total and emits only when the integer percent changes. When the
 * source is missing or its size is zero, the flow emits 100, shows a toast on the main thread, and
 * ends, so collectors see 100 as the end in every case.
 */
package com.vellerio.kmlparserlibrary.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object FileCopier {

    /** 本地 File -> File，带 0~100 进度。bufferSize 可不传，默认 8KB。 */
    fun copyFileToFile(
        sourceFile: File,
        destFile: File,
        bufferSize: Int = 8 * 1024
    ): Flow<Int> = flow {
        // The 100 is emitted before the toast so that a collector waiting for completion is
        // released even though no file was written.
        if (!sourceFile.exists()) {
            emit(100)
            withContext(Dispatchers.Main) {
                ToastUtils2.getInstance().showToast("文件不存在")
            }
            return@flow
        }
        // The total is the divisor for every progress value, so the zero check below also prevents
        // division by zero.
        val total = sourceFile.length()
        if (total == 0L) {
            emit(100)
            withContext(Dispatchers.Main) {
                ToastUtils2.getInstance().showToast("解析失败，空文件")
            }
            return@flow
        }

        BufferedInputStream(FileInputStream(sourceFile)).use { input ->
            BufferedOutputStream(FileOutputStream(destFile)).use { output ->
                val buffer = ByteArray(bufferSize)
                var copied = 0L
                // This starts at -1 so that a first chunk under 1 percent still emits 0.
                var lastProgress = -1
                var read: Int
                while (true) {
                    read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    copied += read
                    // For a 20000-byte file with 8 KB reads, the percentages are 40, 81 and 100.
                    val progress = ((copied * 100) / total).toInt()
                    if (progress != lastProgress) {
                        lastProgress = progress
                        // collectors read the file on 100: it is on disk by then
                        if (progress == 100) output.flush()
                        emit(progress)
                    }
                }
                output.flush()
            }
        }
    }.flowOn(Dispatchers.IO)

    /** content:// Uri -> File，带 0~100 进度。bufferSize 可不传，默认 8KB。 */
    fun copyUriToFile(
        context: Context,
        sourceUri: Uri,
        destFile: File,
        bufferSize: Int = 8 * 1024
    ): Flow<Int> = flow {
        try {
            // 持久化
            val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // If taking the persistable grant fails, the copy still goes ahead with whatever
            // access the caller already holds.
            context.applicationContext.contentResolver.takePersistableUriPermission(
                sourceUri,
                takeFlags
            )
        } catch (e: Exception) {
        }
        // Only a reported size of exactly zero aborts here.
        val total = UriSizeHelper.getUriSize(context, sourceUri)
        if (total==0L) {
            emit(100)
            withContext(Dispatchers.Main) {
                ToastUtils2.getInstance().showToast("解析失败，空文件")
            }
            return@flow
        }

        // A null stream reaches the elvis operator below, and the exception it throws travels to
        // the collector.
        context.contentResolver.openInputStream(sourceUri)?.use { input ->
            FileOutputStream(destFile).use { output ->
                val buffer = ByteArray(bufferSize)
                var copied = 0L
                // Because this starts at 0, a 0 percent value is never emitted.
                var lastProgress = 0
                var read: Int
                while (true) {
                    read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    copied += read
                    // With a non-positive total, the bytes are still copied but no progress is
                    // emitted.
                    if (total > 0) {
                        val progress = ((copied * 100) / total).toInt()
                        if (progress != lastProgress) {
                            lastProgress = progress
                            emit(progress)
                        }
                    }
                }
            }
        }
    ?: throw Exception("无法打开输入流")
    }.flowOn(Dispatchers.IO)
}
