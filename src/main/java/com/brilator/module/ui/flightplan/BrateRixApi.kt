/*
 * Declares the Retrofit suspend endpoints for flight plans and their plan reports, and every call
 * sends the session token in a "token" header. The two plan queries return raw JsonElement for the
 * caller to parse, while the report calls come wrapped in ObjectResponse. A plan's report page and
 * its aircraft list are both keyed by planId, and deleting a report is keyed by reportId.
 */
package com.brilator.module.ui.flightplan

import com.brilator.module.di.persistence.flight.BrateRixData
import com.brilator.module.di.persistence.flight.BrateRixReportAircraft
import com.brilator.networks.ObjectResponse
import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface BrateRixApi {

    /**
     * The request body is built by the caller, and the untyped JSON reply is left for a
     * deserializer such as BrateRixDeserializer.
     */
    @POST("api/v1/flyPlan/get/taskDistribute")
    suspend fun getMonthPlanItems(@Header("token") header: String, @Body body: RequestBody): JsonElement

    @POST("api/v1/lss/lssTodayPlan/getEfbTodayPlan")
    suspend fun getCzMonthPlanItems(@Header("token") header: String, @Body body: RequestBody): JsonElement

    /**
     * pageNumber and pageSize go through unchanged as query parameters, and the result holds one
     * page of one plan's reports.
     */
    @GET("api/v1/flyPlanReport/reportPage")
    suspend fun brateRixReportQuery(
        @Header("token") header: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("planId") planId: String,
    ): ObjectResponse<BrateRixData>

    @GET("api/v1/flyPlanReport/airCraftSelect")
    suspend fun brateRixReportAircraftQuery(
        @Header("token") header: String,
        @Query("planId") planId: String
    ): ObjectResponse<List<BrateRixReportAircraft>>

    /**
     * The saved report is sent as a caller-built RequestBody, and the reply's data stays raw JSON.
     */
    @POST("api/v1/flyPlanReport/reportSave")
    suspend fun brateRixReportSave(
        @Header("token") header: String,
        @Body body: RequestBody
    ): ObjectResponse<JsonElement>

    /**
     * The report to delete is named in the query string, not in a body.
     */
    @DELETE("api/v1/flyPlanReport/reportDelete")
    suspend fun brateRixReportDelete(
        @Header("token") header: String,
        @Query("reportId") reportId: String
    ): ObjectResponse<JsonElement>

}
