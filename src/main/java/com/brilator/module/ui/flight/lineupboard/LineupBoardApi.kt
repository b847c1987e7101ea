package com.brilator.module.ui.flight.lineupboard

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * 排班助手 API 接口
 */
interface LineupBoardApi {
    /**
     * 查询历史轨迹
     * @param url 完整请求路径
     * @param token 认证令牌
     */
    @GET
    suspend fun queryTrackHistory(@Url url: String, @Header("token") token: String): Response<Any>
}
