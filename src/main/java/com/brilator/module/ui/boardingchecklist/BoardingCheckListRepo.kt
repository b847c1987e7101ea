/*
 * Wraps authenticated Retrofit calls for the boarding checklist screen in cold flows. Each public
 * stream function builds a flow that runs its private suspend request only when collected, then
 * emits that single result; collecting again repeats the request. Every request reads the "token"
 * preference at call time, falling back to an empty string, and passes it as the first API
 * argument. Most requests unwrap the response's data field, the signature call returns the whole
 * response, and only the save call turns a thrown exception into a null emission.
 */
package com.brilator.module.ui.boardingchecklist

import com.brilator.module.di.network.RetrofitClient
import com.brilator.networks.ObjectResponse
import com.brilator.utils.UserPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

/**
 * 登机检查项目列表数据提供者
 */
class BoardingCheckListRepo {
    /**
     * 教员签名
     * @param id
     * @param signature 签名
     * @param type
     * @return Flow<ObjectResponse<String>>
     */
    fun streamTeacherSignature(id: String, signature: String, type: Int): Flow<ObjectResponse<String>> =
            flow {
                // Nothing is sent until a collector subscribes, and an exception thrown by the
                // request reaches the collector instead of being emitted.
                emit(requestTeacherSignature(id, signature, type))
            }

    /**
     * Returns the full ObjectResponse rather than its data, so callers see the server's whole
     * reply along with the string payload.
     */
    private suspend fun requestTeacherSignature(
        id: String,
        signature: String,
        type: Int
    ) = RetrofitClient.getApi().doTeacherSignature(
            UserPrefs.getPreferences("token", ""),
            id,
            signature,
            type
    )

    /**
     * 获取航站信息
     * @return Flow<AirportBean>
     */
    fun streamAirportList(): Flow<AirportBean> =
            flow {
                emit(requestAirportList())
            }

    private suspend fun requestAirportList() =
            RetrofitClient.getApi().getAirportList(UserPrefs.getPreferences("token", ""))
                    .data

    /**
     * 获取登机检查单列表（每页10条）
     * @param pageNumber int    页数
     * @param startTime  string 开始日期
     * @param endTime    string 结束日期
     * @param captainId  string 机长Id
     * @param studentId  string 学员Id
     * @return Flow<BoardingCheckListBean>
     */
    fun streamBoardingCheckList(
            pageNumber: Int,
            startTime: String,
            endTime: String,
            captainId: String,
            studentId: String
    ): Flow<BoardingCheckListBean> =
            flow {
                emit(
                        requestBoardingCheckList(
                                pageNumber,
                                startTime,
                                endTime,
                                captainId,
                                studentId
                        )
                )
            }

    /**
     * The page size is fixed at 10, and the arguments are reordered for the API, with captainId
     * and studentId placed before startTime and endTime, unlike this function's own parameter
     * order.
     */
    private suspend fun requestBoardingCheckList(
            pageNumber: Int,
            startTime: String,
            endTime: String,
            captainId: String,
            studentId: String
    ) =
            RetrofitClient.getApi().getBoardingCheckList(
                    UserPrefs.getPreferences("token", ""),
                pageNumber,
                10,
                captainId,
                studentId,
                    startTime,
                    endTime
            ).data

    /**
     * 获取机组列表
     * @return Flow<List<TeacherBean>>
     */
    fun streamSeatList(): Flow<List<TeacherBean>> =
            flow {
                emit(requestSeatList())
            }

    /**
     * The crew, student and teacher lists are each taken from the data field of their response as
     * List<TeacherBean>.
     */
    private suspend fun requestSeatList() = RetrofitClient.getApi().getSeatList(UserPrefs.getPreferences("token", ""))
        .data

    /**
     * 获取飞行学员列表
     * @return Flow<List<TeacherBean>>
     */
    fun streamStudentList(): Flow<List<TeacherBean>> =
            flow {
                emit(requestStudentList())
            }

    private suspend fun requestStudentList() = RetrofitClient.getApi().getStudentList(UserPrefs.getPreferences("token", ""))
        .data

    /**
     * 获取飞行教员列表
     * @return Flow<List<TeacherBean>>
     */
    fun streamTeacherList(): Flow<List<TeacherBean>> =
            flow {
                emit(requestTeacherList())
            }

    private suspend fun requestTeacherList() =
            RetrofitClient.getApi().getTeacherList(UserPrefs.getPreferences("token", "")).data

    /**
     * 保存登机检查单，请求失败时发出 null
     * @param requestBody RequestBody
     * @return Flow<ObjectResponse<String>?>
     */
    fun streamBoardingCheck(requestBody: RequestBody):
        Flow<ObjectResponse<String>?> =
            flow {
                emit(saveBoardingCheckData(requestBody))
            }

    /**
     * Any Exception from building or sending the request is caught here, so the flow emits null
     * instead of failing; the other requests in this class have no such catch.
     */
    private suspend fun saveBoardingCheckData(requestBody: RequestBody): ObjectResponse<String>? =
            try {
                RetrofitClient.getApi().saveBoardingCheck(
                    UserPrefs.getPreferences("token", ""),
                    requestBody
                )
            } catch (e: Exception) {
                null
            }
}
