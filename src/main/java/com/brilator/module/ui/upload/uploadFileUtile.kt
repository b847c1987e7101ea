/*
 * Uploads a list of files as one multipart POST with a token header and gives the parsed
 * UploadFileData list to a ResultCallback. uploadFiles answers an empty list at once; otherwise it
 * hands doUpload to a thread pool. doUpload builds and sends the request as a blocking call,
 * parses the JSON body, and posts handleResult to the UI thread, which checks both the HTTP status
 * and a body code of 200. Errors while building, sending or reading call onError on the worker
 * thread, not the UI thread.
 */
package com.brilator.module.ui.upload

import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.brilator.networks.ObjectResponse
import com.brilator.module.ui.plot.chat.entity.UploadFileData
import com.wx.android.common.util.ThreadPoolUtils
import java.io.File
import java.io.Serializable
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class uploadFileUtile {
    companion object {
        fun uploadFiles(url: String, filesPath: List<File>, token: String, listener: ResultCallback<List<UploadFileData>>) {
            try {
                if (filesPath.isNotEmpty()) {
                    // The blocking network call runs off the calling thread, so the listener is
                    // later called from other threads.
                    ThreadPoolUtils.execute(Runnable { doUpload(filesPath, url, token, listener) })
                } else {
                    // No files means success with an empty list, and no request is sent.
                    listener.onSuccess(emptyList())
                    LogUtils.d("未上传文件")
                }
            } catch (e: Exception) {
                listener.onError(e)
            }
        }

        private fun doUpload(list: List<File>, s: String, s1: String, listener: ResultCallback<List<UploadFileData>>) {
            val response: Response = try {
                val type: MediaType? = "application/octet-stream".toMediaTypeOrNull()
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                for (file in list) {
                    // The content type is guessed from the file name's extension, for example
                    // photo.jpg gives image/jpeg; unknown extensions fall back to
                    // application/octet-stream.
                    val body = RequestBody.create(URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull() ?: type, file)
                    // Every file is added under the same form field name, file.
                    builder.addFormDataPart("file", file.name, body)
                }
                val request = Request.Builder().url(s).post(builder.build()).header("token", s1)
                    .build()
                OkHttpClient().newCall(request).execute()
            } catch (e: Exception) {
                listener.onError(e)
                e.printStackTrace()
                // Returning here stops a failed send from ever reaching the parsing step.
                return
            }
            try {
                response.use {
                    val json = it.body?.string() ?: ""
                    val result = GsonUtils.getGson().fromJson(json, UpLoadFileResult::class.java)
                    LogUtils.d(json)
                    Log.i("snd", "上传: $json")
                    // The body is read inside use, so the response is closed before this handler
                    // runs; handleResult only reads its status.
                    ThreadUtils.runOnUiThread {
                        handleResult(result, response, listener)
                    }
                }
            } catch (e: Exception) {
                listener.onError(e)
                e.printStackTrace()
            }
        }

        /**
         * A null parse result is reported as a data error rather than a success.
         */
        private fun handleResult(result: UpLoadFileResult?, response: Response, listener: ResultCallback<List<UploadFileData>>) {
            if (result != null) {
                if (response.isSuccessful &&
                    result.code == 200
                ) {
                    listener.onSuccess(result.data)
                } else {
                    // A failed HTTP status or a code other than 200 passes the server's msg on as
                    // the error message.
                    listener.onError(Exception(result.msg))
                }
            } else {
                listener.onError(Exception("数据错误,请稍后再试"))
            }
        }

        /**
         * Shape of the parsed body; code, msg and data come from ObjectResponse.
         */
        class UpLoadFileResult : ObjectResponse<List<UploadFileData>>(), Serializable
    }
}
