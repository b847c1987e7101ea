/*
 * Retrofit service whose single GET takes a full URL per call; @Streaming lets the body be read as
 * a stream.
 */
package com.example.commonmodul.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpServiceCommon {
    /**
     * 下载文件
     *
     * @param fileUrl 文件完整的地址
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadApkFile(@Url String fileUrl);
}
