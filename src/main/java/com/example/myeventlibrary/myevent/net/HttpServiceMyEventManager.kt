/*
 * Retrofit declarations for the event endpoints: a paged list, one detail by id, the paged dynamic
 * entries of an event, and posting a new dynamic entry as a raw string body. Each call sends the
 * token in a "token" header. Each returns an RxJava Observable of ObjectResponse wrapping the
 * typed bean.
 */
package com.example.myeventlibrary.myevent.net

import com.example.comm.commonmodul.retrofit.ObjectResponse
import com.example.myeventlibrary.myevent.beans.MyDynamicEventBean
import com.example.myeventlibrary.myevent.beans.MyEventDataBean
import com.example.myeventlibrary.myevent.beans.MyEventDetailBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Page number, page size and status travel as query parameters. The list screen sends status as a
 * comma-separated string.
 */
interface HttpServiceMyEventManager {

    /**
     * 我的事件列表
     */
    @GET("api/v1/appfly/event/page")
    fun getMyEventListData(
        @Header("token") token: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String
    ): Observable<ObjectResponse<MyEventDataBean>>


    /**
     * 事件详情
     */
    @GET("api/v1/appfly/event")
    fun getMyEventDetailData(
        @Header("token") token: String?, @Query("id") id: String
    ): Observable<ObjectResponse<MyEventDetailBean>>

    /**
     * 事件动态列表
     */
    @GET("api/v1/hlEventDynamic")
    fun getMyEventDynamicListData(
        @Header("token") token: String?,
        @Query("eventId") eventId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<ObjectResponse<MyDynamicEventBean>>

    /**
     * 添加事件动态
     */
    @POST("api/v1/hlEventDynamic")
    fun insertMyEventDynamicListData(
        @Header("token") token: String?, @Body json: String
    ): Observable<ObjectResponse<String>>
}
