/*
 * Drives a data sync screen with three user actions: airport data sync, NAIP intelligence data
 * sync and runway sync, which is handed to AirportRunwaySyncPresenter. Opening the view asks the
 * server for the NAIP version and the airport update state, only to paint status dots and texts. A
 * NAIP sync runs in a chain: checkNaipUpdate, then processNaipResponse on an IO thread rewriting
 * the stored file list, then startNaipSync, syncNaipFiles and applyNaipDownloads, where each
 * downloaded file is decrypted and imported. After the last import the new version row is saved
 * and downloadAirRouteChart runs, which leads into downloadAreaCharts. The fields
 * downloadDoneCount, downloadFailed, messageShown, latestNaipVersion and currentChartVersion carry
 * state between these background callbacks and the UI thread.
 */
package com.brilator.views.fragment.more.datasync

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.beans.NaipAdHpBean
import com.brilator.beans.airport.CiviaviationAirportUpdate
import com.brilator.beans.airport.CiviaviationAirportUpdateRequet
import com.brilator.beans.airport.SynVersion1
import com.brilator.beans.event.EventNaipUpdate
import com.brilator.beans.event.EventShowNaip
import com.brilator.entities.NaipJsonData
import com.brilator.entities.NaipVersion
import com.brilator.entities.daoutil.DBController
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.ui.AppExecutors2
import com.brilator.module.ui.flight.runway.AirportRunwaySyncPresenter
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.networks.AdsbCnClient
import com.brilator.networks.RetrofitClient
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.utils.AesUtil
import com.brilator.utils.AppConfig
import com.brilator.utils.DateUtils
import com.brilator.utils.DecryptGuard
import com.brilator.utils.DownloadNaipUtils
import com.brilator.utils.LogUtil2
import com.brilator.utils.NaipDataLoader
import com.brilator.utils.NetworkManager
import com.brilator.utils.ProgressListener
import com.brilator.utils.StringUtils
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import app.databinding2.DataSyncSettingsBinding
import dialog.DownloadProgressDialog
import download.DownloadCallback
import download.DownloadManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles clicks through lambdas bound in bindClickListeners. Most results come back on background
 * threads and are moved to the UI thread with runOnUiThread or the main executor before any view
 * is touched.
 */
class DataSyncSettingsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Built in onCreateView and dismissed and cleared in onDestroy.
     */
    private var waitingDialog: DownloadProgressDialog? = null
    /**
     * Determinate progress dialog for NAIP file downloads. Its max is the number of files and its
     * progress is downloadDoneCount. It is dismissed on full success, on the first failure, when
     * there is nothing to download, or in onDestroy.
     */
    private var naipWaitingDialog: DownloadProgressDialog? = null
    /**
     * Remote versionText taken from refreshNaipVersion. After each file imports it is shown again
     * and saved as the "updateNaip" preference.
     */
    private var versionText: String? = null
    private var tabPosition: Int = 0
    /**
     * Holds the server's isUpdate flag from the last processNaipResponse. The import callbacks
     * read it to decide whether to show versionText.
     */
    private var naipUpdateAvailable: Boolean = false
    private var downloadManager: DownloadManager? = null
    private var runwaySyncPresenter: AirportRunwaySyncPresenter? = null
    private var binding: DataSyncSettingsBinding? = null
    /**
     * versionText of the locally stored NAIP version. It is shown instead of the remote one when
     * the server reports no update.
     */
    private var dbVersionText: String? = null
    /**
     * Count of imported files in the current batch. It is raised only on the UI thread and
     * compared with the batch size to find the last file. It is reset to 0 by startNaipSync and by
     * any failure.
     */
    @Volatile private var downloadDoneCount: Int = 0
    /**
     * Set once any file fails. Successes that finish after that are then ignored, so the version
     * is never saved for a partial batch.
     */
    @Volatile private var downloadFailed: Boolean = false
    /**
     * New version built from the server reply. The database table is emptied at once, but this row
     * is written back only after every file of the batch has imported.
     */
    private var latestNaipVersion: NaipVersion? = null
    /**
     * Download keys of the current batch, taken from each row's remark. onDestroy uses them to
     * cancel unfinished downloads.
     */
    private var remarkList: List<String> = emptyList()
    /**
     * Makes sure only the first failure of a batch shows a toast, because several files can fail
     * at nearly the same time.
     */
    private var messageShown: Boolean = false
    /**
     * Chart version shared by the air route chart and the area charts. downloadAreaCharts falls
     * back to it when it gets no version.
     */
    @Volatile private var currentChartVersion: String = ""
    /**
     * Position in areaChartConfigs of the chart being fetched. Only the download callbacks advance
     * it, so the charts download one at a time.
     */
    @Volatile private var downloadIndex: Int = 0
    /**
     * Number of area charts that failed in this run. Subtracting it from the list size gives the
     * success count in the final toast.
     */
    @Volatile private var downloadFailCount: Int = 0
    /**
     * Weak reference, so the fragment does not keep a dismissed dialog alive. Every dismiss path
     * also clears it.
     */
    private var progressDialogRef: WeakReference<ProgressDialogFragment>? = null
    private var airportUpdateRequest: CiviaviationAirportUpdateRequet? = null

    companion object {
        private val logTag = "DataSyncSettingsFragment"
    }

    /**
     * name builds the file name and the log text, id goes into the download query, and dirName is
     * the folder under AppConfig.CHART_DIR.
     */
    private data class AreaChartConfig(val name: String, val id: String, val dirName: String)

    /**
     * The list order is the download order. downloadNextChart walks it by index, so adding an
     * entry here adds one more chart to every run.
     */
    private val areaChartConfigs: List<AreaChartConfig> = listOf(
            AreaChartConfig("北京区域图", "fcc3abdf-e3c7-4ace-b7c0-2e3fe8034c61", "北京区域图"),
            AreaChartConfig("广州区域图", "a3e63e23-6587-4a4b-a995-34ec7c4bc747", "广州区域图"),
            AreaChartConfig("上海区域图", "57b87aab-d26c-4b1e-9b5b-9799b3190944", "上海区域图"),
            AreaChartConfig("成都区域图", "080a93c9-06ee-4622-83ab-641d99fa59a0", "成都区域图"),
            AreaChartConfig("沈阳区域图", "5b739da6-6873-4c9f-a21c-72f59f89ada4", "沈阳区域图")
    )

    /**
     * Runs inside the Rx map on an IO thread. It returns true only when the server reports an
     * update and sends a version. In that case the stored version and file list are replaced,
     * ready for syncNaipFiles. If an exception escapes after isUpdate was read, the flag is still
     * returned as is.
     */
    private fun processNaipResponse(naipAdHpBean: ObjectResponse<NaipAdHpBean>, finalIsVersion: Boolean): Boolean {
        try {
            val data = naipAdHpBean.data ?: return false
            naipUpdateAvailable = data.isUpdate
            if (!naipUpdateAvailable) {
                if (activity != null) {
                    // This method runs off the main thread, so view changes are posted to the
                    // activity's UI thread.
                    activity!!.runOnUiThread { resetUpdateIndicator() }
                }
                return false
            }

            // No version in the reply means nothing to install: it returns false and leaves both
            // tables as they are.
            val version = data.version ?: return false

            val jsons = data.jsons

            if (activity != null) {
                activity!!.runOnUiThread { showVersionInfo(version.versionText) }
            }

            // Before the version table is wiped, its first row is kept in the "naipList"
            // preference as JSON.
            val daoSession = DBController.getInstance().efbDaoSession
            val versionDao = daoSession?.naipVersionDao
            var list: List<NaipVersion>? = null
            val naipJsonDataDao = daoSession?.naipJsonDataDao
            if (versionDao != null) {
                val qb = versionDao.queryBuilder()
                if (qb != null) list = qb.list()
            }
            if (list != null && list.isNotEmpty()) {
                UserPrefs.putPref("naipList", Gson().toJson(list[0]))
                LogUtil2.error("naipList feifei:versionText: " + Gson().toJson(list[0]))
            }

            // The version table stays empty until every file of the batch has imported; see the
            // commit step in applyNaipDownloads.
            versionDao?.deleteAll()
            val nv = NaipVersion()
            nv.id = version.id
            nv.version = version.version
            nv.time = version.time
            nv.remark = version.remark
            nv.versionText = version.versionText
            nv.expirationTimeStart = version.expirationTimeStart
            nv.expirationTimeEnd = version.expirationTimeEnd
            latestNaipVersion = nv

            // The file list is rebuilt from the reply. Each insert has its own try, so one bad row
            // is skipped and the rest are still stored.
            naipJsonDataDao?.deleteAll()
            for (jd in jsons) {
                try {
                    val njd = NaipJsonData()
                    njd.id = jd.id
                    njd.file_name = jd.fileName
                    njd.dir = jd.dir
                    njd.md5 = jd.md5
                    njd.remark = jd.remark
                    njd.version_id = jd.versionId
                    naipJsonDataDao?.insert(njd)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return naipUpdateAvailable
    }

    private fun resetUpdateIndicator() {
        // Posted through runOnUiThread, so it can run after the fragment is detached; the isAdded
        // and binding checks stop it then.
        if (!isAdded) return
        val b = binding ?: return
        b.statusText?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_circular)
    }

    private fun showVersionInfo(versionText: String?) {
        if (!isAdded) return
        val b = binding ?: return
        b.detailsLayout?.visibility = View.VISIBLE
        b.dateText?.visibility = View.VISIBLE
        b.timeText?.visibility = View.VISIBLE
        b.timeText?.text = versionText
    }

    private fun downloadAreaCharts(chartVersion: String?) {
        // An empty argument falls back to the stored version. For example, called with "" while
        // currentChartVersion is "X", the run uses "X". If both are empty, no chart is fetched.
        val version = if (StringUtils.hasText(chartVersion)) chartVersion else currentChartVersion
        if (!StringUtils.hasText(version)) {
            LogUtil2.errorTagged("feifei", "区域图下载跳过：版本号为空")
            return
        }
        LogUtil2.errorTagged("feifei", "开始下载区域图，版本: $version")
        // Both counters must be reset before the first step, because downloadNextChart reads them
        // to decide when the run ends.
        downloadIndex = 0
        downloadFailCount = 0
        downloadNextChart(version!!)
    }

    // Downloads the area charts one after another; each callback moves on to the next entry.
    @SuppressLint("UseRequireInsteadOfGet")
    private fun downloadNextChart(version: String) {
        // End of the chain. For example, with 5 configs and 1 failure, successCount is 4 and the
        // toast shows 4/5. Charts skipped because they already exist count as successes.
        if (downloadIndex >= areaChartConfigs.size) {
            val successCount = areaChartConfigs.size - downloadFailCount
            LogUtil2.errorTagged("feifei", "全部区域图下载完成，成功${successCount}个，失败${downloadFailCount}个")
            if (activity != null && isAdded) {
                requireActivity().runOnUiThread {
                    showChartDownloadResult(successCount)
                }
            }
            return
        }
        val config = areaChartConfigs[downloadIndex]
        val dir = "${AppConfig.CHART_DIR}${config.dirName}/"
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        // The version is part of the file name, so an existing file means this chart version is
        // already on disk. It is skipped and the next one starts straight away.
        val fileName = "${config.name}_${version}.enc"
        val targetFile = File("$dir$fileName")
        if (targetFile.exists()) {
            LogUtil2.errorTagged("feifei", "${config.name} 已存在，跳过")
            downloadIndex++
            downloadNextChart(version)
            return
        }
        try {
            // Otherwise every file in that chart's folder, such as an older version, is deleted
            // before the new download is written there.
            val files = dirFile.listFiles()
            if (files != null) {
                for (f in files) {
                    f.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val idJq = config.id
        // Relative path with the chart id and version as query parameters. DownloadNaipUtils is
        // given this path.
        val url = "djnaip-server/admin-api/api/v1/naipctr/downPdf?id=$idJq&version=$version&mw=false"
        LogUtil2.errorTagged("feifei", "开始下载${config.name}... URL: $url")
        // The next chart starts only from onFinish or onError. A failure counts up, deletes the
        // partial file and still moves on, so one bad chart does not stop the rest.
        DownloadNaipUtils.download(url, "$dir$fileName", object : ProgressListener {
            override fun onStart() { LogUtil2.errorTagged("feifei", "正在下载${config.name}...") }
            override fun onProgress(progress: Int) {}
            override fun onFinish(path: String) {
                LogUtil2.errorTagged("feifei", "${config.name}下载成功: $path")
                downloadIndex++
                downloadNextChart(version)
            }
            override fun onError(errorInfo: String, filePathName: String) {
                LogUtil2.errorTagged("feifei", "${config.name}下载失败: $errorInfo")
                downloadFailCount++
                try { File(filePathName).delete() } catch (ex: Exception) { /* ignore */ }
                downloadIndex++
                downloadNextChart(version)
            }
        })
    }

    private fun showChartDownloadResult(successCount: Int) {
        // Picks the short toast when nothing failed, and otherwise the one with the success count
        // out of the list size.
        if (downloadFailCount == 0) {
            ToastUtil.getDefault().showToast("区域图下载完成")
        } else {
            ToastUtil.getDefault().showToast("区域图下载完成(成功$successCount/${areaChartConfigs.size})")
        }
    }

    private fun initNaipWaitingDialog() {
        // Needs an attached activity, which is why onCreateView calls it. startNaipSync builds it
        // again if it has been cleared.
        naipWaitingDialog = DownloadProgressDialog(requireActivity())
        naipWaitingDialog!!.setupStyle()
    }

    private fun initWaitingDialog() {
        waitingDialog = DownloadProgressDialog(requireActivity())
        waitingDialog!!.setupStyle()
    }

    private fun initDownloadManager() {
        // Uses the DownloadManager singleton. applyNaipDownloads dereferences this with !!, so
        // this call has to come first.
        downloadManager = DownloadManager.getInstance()
    }

    /**
     * User-triggered NAIP check. It sends the local version, company, user and current time. A
     * true result from processNaipResponse starts the file sync. Otherwise it shows that resources
     * are current and goes straight to the air route chart with the local version.
     */
    private fun checkNaipUpdate() {
        val jsonDir = File(AppConfig.NAIP_JSON_NO_MEDIA_DIR)
        if (!jsonDir.exists()) {
            // Downloaded NAIP files go into this folder, so it is created before any request.
            jsonDir.mkdirs()
        }
        try {
            val jsonObject = JSONObject()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var list: List<NaipVersion>? = null
            var noData = false
            try {
                val daoSession = DBController.getInstance().efbDaoSession
                val versionDao = daoSession?.naipVersionDao
                if (versionDao != null) {
                    val qb = versionDao.queryBuilder()
                    if (qb != null) list = qb.list()
                }
                if (list != null && list.isNotEmpty()) {
                    UserPrefs.putPref("naipList", Gson().toJson(list[0]))
                    LogUtil2.error("naipList feifei:versionText:" + Gson().toJson(list[0]))
                }
            } catch (e: Exception) {
                // This value is overwritten below, because list stays null after a failure and the
                // else branch then puts "0".
                jsonObject.put("version", 0)
                e.printStackTrace()
            }
            // The first stored row is treated as the current version. With no row, "0" is sent and
            // the server compares against that.
            if (list != null && list.isNotEmpty()) {
                jsonObject.put("version", list[0].version)
            } else {
                jsonObject.put("version", "0")
                noData = true
            }
            jsonObject.put("companyId", UserPrefs.getPref("companyId", "0"))
            jsonObject.put("userId", UserPrefs.getPref("userId", ""))
            jsonObject.put("time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))

            val isVersion = noData
            if (NetworkManager.isNetworkAvailable()) {
                AdsbCnClient.getInstance().createService(HttpService::class.java)
                        .updateNaipVersion(jsonObject.toString(), UserPrefs.getPref("token", ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map { naipAdHpBean -> processNaipResponse(naipAdHpBean, isVersion) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ProgressObserver<Boolean>(requireActivity(), true, true, true) {
                            override fun onSuccess(versionResponeThrowable: Boolean) {
                                // True means the file list was just rewritten and
                                // latestNaipVersion set, which startNaipSync depends on.
                                if (versionResponeThrowable == true) {
                                    startNaipSync()
                                } else {
                                    ToastUtil.getDefault().showToast(getString(R.string.is_new_resource))
                                    try {
                                        // Reads back the version put into the request, so with no
                                        // update the chart check uses the locally stored version.
                                        val version = jsonObject.get("version") as String
                                        downloadAirRouteChart(version)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            override fun onComplete() {}

                            // Shows a toast, posts EventNaipUpdate(false) and resets the status
                            // dot to its normal look.
                            override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
                                ToastUtil.getDefault().showToast(getString(R.string.qingbao_resource))
                                EventBus.getDefault().post(EventNaipUpdate(false))
                                val b = binding ?: return
                                b.statusText?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_circular)
                            }
                        })
            } else {
                ToastUtil.getDefault().showToast("网络异常")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With isDown false, called from initView, it only compares and shows the update info. With
     * isDown true, called from a click, it writes the returned airports into the Room database and
     * records the sync.
     */
    private fun requestAirportUpdate(isDown: Boolean) {
        try {
            airportUpdateRequest = CiviaviationAirportUpdateRequet()
            // The request always carries sign 0 and a single SynVersion1 entry made from 0 and the
            // current time in DateUtils.secondFormat.
            airportUpdateRequest?.sign = 0
            val listVersion = mutableListOf<SynVersion1>()
            val dateString = DateUtils.secondFormat.format(Date())
            val version1 = SynVersion1(0, dateString)
            listVersion.add(version1)
            airportUpdateRequest?.synVersion = listVersion

            if (NetworkManager.isNetworkAvailable()) {
                RetrofitClient.getInstance().createService(HttpService::class.java)
                        .incrSync(UserPrefs.getPref("token", ""), Gson().toJson(airportUpdateRequest))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ProgressObserver<ObjectResponse<CiviaviationAirportUpdate>>(requireActivity(), true, true, true) {
                            override fun onSuccess(data: ObjectResponse<CiviaviationAirportUpdate>) {
                                // The message for an empty reply, used only in the no-data
                                // download branch below.
                                val text = if (data?.data != null) "加载成功" else "暂无数据更新"
                                if (data != null && data.data != null) {
                                    if (isDown) {
                                        showLoading()
                                        // Launched in lifecycleScope, so the work is cancelled
                                        // with the fragment. Only the bulk insert moves to
                                        // Dispatchers.IO, and the view and preference steps stay
                                        // on the main thread.
                                        lifecycleScope.launch {
                                            try {
                                                val thAirports = data.data?.thAirports
                                                // A null or empty airport list skips the database
                                                // write, but the info text, time and success message
                                                // are still recorded.
                                                if (!thAirports.isNullOrEmpty()) {
                                                    withContext(Dispatchers.IO) {
                                                        AppDatabase.getInstance(BaseApplication.getAppContext()).thAirportDao()
                                                                .insertOrUpdateAll(thAirports)
                                                    }
                                                }
                                                EventBus.getDefault().post(EventShowNaip())
                                                binding?.nameText?.background = ContextCompat.getDrawable(this@DataSyncSettingsFragment.requireContext(), com.brilator.views.sanhu.R.drawable.shape_point_circular)
                                                // Saving "updateGaap" is what lets the non-download
                                                // path below treat the same server information as
                                                // already synced.
                                                UserPrefs.putPref("updateGaap", data.data?.information)
                                                val curSdf = DateUtils.secondFormat
                                                UserPrefs.putPref("updateGaapTime", curSdf.format(Date()))
                                                LogUtil2.error("P.UPDATE_GAAP feifei:versionText:" + data.data?.information)
                                                LogUtil2.error("P.UPDATE_GAAP_TIME feifei:versionText:" + curSdf.format(Date()))
                                                hideLoadingWithDelay("数据同步完成", 1000L)
                                            } catch (e: Exception) {
                                                // A corrupt database is detected whether it is
                                                // thrown directly or as the cause. The shared Room
                                                // instance is reset so that the next getInstance
                                                // builds it again.
                                                if (e is SQLiteDatabaseCorruptException
                                                        || e.cause is SQLiteDatabaseCorruptException) {
                                                    AppDatabase.resetInstance()
                                                    LogUtil2.errorTagged(logTag,
                                                        "initNavigationAirportData DB corrupt, reset instance: ${e.message}")
                                                    ToastUtil.getDefault().showToast(
                                                        "数据库文件异常，请尝试重新登录")
                                                } else {
                                                    LogUtil2.errorTagged(logTag,
                                                        "initNavigationAirportData error: ${e.message}")
                                                    ToastUtil.getDefault().showToast(
                                                        "同步失败: ${e.message}")
                                                }
                                                // The error path closes the dialog at once, while
                                                // success closes it after 1000 ms.
                                                hideLoading()
                                            }
                                        }
                                    } else {
                                        // A stored "updateGaap" equal to the server's information
                                        // means nothing new, so the dot gets the normal drawable.
                                        // Otherwise the dot keeps whatever it already shows.
                                        if (!TextUtils.isEmpty(UserPrefs.getPref("updateGaap", ""))) {
                                            val active = UserPrefs.getPref("updateGaap", "")
                                            if (active == data.data?.information) {
                                                val b = binding ?: return
                                                b.nameText?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_circular)
                                            }
                                        }
                                        val b2 = binding ?: return
                                        b2.phoneText?.visibility = View.VISIBLE
                                        b2.emailText?.visibility = View.VISIBLE
                                        b2.emailText?.text = data.data?.information
                                    }
                                } else {
                                    // hideLoadingWithDelay acts only on a dialog held in
                                    // progressDialogRef.
                                    if (isDown) { hideLoadingWithDelay(text, 500L) }
                                    else {
                                        val b = binding ?: return
                                        b.nameText?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_circular)
                                    }
                                }
                            }

                            override fun onComplete() {}

                            override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
                                ToastUtil.getDefault().showToast(responeThrowable?.message)
                            }
                        })
            } else {
                ToastUtil.getDefault().showToast("网络异常")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.getDefault().showToast("数据获取异常，请稍后再试")
        }
    }

    private fun navigateBack(v: View) {
        // Returns to the previous back stack entry of the fragment manager that holds this
        // fragment.
        requireFragmentManager().popBackStack()
    }

    /**
     * Silent version of the NAIP check, made with no progress dialog. It does not touch the NAIP
     * tables. It stores the VIP flag and refresh time and paints the status dot and version text.
     */
    private fun refreshNaipVersion() {
        try {
            val jsonObject = JSONObject()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var list: List<NaipVersion>? = null
            try {
                val daoSession = DBController.getInstance().efbDaoSession
                val versionDao = daoSession?.naipVersionDao
                val qb = versionDao?.queryBuilder()
                list = qb?.list()
            } catch (e: Exception) {
                // On a database error the version is the number 0, not the string "0" that
                // checkNaipUpdate sends.
                jsonObject.put("version", 0)
                e.printStackTrace()
            }
            if (list != null && list.isNotEmpty()) {
                jsonObject.put("version", list[0].version)
                // This "time" is replaced two lines below by the current time, so the request
                // always carries the current time.
                jsonObject.put("time", list[0].time)
                // Stored so that the no-update branch below can show the installed version's text.
                dbVersionText = list[0].versionText
            } else {
                jsonObject.put("version", 0)
            }
            jsonObject.put("time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))
            jsonObject.put("companyId", UserPrefs.getPref("companyId", "0"))
            jsonObject.put("userId", UserPrefs.getPref("userId", ""))
            AdsbCnClient.getInstance().createService(HttpService::class.java)
                    .updateNaipVersion(jsonObject.toString(), UserPrefs.getPref("token", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ProgressObserver<ObjectResponse<NaipAdHpBean>>(requireActivity(), false, false, true) {
                        override fun onSuccess(naipAdHpBean: ObjectResponse<NaipAdHpBean>) {
                            if (naipAdHpBean == null) return
                            val bean = naipAdHpBean.data ?: return
                            // The VIP flag is stored under the current userId, with
                            // "vip_last_refresh_time" recording when it was checked.
                            com.wx.android.common.util.StringUtils.putBoolean(UserPrefs.getPref("userId", ""), "qb_vip", bean.isVipUser)
                            UserPrefs.putPref("vip_last_refresh_time", System.currentTimeMillis())
                            val isUpdate = bean.isUpdate
                            if (bean.version != null) {
                                val remoteVersionBean = bean.version
                                versionText = remoteVersionBean.versionText
                                val b = binding ?: return
                                b.detailsLayout?.visibility = View.VISIBLE
                                b.dateText?.visibility = View.VISIBLE
                                b.timeText?.visibility = View.VISIBLE
                                b.timeText?.text = versionText
                            }
                            // An available update gets the update drawable and the remote text.
                            // Otherwise the dot goes back to normal and the local version text, if
                            // any, replaces the remote one.
                            if (isUpdate) {
                                val b = binding ?: return
                                b.statusText?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_circular_update)
                            } else {
                                val b = binding ?: return
                                b.statusText?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_circular)
                                if (StringUtils.hasText(dbVersionText)) {
                                    b.detailsLayout?.visibility = View.VISIBLE
                                    b.dateText?.visibility = View.VISIBLE
                                    b.timeText?.visibility = View.VISIBLE
                                    b.timeText?.text = dbVersionText
                                }
                            }
                        }

                        override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {}

                        override fun onComplete() {}
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startNaipSync() {
        // The dialog is shown only while the activity is alive. The sync itself starts either way.
        if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            if (naipWaitingDialog == null) initNaipWaitingDialog()
            naipWaitingDialog?.showDeterminate()
        }
        // All three flags must be reset before the background work starts, because the callbacks
        // read them as soon as the first file finishes.
        downloadDoneCount = 0
        downloadFailed = false
        messageShown = false
        // Clearing folders and querying the database happen on the disk executor. The fragment is
        // passed in explicitly and used for all later state.
        AppExecutors2.getInstance().diskIO.execute { syncNaipFiles(this@DataSyncSettingsFragment) }
    }

    private fun showMessage(msg: String) {
        // The outer check avoids needless posts. The inner check runs on the UI thread, where the
        // flag is set, so failures posted together still show only one toast.
        if (messageShown) return
        val activity = activity ?: return
        activity.runOnUiThread {
            if (!messageShown && isAdded) {
                messageShown = true
                ToastUtil.getDefault().showToast(msg)
                naipWaitingDialog?.dismiss()
            }
        }
    }

    private fun syncNaipFiles(fragment: DataSyncSettingsFragment) {
        // Removes decrypted copies from earlier runs and an old data folder before new files
        // arrive.
        DecryptGuard.clearDirectory(AppConfig.NAIP_CACHE_DIR)
        val noMediaDir = Environment.getExternalStorageDirectory().absolutePath + "/efb/.nomedia/data/"
        DecryptGuard.clearDirectory(noMediaDir)
        val daoSession = DBController.getInstance().efbDaoSession
        val dao = daoSession?.naipJsonDataDao
        val qb = dao?.queryBuilder()
        val allList: List<NaipJsonData> = qb?.list()!!
        // Keeps rows with a remark, which is the download key, and drops naip_flight_airline
        // files. For example, 18 rows with 2 lacking a remark and 1 airline file leave 15.
        val filtered = allList
                .filter { it.hasRemark() }
                .filter { it.isNotFlightAirline() }
        val remarks = filtered.getRemarkOf()
        // Kept on the fragment so onDestroy can cancel these keys.
        fragment.remarkList = remarks
        val activity = fragment.activity ?: return
        // The downloads are queued on the UI thread, where the dialog's max is also set.
        activity.runOnUiThread { applyNaipDownloads(fragment, remarks, filtered) }
    }

    private fun NaipJsonData.hasRemark(): Boolean = StringUtils.hasText(remark)

    private fun NaipJsonData.isNotFlightAirline(): Boolean = !file_name.contains("naip_flight_airline")

    private fun List<NaipJsonData>.getRemarkOf(): List<String> = map { it.remark }

    private fun applyNaipDownloads(fragment: DataSyncSettingsFragment, remarks: List<String>, files: List<NaipJsonData>) {
        // The max equals the number of files, because remarks is built one-for-one from files.
        naipWaitingDialog?.setMax(remarks.size)
        for (file in files) {
            // Each file is registered under its remark, into the NAIP no-media folder, with its
            // own callback. Nothing starts until start or resume below.
            downloadManager!!.download(
                file.remark,
                AppConfig.NAIP_JSON_NO_MEDIA_DIR,
                file.file_name,
                object : DownloadCallback {
                    @SuppressLint("SimpleDateFormat")
                    override fun onSuccess() {
                        // Decryption and import are heavy, so each success moves to the disk
                        // executor before the result is reported on the UI thread.
                        AppExecutors2.getInstance().diskIO.execute {
                            val encPath = AppConfig.NAIP_JSON_NO_MEDIA_DIR + file.file_name
                            val decPath = AppConfig.NAIP_CACHE_DIR + file.file_name
                            val fileName = file.file_name
                            // Decrypt the downloaded file, then import it into the database
                            val ok = AesUtil.decryptFile(encPath, decPath)
                            var importOk = ok
                            if (importOk) {
                                try {
                                    fragment.importNaipData(fileName!!)
                                    val decFile = File(decPath)
                                    if (decFile.exists()) {
                                        decFile.delete()
                                    }
                                } catch (e: Exception) {
                                    importOk = false
                                    LogUtil2.error("feifei" + e.message)
                                }
                            }
                            // If the fragment has lost its activity, the result is dropped and
                            // downloadDoneCount does not move.
                            val activity = fragment.activity ?: return@execute
                            activity.runOnUiThread {
                                if (!fragment.isAdded || fragment.activity == null || fragment.requireActivity().isFinishing
                                        || fragment.requireActivity().isDestroyed) return@runOnUiThread
                                if (importOk) {
                                    // Once any file has failed, later successes change nothing, so
                                    // the version is never saved for a partial set.
                                    if (fragment.downloadFailed) return@runOnUiThread
                                    fragment.binding?.statusText?.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.shape_point_circular)
                                    fragment.downloadDoneCount++
                                    if (remarks.size == fragment.downloadDoneCount) {
                                        // All files imported: store the new version and continue with the charts
                                        try {
                                            // Commit point: the version table, emptied in
                                            // processNaipResponse, gets the new row only here,
                                            // after every file has imported.
                                            val session = DBController.getInstance().efbDaoSession
                                            val latest = fragment.latestNaipVersion
                                            if (latest != null) {
                                                session?.naipVersionDao?.deleteAll()
                                                session?.naipVersionDao?.insertOrReplace(latest)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        EventBus.getDefault().post(EventShowNaip())
                                        ToastUtil.getDefault().showToast(fragment.getString(R.string.new_resource))
                                        fragment.naipWaitingDialog?.dismiss()
                                        // Starts the air route chart for the new version, which in
                                        // turn leads into the area charts. An empty string there
                                        // means the default version.
                                        fragment.downloadAirRouteChart(fragment.latestNaipVersion?.version ?: "")
                                    } else {
                                        fragment.naipWaitingDialog?.setProgress(fragment.downloadDoneCount)
                                    }
                                    // Runs after every successful file, not only the last, so the
                                    // shown text and the "updateNaip" preferences are rewritten
                                    // each time.
                                    if (fragment.naipUpdateAvailable && StringUtils.hasText(fragment.versionText)) {
                                        val b = fragment.binding
                                        b?.dateText?.visibility = View.VISIBLE
                                        b?.detailsLayout?.visibility = View.VISIBLE
                                        b?.timeText?.visibility = View.VISIBLE
                                        b?.timeText?.text = fragment.versionText
                                    }
                                    UserPrefs.putPref("updateNaipTime", DateUtils.secondFormat.format(Date()))
                                    LogUtil2.error("feifei:versionText:" + fragment.versionText)
                                    UserPrefs.putPref("updateNaip", fragment.versionText)
                                } else {
                                    // A failed import stops the whole batch: it marks failure,
                                    // cancels every queued key and deletes this encrypted file so
                                    // the next run downloads it again.
                                    fragment.downloadFailed = true
                                    fragment.downloadManager!!.cancel(remarks)
                                    try {
                                        File(encPath).delete()
                                    } catch (e: Exception) {
                                        // ignore
                                    }
                                    // Through showMessage, so only the first failure of the batch
                                    // shows a toast and dismisses the dialog.
                                    fragment.showMessage("情报数据同步失败，请在更多->关于中联系工作人员")
                                    if (fragment.naipWaitingDialog != null) {
                                        fragment.downloadDoneCount = 0
                                        fragment.naipWaitingDialog!!.dismiss()
                                    }
                                }
                            }
                        }
                    }

                    override fun onPause() {}

                    // A download-level failure follows the same steps as a failed import: mark
                    // failure, cancel all keys, delete the file, show one message and reset the
                    // count.
                    override fun onFailure(e: Exception) {
                        downloadFailed = true
                        downloadManager!!.cancel(remarks)
                        try {
                            File(AppConfig.NAIP_JSON_NO_MEDIA_DIR + file.file_name).delete()
                        } catch (deleteEx: Exception) {
                            // ignore
                        }
                        showMessage("下载异常，请确认网络重新下载")
                        downloadDoneCount = 0
                        if (naipWaitingDialog != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                            try {
                                naipWaitingDialog!!.dismiss()
                            } catch (ex: Exception) {
                                LogUtil2.error("关闭 waitingDialogNaip 异常：" + ex.message)
                            }
                        }
                    }

                    override fun onProgress(progress: Float) {}

                    override fun onCancel() {}
                }
            )
        }
        // A batch already known to the manager is resumed, and a new one is started. With no
        // files, the dialog closes and a toast says there is nothing to download.
        if (remarks.isNotEmpty()) {
            if (downloadManager!!.isInProgress(remarks)) {
                downloadManager!!.resume(remarks)
            } else {
                downloadManager!!.start(remarks)
            }
        } else {
            if (naipWaitingDialog != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                naipWaitingDialog!!.dismiss()
            }
            if (!isAdded || context == null) return
            ToastUtil.getDefault().showToast("没有可下载的资源")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUpdateInfo() {
        // Shows the last NAIP update time and content when the "updateNaip" preference holds text.
        // These preferences are written in applyNaipDownloads.
        if (StringUtils.hasText(UserPrefs.getPref("updateNaip", ""))) {
            val b = binding ?: return
            b.confirmText?.visibility = View.VISIBLE
            b.cancelText?.visibility = View.VISIBLE
            b.cancelText?.text = "上次更新时间:" + UserPrefs.getPref("updateNaipTime", "")
            b.confirmText?.text = "上次更新内容:" + UserPrefs.getPref("updateNaip", "")
        }
        // Shows the last airport update from "updateGaap" and "updateGaapTime", which the airport
        // sync saves.
        if (StringUtils.hasText(UserPrefs.getPref("updateGaap", ""))) {
            val b = binding ?: return
            b.summaryText?.visibility = View.VISIBLE
            b.noticeText?.visibility = View.VISIBLE
            b.noticeText?.text = "上次更新时间:" + UserPrefs.getPref("updateGaapTime", "")
            b.summaryText?.text = "上次更新内容:" + UserPrefs.getPref("updateGaap", "")
        }
    }

    /**
     * Chooses a loader by substring, and the first match wins. "naip_rwy_direction.json" does not
     * contain "naip_rwy.json", because "_direction" follows "rwy", so it reaches its own branch. A
     * name matching no branch imports nothing, yet the caller still counts it as a success.
     */
    private fun importNaipData(fileName: String) {
        try {
            when {
                fileName.contains("naip_ad_hp.json") -> NaipDataLoader.loadAdHp(fileName)
                fileName.contains("naip_charts.json") -> NaipDataLoader.loadRunwayCharts(fileName)
                fileName.contains("naip_rwy.json") -> NaipDataLoader.loadRunways(fileName)
                fileName.contains("naip_rwy_direction.json") -> NaipDataLoader.loadRunwayDirections(fileName)
                fileName.contains("naip_ndb.json") -> NaipDataLoader.loadNdbs(fileName)
                fileName.contains("naip_vor.json") -> NaipDataLoader.loadVors(fileName)
                fileName.contains("naip_holding_pattern.json") -> NaipDataLoader.loadRouteHoldings(fileName)
                fileName.contains("naip_designated_point.json") -> NaipDataLoader.loadDesignatedPoints(fileName)
                fileName.contains("naip_controlled.json") -> NaipDataLoader.loadControlled(fileName)
                fileName.contains("naip_controlled_border_vertex.json") -> NaipDataLoader.loadControlledBorderVertices(fileName)
                fileName.contains("naip_airspace.json") -> NaipDataLoader.loadAirspaces(fileName)
                fileName.contains("naip_airspace_border_vertex.json") -> NaipDataLoader.loadAirspaceBorderVertices(fileName)
                fileName.contains("naip_restricted.json") -> NaipDataLoader.loadRestricted(fileName)
                fileName.contains("naip_restricted_border_vertex.json") -> NaipDataLoader.loadRestrictedBorderVertices(fileName)
                fileName.contains("naip_en_route_rte.json") -> NaipDataLoader.loadEnRouteRoutes(fileName)
                fileName.contains("naip_rte_seg.json") -> NaipDataLoader.loadRouteSegments(fileName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown so that the download callback marks the file as failed instead of counting
            // it.
            throw e
        }
    }

    private fun downloadAirRouteChart(version: String?) {
        // With no version a fixed default is used. The result is stored so that downloadAreaCharts
        // gets the same version.
        val chartVersion = if (StringUtils.hasText(version)) version!! else "V5.08_20240808"
        currentChartVersion = chartVersion
        val dir = AppConfig.CHART_DIR + "民航航路图/"
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val fileName = "民航航路图_${chartVersion}.enc"
        val targetFile = File("$dir$fileName")
        // An existing file for this version skips the download and goes straight to the area
        // charts.
        if (targetFile.exists()) {
            EventBus.getDefault().post(EventNaipUpdate(false))
            downloadAreaCharts(currentChartVersion)
        } else {
            val urlMh = "djnaip-server/admin-api/api/v1/naipctr/downPdf/airRoute?version=$chartVersion&mw=false"
            // Progress is reported through postAirRouteStatus codes, which move to the main
            // thread. Only a finished download goes on to the area charts.
            DownloadNaipUtils.download(urlMh, "$dir$fileName", object : ProgressListener {
                override fun onStart() { postAirRouteStatus(0, "", 0) }
                override fun onProgress(progress: Int) { postAirRouteStatus(1, "", progress) }
                override fun onFinish(path: String) {
                    LogUtil2.error("feifei 航路图$dir")
                    postAirRouteStatus(2, path, 0)
                }
                override fun onError(errorInfo: String, filePathName: String) {
                    postAirRouteStatus(3, filePathName, 0)
                }
            })
        }
    }

    // flag: 0 = started, 1 = progress, 2 = finished, 3 = failed
    fun postAirRouteStatus(flag: Int, path: String, progress: Int) {
        // Runs on the main executor, because the download listener's thread is not fixed here.
        // Code 1 matches no branch, so progress does not update the dialog.
        AppExecutors2.getInstance().mainThread.execute {
            when (flag) {
                0 -> showProgressDialog(fragment = this@DataSyncSettingsFragment)
                2 -> {
                    progressDialogRef?.get()?.dismissAllowingStateLoss()
                    progressDialogRef = null
                    LogUtil2.error("feifei 航路图下载成功")
                    ToastUtil.getDefault().showToast("航路图下载成功！")
                    val decryptDir = AppConfig.CHART_DIR + "民航航路图/"
                    try {
                        // After success, every file in the air route folder whose path does not
                        // contain the new file's path is deleted, leaving only the new version.
                        val allFiles = DecryptGuard.listFiles(decryptDir, false)
                        allFiles.forEach { f ->
                            val chartFile = f as File
                            if (!chartFile.path.contains(path)) chartFile.delete()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    EventBus.getDefault().post(EventNaipUpdate(false))
                    // Area charts follow only a successful air route download. A failure ends the
                    // chain at the air route chart.
                    downloadAreaCharts(currentChartVersion)
                }
                3 -> {
                    progressDialogRef?.get()?.dismissAllowingStateLoss()
                    progressDialogRef = null
                    LogUtil2.error("下载失败！")
                    ToastUtil.getDefault().showToast("航路图下载失败！")
                    // Removes the partial file, so the existence check in downloadAirRouteChart
                    // does not skip it next time.
                    try { File(path).delete() } catch (ex: Exception) { ex.printStackTrace() }
                }
            }
        }
    }

    private fun showProgressDialog(fragment: Fragment) {
        // Any earlier dialog is closed first, so only one is ever tracked.
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
        // A fragment without an activity or not added cannot host a child dialog, so the call
        // stops after clearing the old reference.
        if (activity == null || !fragment.isAdded) return
        val pDialog = ProgressDialogFragment.newInstance(fragment.childFragmentManager, "加载中")
        progressDialogRef = WeakReference(pDialog)
        pDialog?.showPending()
    }

    private fun showLoading() {
        showProgressDialog(this)
    }

    private fun hideLoading() {
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
    }

    /**
     * Shows text as the finished state, then closes the dialog after delayMillis.
     */
    private fun hideLoadingWithDelay(text: String, delayMillis: Long) {
        progressDialogRef?.get()?.updateState(1, text)
        // The delayed hideLoading reads progressDialogRef when it runs, so it closes whichever
        // dialog is tracked at that moment.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ hideLoading() }, delayMillis)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initView, because the requests started there paint views
        // on completion.
        binding = DataSyncSettingsBinding.inflate(inflater, container, false)
        initWaitingDialog()
        initNaipWaitingDialog()
        initView()
        // The presenter gets this fragment and handles the runway sync button.
        runwaySyncPresenter = AirportRunwaySyncPresenter(this)
        return binding!!.root
    }

    private fun initView() {
        // Sets the title and back action, then binds clicks. The download manager is set before
        // any NAIP callback can use it.
        binding?.toolbar?.titleText?.setText(R.string.data_sync)
        binding?.toolbar?.backView?.setOnClickListener { v -> navigateBack(v) }
        bindClickListeners()
        initDownloadManager()
        // Both requests run on every view creation, so the status dots always reflect the server;
        // refreshUpdateInfo then shows the stored history.
        refreshNaipVersion()
        requestAirportUpdate(false)
        refreshUpdateInfo()
    }

    private fun bindClickListeners() {
        // Each click starts its own flow, and a NAIP click runs the full version check before any
        // download.
        binding?.autoSyncLayout?.setOnClickListener { v -> onAirportSyncClicked(v) }
        binding?.wifiLayout?.setOnClickListener { v -> onNaipSyncClicked(v) }
        binding?.addressText?.setOnClickListener { v -> onRunwaySyncClicked(v) }
    }

    private fun onAirportSyncClicked(v: View) {
        requestAirportUpdate(true)
    }

    private fun onNaipSyncClicked(v: View) {
        checkNaipUpdate()
    }

    private fun onRunwaySyncClicked(v: View) {
        runwaySyncPresenter?.syncItems(true, null)
    }

    /**
     * Unfinished NAIP downloads are cancelled by their keys and the manager reference is dropped.
     * Each dialog is dismissed only while the activity is alive, and the references are cleared in
     * finally even if dismiss throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (downloadManager != null) {
            if (remarkList.isNotEmpty()) {
                downloadManager!!.cancel(remarkList)
            }
            downloadManager = null
        }
        if (naipWaitingDialog != null) {
            try {
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    naipWaitingDialog!!.dismiss()
                }
            } catch (e: Exception) {
                LogUtil2.errorTagged(logTag, "关闭对话框异常: ${e.message}")
            } finally {
                naipWaitingDialog = null
            }
        }
        if (waitingDialog != null) {
            try {
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    waitingDialog!!.dismiss()
                }
            } catch (e: Exception) {
                LogUtil2.errorTagged(logTag, "关闭 waitingDialog 异常: ${e.message}")
            } finally {
                waitingDialog = null
            }
        }
        progressDialogRef?.let { ref ->
            ref.get()?.let { dialog ->
                try {
                    dialog.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    LogUtil2.errorTagged(logTag, "关闭加载框异常: ${e.message}")
                } finally {
                    progressDialogRef = null
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (downloadManager != null) {
            // Releases the download manager when the view goes, before onDestroy cancels the batch
            // and clears the reference.
            downloadManager!!.release()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Any visibility change, shown or hidden, resets tabPosition to 0.
        tabPosition = 0
    }
}
