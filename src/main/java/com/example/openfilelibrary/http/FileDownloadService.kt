/*
 * Retrofit interface with one streaming GET to a full URL, returning the raw body.
 */
package com.example.openfilelibrary.http

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService {
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
