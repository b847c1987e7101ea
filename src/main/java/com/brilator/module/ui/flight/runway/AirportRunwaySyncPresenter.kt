/*
 * Keeps the local airport runway table in step with a list served by the backend. syncItems checks
 * connectivity first: when offline it only reads the stored rows through checkSyncItems and
 * TipsItemsListener, so success means local data already exists. When online it marks the runway
 * task finished, optionally shows a progress dialog, and runs insertItems on the IO dispatcher.
 * insertItems fetches through getJsonElement, compares the server version with the one saved in
 * preferences, and decrypts and replaces the table only when needed. progressDialog is shared by
 * successive calls, and each tip-showing sync dismisses any earlier dialog before showing its own.
 */
package com.brilator.module.ui.flight.runway

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.crypto.AesCipher
import com.brilator.app.BaseApplication
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.runway.AirportItem
import com.brilator.module.ui.flight.runway.dataentry.RunwayDataEntry
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.module.ui.task.TaskItemKey
import com.brilator.module.ui.task.TaskType
import com.brilator.utils.NetworkManager
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scheduler.TaskScheduler as TaskStateManager

/**
 * 跑道数据同步Presenter
 * */
class AirportRunwaySyncPresenter(
    private val fragment: Fragment
) {

    private val resources by lazy { getAppResources() }
    /**
     * Holds the dialog of the sync in progress and is set back to null after each dismiss, so a
     * later call never touches a dismissed dialog.
     */
    private var progressDialog: ProgressDialogFragment? = null

    private fun getAppResources(): Resources {
        val context = BaseApplication.getAppContext()
        return context.resources
    }

    /**
     * 检测是否有同步下数据
     * */
    fun checkSyncItems(listener: SyncItemsListener) {
        // The query runs on IO and the listener is called back in the fragment's lifecycle scope,
        // so if that scope is cancelled first the listener is never called.
        fragment.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                val database = AppDatabase.getInstance(BaseApplication.getAppContext())
                val dao = database.airportItemDao()
                dao.getItems()
            }
            listener.onItemsChecked(items)
        }
    }

    /**
     * 跑道数据同步
     * */
    fun syncItems(showTips: Boolean, listener: SyncResultListener?) {
        // Offline, no request is made and the outcome rests only on whether rows are already
        // stored.
        if (!NetworkManager.isNetworkAvailable()) {
            checkSyncItems(TipsItemsListener(showTips, listener))
            return
        }
        ///标记跑道任务已完成
        TaskStateManager.getInstance().updateTaskStateNow(TaskItemKey.Runway, TaskType.Finish, 0L)
        fragment.lifecycleScope.launch {
            if (showTips) {
                progressDialog?.dismissAllowingStateLoss()
                progressDialog = null
                progressDialog = ProgressDialogFragment.newInstance(fragment.childFragmentManager, "跑道数据同步中")
                progressDialog?.show(fragment.childFragmentManager, null)
            }
            val result = withContext(Dispatchers.IO) {
                insertItems()
            }
            // A null result from network failure, token error, parse failure or an empty item list
            // has no code. Such a result takes the failure branch and shows "未知错误:null" unless a
            // message exists.
            val code = result?.asJsonObject?.get("code")?.asInt
            if (code == 200) {
                if (showTips) {
                    // The delays keep each dialog state visible for a moment before the next step.
                    delay(800)
                    progressDialog?.updateState(1, "跑道数据已更新")
                    delay(500)
                    progressDialog?.dismissAllowingStateLoss()
                    progressDialog = null
                }
                listener?.onSyncFinished(true)
            } else {
                if (showTips) {
                    // The message comes from the wrapper object insertItems builds when data is
                    // not an object, or from the server reply.
                    var msg = result?.asJsonObject?.get("message")?.asString
                    delay(800)
                    progressDialog?.updateState(2,
                        if (msg.isNullOrEmpty()) "未知错误:${code},请联系我们" else msg)
                    delay(1000)
                    progressDialog?.dismissAllowingStateLoss()
                    progressDialog = null
                }
                listener?.onSyncFinished(false)
            }
        }
    }

    private suspend fun getJsonElement(): JsonElement?{
        try {
            val api = RetrofitClient.getApi()
            // The token is read from preferences, with an empty string when none is stored.
            val token = PreferenceUtils.getPreferences("token", "") as String
            return api.getRunwayItems(token)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private suspend fun insertItems(): JsonElement?{
        try {
            val json = getJsonElement()
            // A reply without a code counts as a failure.
            if (json == null || !json.asJsonObject.has("code")) {
                return null
            }
            // When handleErrorCode reports a token error, the sync returns null and so fails.
            val isTokenError =
                CommonUiHelper.handleErrorCode(json.asJsonObject["code"].asInt)
            if (isTokenError) {
                return null
            }
            // Non-object data is wrapped in a new object that holds only the server message. It
            // has no code, so the caller shows that message as a failure.
            if (json.asJsonObject.has("data") && !json.asJsonObject["data"].isJsonObject){
                val data = JsonObject()
                data.addProperty("message", json.asJsonObject["message"]?.asString)
                return data
            }
            val data = json.asJsonObject["data"]
            if (null == data || data.isJsonNull || !data.isJsonObject) {
                return null
            }
            val dataObj = data.asJsonObject
            val newVersion = dataObj["version"]?.asString ?: return null
            // With no stored version, the current time is used as the default, so the comparison
            // normally fails and a download follows.
            val oldVersion = PreferenceUtils.getPreferences("RunwayUpdateVersion", System.currentTimeMillis().toString())
            val database = AppDatabase.getInstance(BaseApplication.getAppContext())
            val dao = database.airportItemDao()
            val oItems = dao.getItems()
            // 如果版本号没有变化且数据不为空，则直接返回
            if (oldVersion == newVersion && oItems.isNotEmpty()) {
                return json
            }
            val content = dataObj["content"]?.asString ?: return null
            // The decrypted content must be a JSON object whose items field holds the runway list.
            val itemsJson: JsonElement = JsonParser.parseString(
                with(AesCipher) { content.decrypt("REPLACE_WITH_KEY") }
            ).asJsonObject["items"]
            val items = Gson().fromJson<List<RunwayDataEntry>>(itemsJson, RunwayListType().type)
            // An empty list leaves the stored rows and version untouched and reports failure.
            if (items.isEmpty()) {
                return null
            }

            // The version is saved only after the insert, so an exception in between keeps the old
            // version and the next sync downloads again.
            dao.deleteItems()
            dao.insertItems(items.map { RunwayDataEntry.swap(it) }.toMutableList())
            PreferenceUtils.putPref("RunwayUpdateVersion", newVersion)
            return json
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * This subclass keeps the generic List<RunwayDataEntry> type available to Gson at runtime.
     */
    class RunwayListType : TypeToken<List<RunwayDataEntry>>()

    interface SyncItemsListener {
        fun onItemsChecked(items: List<AirportItem>?)
    }

    interface SyncResultListener {
        fun onSyncFinished(isSuccess: Boolean)
    }

    ///显示提示同步数据的监听
    class TipsItemsListener(private val showTips: Boolean, private val listener: SyncResultListener?): SyncItemsListener {
        /**
         * A null or empty list counts as failure. Any stored rows count as success even without a
         * network.
         */
        override fun onItemsChecked(items: List<AirportItem>?) {
            if (!items.isNullOrEmpty()) {
                listener?.onSyncFinished(true)
            } else {
                if (showTips) {
                    ToastUtil.getDefault()
                        .showToast("当前网络不可用，请检查网络情况！")
                }
                listener?.onSyncFinished(false)
            }
        }
    }
}
