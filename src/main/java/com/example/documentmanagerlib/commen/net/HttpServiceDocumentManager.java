/*
 * Declares Retrofit HTTP endpoints for company and common document data. Four return an RxJava 3
 * Observable of an ObjectResponse wrapping the parsed body, and one returns a raw Call for a
 * streamed file download.
 */
package com.example.documentmanagerlib.commen.net;

import com.example.commonmodul.retrofit.ObjectResponse;
import com.example.documentmanagerlib.commen.bean.FlightListBean;
import com.brilator.beans.PublicDataBean;
import com.brilator.beans.PublicDataDownloadBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpServiceDocumentManager {
    //查询飞行包数据(共用)
    @GET("api/v1/company/data")
    Observable<ObjectResponse<FlightListBean>> get_flightlistdata(@Query("companyId") String shareid, @Header("token")String token, @Query("pageNumber") Integer pageindex, @Query("pageSize") Integer pagesize_, @Query("name") String keyword, @Query("parentId") String companyId);

    //查询文档内容数据
    @GET("api/v1/common/data")
    Observable<ObjectResponse<PublicDataBean>> get_publicdata_list(@Header("token") String token, @Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize, @Query("name") String name, @Query("parentId") String parentId);

    //查询文档内容数据
    @GET("api/v1/common/data")
    Observable<ObjectResponse<FlightListBean>> get_publicdata_list_toflightBean(@Header("token") String token, @Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize, @Query("name") String name, @Query("parentId") String parentId);

    //获取对应id文件加密后的内容
    @GET("api/v1/common/data/enFile")
    Observable<ObjectResponse<PublicDataDownloadBean>> get_publicdata_download(@Header("token") String token, @Query("id") String id);

    //下载文件
    @Streaming //只能以流的形式
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
