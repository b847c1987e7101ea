/*
 * Keeps a flight plan's landing reports in sync between a remote report service and the local
 * flight-plan database. Reads either watch the stored plan as a Flow or fetch aircraft and report
 * lists from the server. Saving a report first checks its fields, posts it as JSON, then calls
 * queryItems to pull the server list back into the stored plan. Deleting removes the report on the
 * server and then takes it out of the stored plan. Every network path first checks connectivity
 * and reads the token from UserPrefs.
 */
package com.brilator.module.ui.flightplan.landingreport

import com.brilator.entities.AnnexDataBean
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.module.di.persistence.flight.FlightPlanDao
import com.brilator.module.di.persistence.flight.BrateRixData
import com.brilator.module.di.persistence.flight.BrateRixReport
import com.brilator.module.di.persistence.flight.BrateRixReportAircraft
import com.brilator.module.di.persistence.flight.ReportAdded
import com.brilator.module.ui.flightplan.BrateRixApi
import com.brilator.networks.ObjectResponse
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class LandingReportRepos(
    private val flightPlanDao: FlightPlanDao,
    private val retrofitApi: RetrofitApi,
    private val brateRixApi: BrateRixApi
) {
    fun observeItem(planId: String): Flow<FlightPlan?> {
        return flightPlanDao.getItem(planId)
    }

    /**
     * Fetches the aircraft list for a plan. No network, a server error code or an exception each
     * gives an empty list, and the first and last also show a toast.
     */
    suspend fun getAircraftItems(planId: String): List<BrateRixReportAircraft> {
        return if (NetworkManager.isNetworkAvailable()) {
            try {
                val token = UserPrefs.getPreferences("token", "") as String
                val response =
                    brateRixApi.brateRixReportAircraftQuery(token, planId)
                // A true result from handleErrorCode means the response failed, so the caller gets
                // an empty list instead of response data.
                if (CommonUiHelper.instance.handleErrorCode(response.code)) return arrayListOf()
                return response.data as List<BrateRixReportAircraft>
            } catch (e: Exception) {
                // Toasts are posted on Main because this suspend function may be running on a
                // background dispatcher.
                withContext(Dispatchers.Main) {
                    ToastUtil.getDefault().showToast(e.message.toString())
                }
                arrayListOf()
            }
        } else {
            withContext(Dispatchers.Main) {
                ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！")
            }
            arrayListOf()
        }
    }

    /**
     * 从服务器获取
     */
    suspend fun queryItems(planId: String) {
        // Pulls up to 1000 reports (page 1) for the plan and writes them into the stored plan. It
        // does nothing if the plan is not in the database. Failures are only printed.
        try {
            if (!NetworkManager.isNetworkAvailable()) {
                return
            }
            val token: String = UserPrefs.getPreferences("token", "") as String
            val response =
                brateRixApi.brateRixReportQuery(token, 1, 1000, planId)
            if (CommonUiHelper.instance.handleErrorCode(response.code)) return
            val flightPlan = flightPlanDao.getItemById(planId)
            flightPlan?.let {
                val planData = response.data as BrateRixData?
                it.brateRixReport = planData?.list
                if (!it.brateRixReport.isNullOrEmpty()) {
                    // Only the first report's type is checked. For example, a first report with
                    // type 3 and a null status gives status 2, and type 1 gives status 1. A status
                    // that is already set is kept.
                    val type = it.brateRixReport!![0].type
                    if (it.executionStatus == null) {
                        it.executionStatus = if ((null != type && 3 == type)) 2 else 1
                    }
                } else {
                    // With no reports left on the server, the status is cleared so the plan reads
                    // as not reported.
                    it.executionStatus = null
                }
                // A copy is passed to updateItem rather than the same instance.
                val tmp = it.copy()
                flightPlanDao.updateItem(tmp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上传文件
     */
    suspend fun uploadFiles(files: List<File>): List<AnnexDataBean>? {
        try {
            if (!NetworkManager.isNetworkAvailable()) {
                withContext(Dispatchers.Main) {
                    ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！")
                }
                return null
            }
            // Each file becomes a separate form part, all under the same part name "file".
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            files.forEach {
                builder.addFormDataPart(
                    "file",
                    it.name,
                    it.asRequestBody("multipart/form-data".toMediaType())
                )
            }
            val requestBody: MultipartBody = builder.build()
            val token: String = UserPrefs.getPreferences("token", "") as String
            val response: ObjectResponse<List<AnnexDataBean>> =
                retrofitApi.uploadFile(token, requestBody)
            if (CommonUiHelper.instance.handleErrorCode(response.code)) return null
            return response.data as List<AnnexDataBean>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Uploads the files named by the report's annex entries and writes the resulting attachment
     * ids into the report. It returns the same report, or null on no network or an exception.
     */
    suspend fun uploadMultipleFile(addItem: ReportAdded) = withContext(Dispatchers.IO) {
        try {
            if (!NetworkManager.isNetworkAvailable()) {
                withContext(Dispatchers.Main) {
                    ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！")
                }
                return@withContext null
            }
            // Each ossUri is treated as a local file path. A null annex list or a null uri throws,
            // which the catch turns into null.
            val files = addItem.brateRixAnnex!!.map {
                File(it.ossUri!!)
            }
            val annex = uploadFiles(files)
            // Blank-free join of non-null base values. For example, bases "a", null and "b" give
            // "a b". If the upload fails, attachmentId becomes null and the report is still
            // returned.
            addItem.attachmentId = annex?.mapNotNull { it.base }?.joinToString(" ")
            return@withContext addItem
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext null
    }

    /**
     * 添加items 到飞行计划和 本地数据库
     */
    suspend fun addReportItem(reportItem: ReportAdded): Boolean {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前网络不可用，请检查网络情况！")
            return false
        }
        // Status 1 requires an aircraft, a type with a non-empty name, and both the switch time
        // and the take-off time.
        if (1 == reportItem.executionStatus) {
            if (reportItem.aircraftNo.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("请选择航空器")
                return false
            }
            if (reportItem.type == null || reportItem.getTypeName().isEmpty()) {
                ToastUtil.getDefault().showToast("请选择类型")
                return false
            }
            if (reportItem.switchTime.isNullOrEmpty() || reportItem.time.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("请选择开机时间或起飞时间")
                return false
            }
        }
        // Status 2 requires only the non-execution type name. Any other status skips both checks.
        if (2 == reportItem.executionStatus) {
            if (reportItem.inExecutionTypeName.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("请选择不执行类型")
                return false
            }
        }
        try {
            // Only fields marked with Gson's Expose annotation are sent, so local-only fields stay
            // out of the request body.
            val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(reportItem)
            val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
            val token = UserPrefs.getPreferences("token", "") as String
            val response = brateRixApi.brateRixReportSave(token, body)
            if (CommonUiHelper.instance.handleErrorCode(response.code)) {
                return false
            }
            // After a successful save, the stored plan is refreshed from the server. A null planId
            // skips the refresh but still returns true.
            reportItem.planId?.let { queryItems(it) }
            return true
        } catch (e: Exception) {
            ToastUtil.getDefault().showToast(e.message.toString())
            return false
        }
    }

    /**
     * 删除
     */
    suspend fun deleteItem(brateRixReport: BrateRixReport): Boolean {
        // Deletes on the server, then edits the stored plan locally without refetching. It returns
        // false if there is no network, the server reports an error, the plan or report is not
        // found, or an exception is thrown.
        try {
            if (!NetworkManager.isNetworkAvailable()) {
                return false
            }
            val token: String = UserPrefs.getPreferences("token", "") as String
            val response = brateRixApi
                .brateRixReportDelete(
                    token,
                    brateRixReport.id!!
                )
            if (CommonUiHelper.instance.handleErrorCode(response.code)) {
                return false
            }
            val flightPlan = flightPlanDao.getItemById(brateRixReport.planId) ?: return false
            val tmp = flightPlan.copy()
            val item: BrateRixReport = tmp.brateRixReport?.find {
                it.id == brateRixReport.id
            } ?: return false
            // minus drops the first element equal to the found item. A remaining list that is
            // empty or null clears the execution status.
            tmp.brateRixReport = tmp.brateRixReport?.minus(item)
            if (tmp.brateRixReport.isNullOrEmpty()) {
                tmp.executionStatus = null
            }
            flightPlanDao.updateItem(tmp)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
