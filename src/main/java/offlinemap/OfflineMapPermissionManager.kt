/*
 * Answers whether the current user may use the offline map module and hands an
 * OfflineMapPermissionResponse, or null, to a Callback2. requestPermission tries each source in
 * turn: a fresh entry in the offline_map_permission preferences, then the cached values when the
 * network is down, then the server check. If that request fails, it falls back to the cached
 * values. storePermission writes the entry and also updates the vip user pref and calls
 * AppInitializer.setVip. The cache holds one user_id, so an entry stored for another user is never
 * reused.
 */
package offlinemap

import android.content.Context
import android.content.SharedPreferences
import app.init.AppInitializer
import app.paging.Callback2
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.offlinemap.OfflineMapPermissionResponse
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import com.brilator.utils.AppUtils
import com.brilator.utils.LogUtil2
import com.brilator.utils.NetworkManager
import com.brilator.utils.UserPrefs
import appdata.AppDataCleaner
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 离线地图权限管理器
 * 负责检查和管理离线地图功能的权限
 */
object OfflineMapPermissionManager {

    /**
     * 获取SharedPreferences实例
     * 
     * @param context 上下文
     * @return SharedPreferences实例，用于存储和读取权限缓存数据
     */
    private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences("offline_map_permission", Context.MODE_PRIVATE)

    /**
     * 请求离线地图权限，包含完整的缓存逻辑
     * 检查流程：
     * 1. 检查本地缓存是否有效（5分钟内且未过期）
     * 2. 检查网络是否可用
     * 3. 调用服务器接口检查权限
     * 4. 请求失败时使用本地缓存的权限数据
     * 5. 将最新权限信息保存到本地
     * 
     * @param context 上下文，用于获取SharedPreferences和网络状态
     * @param iCell 回调接口，接收权限检查结果
     */
    fun requestPermission(context: Context, iCell: Callback2<OfflineMapPermissionResponse?>) {
        // 从用户上下文获取用户信息
        val currentUser = AppUtils.currentUser

        // With no current user the callback gets null and no preference is read and no request is
        // sent.
        if (currentUser == null) {
            LogUtil2.errorTagged("OfflineMapPermissionManager", "用户信息为空，无法检查权限")
            iCell.accept(null)
            return
        }
        // A missing or non-numeric id becomes 0, so all such users share the cache key 0.
        val userId = currentUser.id?.toLongOrNull() ?: 0L
        val companyId = currentUser.companyId ?: ""
        val token = UserPrefs.getPref("token", "")

        // 首先检查本地缓存，如果有有效缓存直接返回
        val cachedPermission = readCachedPermission(context, userId)
        // A false value is also a cache hit, so a recent denial is not checked again until the
        // five-minute window passes.
        if (cachedPermission != null) {
            LogUtil2.debugTagged("OfflineMapPermissionManager", "使用缓存的权限数据: hasPermission=$cachedPermission")
            // The stored message is used first; an empty one is replaced by a default picked from
            // the flag.
            val statusDesc = getPermissionMessage(context)
            val defaultMessage = if (cachedPermission) "权限有效" else "无权限访问该模块"
            iCell.accept(OfflineMapPermissionResponse(
                hasPermission = cachedPermission,
                moduleCode = "offLineMap",
                moduleName = "离线地图",
                statusDesc = statusDesc.ifEmpty { defaultMessage }
            ))
            return
        }

        // 检查网络状态
        val isNetworkAvailable = NetworkManager.isNetworkAvailable()
        // Offline, hasPermission is used instead of readCachedPermission, so a result older than
        // five minutes or past its expire_time is still returned as long as user_id matches.
        if (!isNetworkAvailable) {
            LogUtil2.debugTagged("OfflineMapPermissionManager", "网络不可用，使用本地缓存的权限数据")
            val cachedHasPermission = hasPermission(context, userId)
            val statusDesc = getPermissionMessage(context)
            val defaultMessage = if (cachedHasPermission) "权限有效" else "无权限访问该模块"
            iCell.accept(OfflineMapPermissionResponse(
                hasPermission = cachedHasPermission,
                moduleCode = "offLineMap",
                moduleName = "离线地图",
                statusDesc = statusDesc.ifEmpty { defaultMessage }
            ))
            return
        }

        LogUtil2.debugTagged("OfflineMapPermissionManager", "缓存失效，从服务器获取权限")
        val retrofitService = RetrofitClient.getInstance().createService(RetrofitApi::class.java)
        // The request runs on the io scheduler and delivers on the main thread, so network results
        // reach iCell on the main thread while the cached paths above call it synchronously on the
        // caller's thread.
        retrofitService.checkOfflineMapPermission(
            "https://portal.example/app/api/v1/module/permission/check",
            uid = userId,
            moduleCode = "offLineMap",
            companyId = companyId,
            token = token!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ProgressObserver<ObjectResponse<OfflineMapPermissionResponse>>(context, false, false, false) {
                // A failed request falls back the same way as the offline branch, using cached
                // values whatever their age.
                override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
                    LogUtil2.errorTagged("OfflineMapPermissionManager", "网络请求失败: ${responeThrowable?.message}，使用本地缓存的权限数据")
                    val cachedHasPermission = hasPermission(context, userId)
                    val statusDesc = getPermissionMessage(context)
                    val defaultMessage = if (cachedHasPermission) "权限有效" else "无权限访问该模块"
                    iCell.accept(OfflineMapPermissionResponse(
                        hasPermission = cachedHasPermission,
                        moduleCode = "offLineMap",
                        moduleName = "离线地图",
                        statusDesc = statusDesc.ifEmpty { defaultMessage }
                    ))
                }

                override fun onSuccess(t: ObjectResponse<OfflineMapPermissionResponse>) {
                    // Only a non-null payload is stored; an empty body leaves the old entry
                    // untouched and passes null, while the failure path passes cached values.
                    if(null != t?.data){
                        val response = t.data as OfflineMapPermissionResponse
                        // Storing resets last_check_time, so calls for the next five minutes are
                        // served from the cache.
                        storePermission(context, userId, response.hasPermission, response.statusDesc, response.endTime)
                        iCell.accept(response)
                    } else {
                        LogUtil2.infoTagged("OfflineMapPermissionManager", "响应数据为空，跳过权限检查")
                        iCell.accept(null)
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 读取缓存中的权限信息，检查是否有效
     * 
     * 验证逻辑：
     * 1. 检查缓存的用户ID是否匹配
     * 2. 检查缓存是否在有效期内（5分钟）
     * 3. 检查权限是否过期
     * 
     * @param context 上下文
     * @param userId 用户ID
     * @return 权限信息，null表示无有效缓存
     */
    private fun readCachedPermission(context: Context, userId: Long): Boolean? {
        val prefs = getPrefs(context)
        // With nothing stored, user_id reads as -1, so the first call for any real id misses and
        // goes on to the network.
        val currentUserId = prefs.getLong("user_id", -1L)

        // 检查用户ID是否匹配
        if (currentUserId != userId) {
            LogUtil2.debugTagged("OfflineMapPermissionManager", "用户ID不匹配，缓存失效")
            return null
        }

        val lastCheckTime = prefs.getLong("last_check_time", 0L)
        val currentTime = System.currentTimeMillis()
        // This is 300000 ms. A check stored at t=1000000 is reused through t=1300000, because the
        // difference is not greater than the period, and rejected at t=1300001.
        val cacheValidityPeriod = 5 * 60 * 1000L // 5分钟

        // 检查缓存是否过期
        if (currentTime - lastCheckTime > cacheValidityPeriod) {
            LogUtil2.debugTagged("OfflineMapPermissionManager", "缓存已过期")
            return null
        }

        // 检查权限是否过期
        val expireTime = prefs.getLong("expire_time", Long.MAX_VALUE)
        if (expireTime != Long.MAX_VALUE && currentTime > expireTime) {
            LogUtil2.debugTagged("OfflineMapPermissionManager", "权限已过期")
            // 权限过期，返回false
            storePermission(context, userId, false, "权限已过期", null)
            return false
        }

        val hasPermission = prefs.getBoolean("has_permission", false)
        return hasPermission
    }

    /**
     * 从本地缓存检查是否有权限
     * 与readCachedPermission类似，但返回默认值而不是null
     * 
     * @param context 上下文
     * @param userId 用户ID
     * @return 是否有权限，默认false
     */
    private fun hasPermission(context: Context, userId: Long): Boolean {
        // This fallback reader checks only that user_id matches and ignores both last_check_time
        // and expire_time.
        val prefs = getPrefs(context)
        val currentUserId = prefs.getLong("user_id", -1L)

        if (currentUserId != userId) {
            LogUtil2.debugTagged("OfflineMapPermissionManager", "用户ID不匹配，返回默认权限")
            return false
        }
        return prefs.getBoolean("has_permission", false)
    }

    /**
     * 将权限信息保存到本地缓存
     * 同时设置VIP状态到用户偏好设置中
     * 
     * @param context 上下文
     * @param userId 用户ID
     * @param hasPermission 是否有权限
     * @param message 权限消息
     * @param endTime 权限过期时间
     */
    private fun storePermission(context: Context, userId: Long, hasPermission: Boolean, message: String?, endTime: String?) {
        // 解析过期时间
        val expireMillis = endTime?.let {
            // The string is parsed in the device's default time zone. A null from parse or any
            // exception falls through to Long.MAX_VALUE, so an unreadable end time never expires.
            try {
                // 时间格式为 yyyy-MM-dd HH:mm:ss
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                sdf.parse(it)?.time
            } catch (e: Exception) {
                LogUtil2.errorTagged("OfflineMapPermissionManager", "解析过期时间失败: $it")
                null
            }
        } ?: Long.MAX_VALUE // 如果解析失败，设置为最大值，视为一直有效
        // apply writes to disk in the background but updates the in-memory values at once, so an
        // immediate readCachedPermission sees the new entry.
        getPrefs(context).edit()
            .putLong("user_id", userId)
            .putBoolean("has_permission", hasPermission)
            .putString("permission_message", message ?: "")
            .putLong("expire_time", expireMillis)
            .putLong("last_check_time", System.currentTimeMillis())
            .apply()

        // 上面只是存储到当前的SharedPreferences文件中了。
        // 接下来对于VIP权限的处理
        if (hasPermission) {
            UserPrefs.putPref("vip", "1")
        } else {
            UserPrefs.putPref("vip", "")
        }
        AppInitializer.setVip(AppDataCleaner.current())
        LogUtil2.debugTagged("OfflineMapPermissionManager", "保存权限到本地: userId=$userId, hasPermission=$hasPermission, endTime=$endTime" + " IS_VIP:" + UserPrefs.getPref("vip", "").toString())
    }

    /**
     * 清除离线地图权限缓存
     * 删除所有存储的权限信息，下次检查时会重新从服务器获取
     * 
     * @param context 上下文
     */
    fun clearCache(context: Context) {
        // Clearing also removes user_id, so the next readCachedPermission sees -1 and goes to the
        // server; the vip user pref is left as it was.
        getPrefs(context).edit().clear().apply()
        LogUtil2.debugTagged("OfflineMapPermissionManager", "清除离线地图权限缓存")
    }

    /**
     * 获取权限消息
     * 
     * @param context 上下文
     * @return 权限消息字符串，默认为空字符串
     */
    fun getPermissionMessage(context: Context): String {
        // Reads permission_message without checking user_id or age; callers treat an empty result
        // as no message.
        return getPrefs(context).getString("permission_message", "") ?: ""
    }
}
