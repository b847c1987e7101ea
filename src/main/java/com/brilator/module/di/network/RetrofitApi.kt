/*
 * Declares the Retrofit endpoints of the flight-bag backend: cooperation tasks and chat, map plot
 * elements, airline activation, directives, boarding checklists, fault and pre-flight records,
 * flight logbooks and file upload. RetrofitClient builds implementations of it against a resolved
 * base URL, with Gson conversion and an RxJava3 call adapter. Most calls pass the session token in
 * a "token" header. Suspend functions return the parsed body directly, while the directive and
 * offline-map calls return an RxJava Observable the caller must subscribe to. Payloads are either
 * ObjectResponse wrappers or raw Gson JsonObject values.
 */
package com.brilator.module.di.network

import com.brilator.entities.AnnexDataBean
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.module.offlinemap.OfflineMapPermissionResponse
import com.brilator.module.ui.boardingchecklist.AirportBean
import com.brilator.module.ui.boardingchecklist.BoardingCheckListBean
import com.brilator.module.ui.boardingchecklist.TeacherBean
import com.brilator.module.ui.faultrecord.FaultRecordBean
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity
import com.brilator.module.ui.plot.fragment.bean.CommandData
import com.brilator.module.ui.plot.fragment.bean.DirectiveData
import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi
import com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi
import com.brilator.module.ui.plot.fragment.bean.GroupData
import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData
import com.brilator.module.ui.plot.fragment.bean.TaskData
import com.brilator.module.ui.plot.fragment.bean.TaskItem
import com.brilator.module.ui.preflightcheck.PreFlightCheckBean
import com.brilator.module.ui.preflightcheck.PreFlightCheckFault
import com.brilator.networks.ObjectResponse
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface RetrofitApi {

    /**
     * Sends the id as the adHpId query parameter. The wrapped payload is a single String.
     */
    @GET("djnaip/getAirportLogo")
    suspend fun getNaipPic(@Query("adHpId") id: String): ObjectResponse<String>


    @GET("api/v1/cooperationTask/queryByPage")
    suspend fun getMyTask(@Header("token") token: String,
                            @Query("pageNumber") PageNum: Int,
                            @Query("pageSize") pageSize: Int,
                            @Query("taskTitle") taskTitle: String,
                            @Query("status") status: String,
                            @Query("startTime") startTime: String,
                            @Query("endTime") endTime: String,
                            @Query("systemTaskPos") systemTaskPos: Boolean
    ): ObjectResponse<TaskData>

    // 获取任务权限
    @GET("api/v1/cooperationTask/queryByPage")
    suspend fun getPermission(@Header("token") token: String?,
                              @Query("pageNumber")
                              PageNum: Int = 1,
                              @Query("pageSize")
                              pageSize: Int = 999,
                              @Query("taskTitle")
                              taskTitle: String?= "",
                              @Query("status")
                              status: String?="2",
                              @Query("startTime")
                              startTime: String?="",
                              @Query("endTime")
                              endTime: String="",
    ): ObjectResponse<TaskData>

    @POST
    suspend fun activateAirline(
        @Url url: String,
        @Header("token") token: String,
        @Body requestBody: RequestBody
    ):JsonObject

    @POST
    suspend fun inactivateAirline(
        @Url url: String,
        @Header("token") token: String,
        @Body requestBody: RequestBody
    ):JsonObject

    @POST("api/v1/airlineStatus/activateAirline")
    suspend fun activateAirline(
        @Header("token") token: String,
        @Body requestBody: RequestBody
    ):JsonObject
    @POST("api/v1/airlineStatus/inactivateAirline")
    suspend fun inactivateAirline(
        @Header("token") token: String,
        @Body requestBody: RequestBody
    ):JsonObject
    /**
     * Lists plot elements of one type. The response is left as a raw JsonObject for the caller to
     * pick apart.
     */
    @GET("api/v1/flyElements")
    suspend fun getItems(
        @Header("token") token: String,
        @Query("type") type: String
    ):JsonObject
    /**
     * Same path as the overload above, with an extra delete query parameter added to the request.
     */
    @GET("api/v1/flyElements")
    suspend fun getItems(
        @Header("token") token: String,
        @Query("type") type: String,
        @Query("delete") delete: String
    ):JsonObject

    /**
     * No token header is sent. The whole address, including any query string, comes from the
     * caller.
     */
    @GET
    suspend fun getTDMapPoiItems(
        @Url url: String
    ):JsonObject
    /**
     * Needs only the token. The runway file content comes back as a raw JsonObject.
     */
    @GET("api/v1/airfield/runway/getFileContent")
    suspend fun getRunwayItems(@Header("token") token: String):JsonObject
    @HTTP(method = "DELETE", path = "api/v1/batch/flyElement", hasBody = true)
    suspend fun deleteItems(@Header("token")token: String,@Body requestBody: RequestBody):JsonObject

    /**
     * Posts the visibility state in the request body. The reply is not wrapped in ObjectResponse.
     */
    @POST("api/v1/company/flyElement/show")
    suspend fun syncPlotVisibility(@Header("token")token: String,@Body requestBody: RequestBody):JsonObject

    /**
     * The caller builds the request body, and the server's answer is a single String.
     */
    @POST("api/v2/cooperationTask/pass/input")
    suspend fun getPassword(@Header("token")token: String,@Body requestBody: RequestBody): ObjectResponse<String>



    /**
     * Looks up messages for one task by its taskId query parameter. The result is a list, which
     * may be empty.
     */
    @GET("api/v1/cooperationTask/listMapMessageOrderByUser")
    suspend fun getListMapMessageOrderByUser(@Header("token")token: String,
                                               @Query("taskId") taskId: String):ObjectResponse<List<ListMapMessageOrderByUserData>>

    // 获取历史聊天
    @GET("api/v1/cooperationTask/historyMessage")
    suspend fun getHistoryMessage(@Header("token") token: String,
                                 @Query("taskId") taskId: String):ObjectResponse<List<HistoryMessageEntity>>

    // 获取系统task
    @GET("api/v2/cooperationTask")
    suspend fun getSystemTask(@Header("token") token: String):ObjectResponse<List<TaskItem>>

    // 获取指令
    @GET("api/v2/cooperationTask/user/checkOrZh")
    suspend fun getCommandData(@Header("token") token: String,
                          @Query("type") type: Int,
                          @Query("taskId") taskId: String):ObjectResponse<List<CommandData>>

    // 获取组信息
    @GET("api/v2/cooperationTask/user/team")
    suspend fun getGroupData(@Header("token") token: String,
                               @Query("taskId") taskId: String):ObjectResponse<List<GroupData>>

    // 重新申请理由
    @POST("api/v1/cooperationTask/applyToJoin")
    suspend fun getReason(@Header("token") token: String,@Body requestBody: RequestBody):ObjectResponse<String>

    // 撤销申请获取系统消息
    @GET("api/v1/cooperationTask/revocation")
    suspend fun getRevocationMessage(@Header("token") token: String,
                                     @Query("msgId") msgId: Long):ObjectResponse<String>

    /**
     * Not a suspend function: it returns an Observable, so no request is made until it is
     * subscribed. The uid, moduleCode and companyId queries are appended to the caller-supplied
     * URL.
     */
    @GET
    fun checkOfflineMapPermission(
        @Url url: String,
        @Query("uid") uid: Long,
        @Query("moduleCode") moduleCode: String,
        @Query("companyId") companyId: String,
        @Header("token") token: String
    ): Observable<ObjectResponse<OfflineMapPermissionResponse>>


// 任务指示详细  ----------------------begin----------------------------------------------
    @GET("api/v1/hw/jwTaskInstruction/paginQueryPt")
    fun DirectiveListApi(
        @Query("pageSize") pageSize: Int,
        @Header("token") token: String, @Query("pageNumber") pageNumber: Int,
        @Query("startTime") startTime: String, @Query("endTime") endTime: String, @Query("taskName") taskName: String
    ): Observable<ObjectResponse<DirectiveData>>

    /**
     * Fetches one directive by its id query parameter and parses the payload into
     * DirectiveInfoApi.Data.
     */
    @GET("api/v1/hw/jwTaskInstruction/byId")
    fun put_DirectiveInfo(
        @Query("id") id: String,
        @Header("token") token: String
    ): Observable<ObjectResponse<DirectiveInfoApi.Data>>

    /**
     * PUT request whose body, built by the caller, carries the confirmation.
     */
    @PUT("api/v1/hw/jwIssueUser/confirm")
    fun put_DirectiveConfirm(
        @Header("token") token: String,
        @Body body: RequestBody
    ): Observable<ObjectResponse<String>>

    /**
     * Posts a boarding checklist built by the caller and returns the server's String result.
     */
    @POST("api/v1/jw/boardingCheckList/insertCheckList")
    suspend fun saveBoardingCheck(@Header("token")token: String,@Body requestBody: RequestBody): ObjectResponse<String>

    /**
     * Observable-returning lookup of the detail records for one issueId.
     */
    @GET("api/v1/hw/jwIssueDetail")
    fun getDirectiveRecodeList(
        @Header("token") token: String, @Query("issueId") issueId: String
    ): Observable<ObjectResponse<List<DirectiveRecodeListApi.Data>>>

    /**
     * Shares its path with getPreFlightCheckFaultList. Only the element type Gson parses the list
     * into differs.
     */
    @POST("api/v1/jw/fault/data")
    suspend fun getFaultRecordList(@Header("token")token: String, @Body requestBody: RequestBody): ObjectResponse<List<FaultRecordBean>>

    /**
     * The filter criteria travel in the POST body rather than as query parameters.
     */
    @POST("api/v1/jw/preCheck/jobOrder/data")
    suspend fun getPreFlightCheckList(@Header("token")token: String, @Body requestBody: RequestBody): ObjectResponse<List<PreFlightCheckBean>>


    /**
     * Same endpoint as getFaultRecordList, but each element is parsed as PreFlightCheckFault.
     */
    @POST("api/v1/jw/fault/data")
    suspend fun getPreFlightCheckFaultList(@Header("token")token: String, @Body requestBody: RequestBody):ObjectResponse<List<PreFlightCheckFault>>

    /**
     * Paged or filtered logbook list, with the criteria posted in the body.
     */
    @POST("api/v1/jw/flyLogbook/data")
    suspend fun getFlyRecordList(@Header("token")token: String, @Body requestBody: RequestBody):ObjectResponse<List<FlyRecordBean>>

    /**
     * Fetches one logbook entry by id and parses it as a single FlyRecordBean.
     */
    @GET("api/v1/jw/flyLogbook/get")
    suspend fun getFlyRecord(@Header("token")token: String,@Query("id")id: String):ObjectResponse<FlyRecordBean>

    /**
     * One endpoint serves both create and update. The body built by the caller decides which.
     */
    @POST("api/v1/jw/flyLogbook/saveOrUpdateJz")
    suspend fun saveOrModifyFlyRecord(@Header("token")token: String,@Body requestBody: RequestBody): ObjectResponse<String>

    /**
     * The payload is one AirportBean object, not a list.
     */
    @GET("api/v1/jw/boardingCheckList/airportList")
    suspend fun getAirportList(@Header("token")token: String):ObjectResponse<AirportBean>

    /**
     * The teacher, student and seat lookups below all parse into List<TeacherBean> and differ only
     * in path.
     */
    @GET("api/v1/jw/boardingCheckList/getCaptainList")
    suspend fun getTeacherList(@Header("token")token: String):ObjectResponse<List<TeacherBean>>

    /**
     * Same element type as getTeacherList, read from the student list path.
     */
    @GET("api/v1/jw/boardingCheckList/getStudentList")
    suspend fun getStudentList(@Header("token")token: String):ObjectResponse<List<TeacherBean>>

    /**
     * Same element type again, read from the copilot list path.
     */
    @GET("api/v1/jw/boardingCheckList/getCopilotList")
    suspend fun getSeatList(@Header("token")token: String):ObjectResponse<List<TeacherBean>>

    /**
     * The Kotlin parameter pilotId is sent as the captainId query parameter.
     */
    @GET("api/v1/jw/boardingCheckList/queryByPage")
    suspend fun getBoardingCheckList(@Header("token")token: String,
                                     @Query("pageNumber") pageNumber: Int,
                                     @Query("pageSize") pageSize: Int,
                                     @Query("captainId") pilotId: String,
                                     @Query("studentId") studentId: String,
                                     @Query("startTime") startTime: String,
                                     @Query("endTime") endTime: String):ObjectResponse<BoardingCheckListBean>

    /**
     * The signature travels as a query parameter, so Retrofit URL-encodes it: characters such as
     * '+', '/' and '=' in the base64 text become percent escapes.
     */
    @GET("api/v1/jw/boardingCheckList/captainSign")
    suspend fun doTeacherSignature(@Header("token")token: String,@Query("id") id: String,@Query("signature")base64Str: String,@Query("type") type: Int):ObjectResponse<String>

    /**
     * The MultipartBody supplies its own multipart content type with a boundary. OkHttp sets the
     * Content-Type header from the body, replacing the JSON value the client adds.
     */
    @POST("api/v1/oss/uploadToOSS")
    suspend fun uploadFile(@Header("token") token: String,
                           @Body multipartBody: MultipartBody): ObjectResponse<List<AnnexDataBean>>

    /**
     * Posts user track points in a caller-built body and returns the payload as a JsonObject.
     */
    @POST("user/monitoring")
    suspend fun userTrackPoint(@Header("token") token: String, @Body userTracks: RequestBody):
            ObjectResponse<JsonObject>


     /**
      * Same path as deleteItems, but POST, which creates the batch instead of removing it.
      */
     @POST("api/v1/batch/flyElement")
     suspend fun uploadFlyElement(@Header("token") token: String, @Body body:
     RequestBody):JsonObject

     /**
      * Multipart upload whose reply is a raw JsonObject.
      */
     @POST("user/v1/flyElement/upload")
     suspend fun uploadOldPlot(@Header("token") token: String, @Body body:
     MultipartBody):JsonObject


}
