/*
 * Retrofit service that streams a response body from whatever absolute URL the caller passes,
 * without buffering it whole.
 */
package com.example.comm.commonmodul.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpServiceCommon {
  //下载apk
  @Streaming
  @GET
  Call<ResponseBody> downloadApkFile(@Url String url);
}
